package app.collections

import java.util.NoSuchElementException

/**
 * Uses == so elements are compared with equals, and a null o matches a null element.
 */
fun <T> Array<out T>.contains(o: T): Boolean {
    // This is a linear scan that stops at the first match. An empty array gives false.
    for (i in this) {
        if (o == i)
            return true
    }
    return false
}

fun ByteArray.copyInto(destination: ByteArray, destinationOffset: Int = 0,
             startIndex: Int = 0, endIndex: Int = size ): ByteArray {
    // System.arraycopy throws IndexOutOfBoundsException when a range falls outside either array;
    // with the defaults the whole source is copied to offset 0.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}

fun <T> Array<T>.copyInto(destination: Array<T>, destinationOffset: Int = 0,
             startIndex: Int = 0, endIndex: Int = size ): Array<T> {
    // The range rules are the same as in the ByteArray version. Overlapping ranges in one array
    // still copy correctly.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}

fun CharArray.single(): Char {
    /*
    * Returns the single element of this array, or throws an exception if the array is empty or has more than one element.
    * */
    return when (this.size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}
