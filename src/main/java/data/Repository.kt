package data

/**
 * The entry mapper the feed's handlers map the server's posts with. achievements and products are
 * its badge and store-item mappers: ContentListHandler does their mapping itself and only checks
 * they are there. isEnabled() is the premium flag every entry it maps gets; the server's posts
 * carry none, so it is the flag this mapper is made with, off unless set.
 */
class Repository(private val premium: Boolean = false) {
    @JvmField
    val achievements = Any()

    @JvmField
    val products = Any()

    fun isEnabled(): Boolean = premium
}
