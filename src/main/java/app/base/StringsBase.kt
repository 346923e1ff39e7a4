package app.base

/**
 * Empty open base of the string helpers.
 */
open class StringsBase() {
}
