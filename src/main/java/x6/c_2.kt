@file:JvmName("c_2")

package x6

/**
 * The size of a collection, or the given default for any other iterable.
 */
fun <T> Iterable<T>.g(default: Int): Int = if (this is Collection<*>) size else default
