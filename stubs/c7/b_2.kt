package c7

import app.util.random.RandomBase
import app.util.random.ThreadLocalJavaRandom

/**
 * Stand-in for Kotlin's platform implementations (kotlin.internal.PlatformImplementations): the
 * platform's default random, one java.util.Random per thread.
 */
class b_2 {
    fun b(): RandomBase = ThreadLocalJavaRandom()

    companion object {
        @JvmField
        val a = b_2()
    }
}
