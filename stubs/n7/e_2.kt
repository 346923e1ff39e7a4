package n7

/**
 * Stand-in for Kotlin's string helpers under their short names, in the default-mask form the
 * compiler emits (bit 2 set: missingDelimiterValue is left out and defaults to the string itself).
 */
object e_2 {
    /** substringAfter */
    @JvmStatic
    fun p(string: String, delimiter: String, missingDelimiterValue: String?, mask: Int): String =
        string.substringAfter(delimiter, if (mask and 2 != 0) string else missingDelimiterValue!!)

    /** substringBefore */
    @JvmStatic
    fun t(string: String, delimiter: String, missingDelimiterValue: String?, mask: Int): String =
        string.substringBefore(delimiter, if (mask and 2 != 0) string else missingDelimiterValue!!)
}
