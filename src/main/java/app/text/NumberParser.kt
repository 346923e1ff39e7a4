/*
 * Declares an empty open NumberParser base extending StringsBase, subclassed by IntegerParser.
 */
package app.text

import app.base.StringsBase

open class NumberParser() : StringsBase() {
}
