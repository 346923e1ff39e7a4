package app.chars

/**
 * Returns radix when it lies in Character.MIN_RADIX..Character.MAX_RADIX, else throws.
 */
fun checkRadix(radix: Int): Int {
    // Both ends are inclusive: 2 and 36 pass, while 1 and 37 throw.
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}
