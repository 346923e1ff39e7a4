package x6

import java.io.Serializable
import java.util.RandomAccess

/**
 * The empty list, shared as a.
 */
class h_2<E> private constructor() : AbstractList<E>(), RandomAccess, Serializable {

    override val size: Int
        get() = 0

    override fun get(index: Int): E =
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField
        val a = h_2<Nothing>()
    }
}
