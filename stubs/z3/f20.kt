package z3

import kotlin.jvm.internal.Intrinsics

/**
 * Stand-in for Kotlin's Intrinsics under its short name: hands each check on to
 * kotlin.jvm.internal.Intrinsics.
 */
object f20 {
    /** checkNotNullParameter */
    @JvmStatic
    fun f(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    /** checkNotNullExpressionValue */
    @JvmStatic
    fun e(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    /** areEqual */
    @JvmStatic
    fun b(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    /** checkNotNull */
    @JvmStatic
    fun d(value: Any?) = Intrinsics.checkNotNull(value)
}
