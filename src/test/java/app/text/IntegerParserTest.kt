/*
 * Checks IntegerParser.parseInteger at the edges of Int: a sign, leading zeros and both bounds
 * parse, while one past either bound, empty or sign-only text, stray characters and surrounding
 * spaces must all give null.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IntegerParserTest {
    @Test
    fun parsesSignedNumbersUpToTheIntBounds() {
        assertEquals(123, IntegerParser.parseInteger("123"))
        assertEquals(7, IntegerParser.parseInteger("+7"))
        assertEquals(-42, IntegerParser.parseInteger("-042"))
        assertEquals(Int.MAX_VALUE, IntegerParser.parseInteger("2147483647"))
        assertEquals(Int.MIN_VALUE, IntegerParser.parseInteger("-2147483648"))
    }

    @Test
    fun rejectsOverflowAndBadInput() {
        for (bad in listOf("2147483648", "+2147483648", "-2147483649", "99999999999", "",
                "-", "+", "12a", "*1", " 1", "1 ")) {
            // The bad string is the assertion message, so a failure names the input that parsed.
            assertNull(bad, IntegerParser.parseInteger(bad))
        }
    }
}
