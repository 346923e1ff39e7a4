package f7

/**
 * Stand-in for Kotlin's Function1 under its short name: g is invoke.
 */
interface b_2<P1, R> : (P1) -> R {
    fun g(p1: P1): R = invoke(p1)
}
