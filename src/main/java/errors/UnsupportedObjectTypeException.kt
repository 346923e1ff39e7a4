package errors

/**
 * A post whose object_type is neither game nor skin.
 */
class UnsupportedObjectTypeException : RuntimeException()
