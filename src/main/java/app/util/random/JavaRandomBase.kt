/*
 * Adapts a java.util.Random to RandomBase; subclasses choose which instance serves each call.
 */
package app.util.random

import java.util.Random

public abstract class JavaRandomBase : RandomBase() {
    public abstract val random: Random

    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits, e.g. 3 gives 0..7; the mask forces 0 when bitCount is 0.
        return (random.nextInt().toUInt() shr (32 - bitCount)).toInt() and (-bitCount shr 31)
    }

    override fun nextInt(): Int {
        return random.nextInt()
    }

    override fun nextLong(): Long {
        return random.nextLong()
    }
}
