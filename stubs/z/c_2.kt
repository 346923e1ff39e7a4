package z

import ru.craftica.girl.skins.R

/**
 * Stand-in for AndroidX core's R.styleable.ColorStateListItem: the attributes of a color state
 * list item, in id order.
 */
object c_2 {
    @JvmField
    val a = intArrayOf(
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
    )
}
