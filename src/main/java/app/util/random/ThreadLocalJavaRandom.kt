/*
 * Gives each thread its own java.util.Random, created on that thread's first use, so threads never
 * share one.
 */
package app.util.random

import java.util.Random

internal class ThreadLocalJavaRandom : JavaRandomBase() {
    val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get()

    class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
