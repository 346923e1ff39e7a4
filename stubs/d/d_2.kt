package d

import androidx.core.math.MathUtils

/**
 * Stand-in for AndroidX core's MathUtils: clamps a value to a range.
 */
object d_2 {
    @JvmStatic
    fun c(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)
}
