/*
 * Checks that toList keeps iteration order for lists, sets and plain iterables of zero, one or
 * several items. It also checks that toList returns a new list even when given a list.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class ToListTest {
    /**
     * Not a Collection, so this covers the plain-iterable case.
     */
    private fun <T> iterable(vararg items: T) = Iterable { items.iterator() }

    @Test
    fun copiesListsSetsAndPlainIterablesInOrder() {
        val list = listOf("a", "b", "c")
        assertEquals(list, list.toList())
        assertNotSame(list, list.toList())
        assertEquals(listOf("a"), listOf("a").toList())
        assertEquals(listOf(3, 1, 2), linkedSetOf(3, 1, 2).toList())
        assertEquals(listOf(9), setOf(9).toList())
        assertEquals(emptyList<Int>(), emptySet<Int>().toList())
        assertEquals(listOf(1, 2, 3), iterable(1, 2, 3).toList())
        assertEquals(listOf(1), iterable(1).toList())
        assertEquals(emptyList<Int>(), iterable<Int>().toList())
    }
}
