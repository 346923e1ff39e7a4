/*
 * Small list helpers: a null-safe first element, copying into a given collection, and
 * iterable-to-list conversion that picks its path by size.
 */
package app.collections

fun <T> List<T>.firstOrNull(): T? {
    if (isEmpty()) return null
    return this[0]
}

fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (element in this) {
        destination.add(element)
    }
    return destination
}

/** Returns read-only [List] containing all elements from this [Iterable]. */
public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection<T>) {
        return when (size) {
            0 -> emptyList()
            // A Collection that is not a List has no index, so its single element comes from its
            // iterator.
            1 -> listOf(if (this is List) this[0] else iterator().next())
            else -> this.toMutableList()
        }
    }
    return d.c_2.d(toCollection(ArrayList<T>()))
}

public fun <T> Collection<T>.toMutableList(): MutableList<T> {
    return ArrayList(this)
}
