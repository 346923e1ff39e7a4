/*
 * Builds uniform bounded ints and longs on top of raw nextBits, nextInt and nextLong, which
 * subclasses supply. Each bounded method takes one of three routes. A power-of-two span uses a bit
 * shortcut, other spans use a rejection loop against modulo bias, and a span that overflows
 * redraws full values until one lands in range.
 */
package app.util.random

import h.f_2
import java.io.Serializable

public abstract class RandomBase {
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt(): Int

    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { f_2.c(from, until) }

        val n = until - from

        // n wraps negative when the span exceeds the Int range; Int.MIN_VALUE is exactly 2^31 and
        // still counts as a power of two.
        return if (n > 0 || n == Int.MIN_VALUE) {
            // Example: from 5 until 13 gives n=8 with three trailing zeros, so nextBits(3) gives
            // 0..7 and the result is 5..12.
            if ((n and -n) == n) {
                val bitCount = n.countTrailingZeroBits()
                nextBits(bitCount) + from
            } else {
                var bits: Int
                var value: Int
                do {
                    bits = nextInt().ushr(1)
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                value + from
            }
        } else {
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd < from || rnd >= until)
            rnd
        }
    }

    public abstract fun nextLong(): Long

    public open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { f_2.c(from, until) }

        val n = until - from
        return if (n > 0) {
            if ((n and -n) == n) { // n is a power of 2
                when {
                    // Spans up to 2^31 need one nextBits call, exactly 2^32 takes a full unsigned
                    // int, and larger spans join high bits with a full low int.
                    n.toInt() != 0 -> nextBits(n.countTrailingZeroBits()).toLong() and 0xffffffffL
                    (n ushr 32).toInt() == 1 -> nextInt().toLong() and 0xffffffffL
                    else -> {
                        val start = nextBits((n ushr 32).toInt().countTrailingZeroBits())
                        (start.toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
                    }
                } + from
            } else {
                var bits: Long
                var value: Long
                do {
                    bits = nextLong().ushr(1)
                    value = bits.rem(n)
                } while (bits.minus(value) + (n - 1) < 0)
                value + from
            }
        } else {
            // The span overflowed Long, so full longs are drawn until one lands in [from, until).
            var rnd: Long
            do {
                rnd = nextLong()
            } while (rnd < from || rnd >= until)
            rnd
        }
    }

    /**
     * Forwards every call to platformRandom.
     */
    public class SerializableRandom : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextInt(): Int = platformRandom.nextInt()
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
        override fun nextLong(): Long = platformRandom.nextLong()
        override fun nextLong(from: Long, until: Long): Long = platformRandom.nextLong(from, until)
    }

    public companion object {
        public val Default: RandomBase = SerializableRandom()
        public val platformRandom: RandomBase = c7.b_2.a.b()
    }
}
