package g0

import androidx.core.os.BuildCompat

/**
 * Stand-in for AndroidX core's BuildCompat: whether the platform is Android 12 (S) or later,
 * where android:lStar is read.
 */
object a_2 {
    @JvmStatic
    fun a(): Boolean = BuildCompat.isAtLeastS()
}
