package h

/**
 * Stand-in for Kotlin's internal random helpers (kotlin.random.RandomKt): the message of an empty
 * range, as Kotlin words it.
 */
object f_2 {
    fun c(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
}
