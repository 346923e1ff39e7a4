/*
 * Draws 300 values at a time from the handler's nextInt and nextLong over small, power-of-two,
 * other and overflowing ranges, and checks that each lies in the half-open range. For small ranges
 * it also checks that every possible value appeared. Empty and reversed ranges must throw.
 */
package app.util.random

import handlers.HandlerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomBaseTest {
    /**
     * One generator serves every draw in a test, so its state carries over from one range to the
     * next.
     */
    private val random = HandlerFactory().createHandler()

    /**
     * Returns the distinct values seen. With 8 possible values, the chance that 300 draws miss one
     * is about 8 × (7/8)^300, so the equality checks below are in effect certain.
     */
    private fun <T : Comparable<T>> draws(from: T, until: T, next: () -> T): Set<T> {
        val seen = HashSet<T>()
        repeat(300) {
            val v = next()
            assertTrue("$v not in [$from, $until)", v >= from && v < until)
            seen += v
        }
        return seen
    }

    @Test
    fun nextIntStaysInPowerOfTwoOtherAndOverflowingRanges() {
        // 10 until 18 spans 8, a power of two; -3 until 4 spans 7, which is not.
        assertEquals((10 until 18).toSet(), draws(10, 18) { random.nextInt(10, 18) })
        assertEquals((-3 until 4).toSet(), draws(-3, 4) { random.nextInt(-3, 4) })
        // The span 2^31 wraps to Int.MIN_VALUE and still takes the power-of-two path.
        draws(-1, Int.MAX_VALUE) { random.nextInt(-1, Int.MAX_VALUE) }
        draws(-5, Int.MAX_VALUE) { random.nextInt(-5, Int.MAX_VALUE) }
        // Int.MAX_VALUE - Int.MIN_VALUE wraps to -1 in Int arithmetic, so this range can only be
        // checked for bounds.
        draws(Int.MIN_VALUE, Int.MAX_VALUE) { random.nextInt(Int.MIN_VALUE, Int.MAX_VALUE) }
    }

    @Test
    fun nextLongStaysInPowerOfTwoOtherAndOverflowingRanges() {
        assertEquals((0L until 16L).toSet(), draws(0L, 16L) { random.nextLong(0L, 16L) })
        // A span of exactly 2^32, a power of two just past the Int range.
        draws(5L, 5L + (1L shl 32)) { random.nextLong(5L, 5L + (1L shl 32)) }
        // Above 2^32 the low word must count as unsigned.
        assertTrue(draws(0L, 1L shl 40) { random.nextLong(0L, 1L shl 40) }.any { it >= 1L shl 39 })
        draws(-7L, 1_000_000_000_007L) { random.nextLong(-7L, 1_000_000_000_007L) }
        // Long.MAX_VALUE - (Long.MIN_VALUE + 1) wraps to -2, so this span also overflows Long.
        draws(Long.MIN_VALUE + 1, Long.MAX_VALUE) { random.nextLong(Long.MIN_VALUE + 1, Long.MAX_VALUE) }
    }

    @Test
    fun emptyRangesAreRejected() {
        val e = runCatching { random.nextInt(5, 5) }.exceptionOrNull()
        // The message shows the empty range in half-open form.
        assertEquals("Random range is empty: [5, 5).", e?.message)
        // Reversed bounds on RandomBase.Default are rejected too, as IllegalArgumentException.
        assertTrue(runCatching { RandomBase.Default.nextLong(3L, 2L) }.exceptionOrNull() is IllegalArgumentException)
    }
}
