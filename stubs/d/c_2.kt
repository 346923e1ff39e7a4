package d

/**
 * Stand-in for Kotlin's internal collection helpers (kotlin.collections.CollectionsKt): a
 * read-only list kept as it is, or shrunk to the empty or the single-element list.
 */
object c_2 {
    fun <T> d(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}
