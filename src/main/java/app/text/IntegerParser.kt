/*
 * Parses a base-10 string to an Int, returning null instead of throwing for empty input, a lone or
 * unknown sign, a non-digit, or a value outside the Int range.
 */
package app.text

import app.chars.checkRadix

open class IntegerParser() : NumberParser() {
    companion object {
        fun parseInteger(value: String): Int? {
            checkRadix(10)
            var measure = value.length
            if (measure == 0) {
                return null
            }
            val mayBeSign = value[0]
            var charCode = 1
            var isNegative = false
            var multiplication = -Int.MAX_VALUE
            // Only characters below '0' are treated as a possible sign; anything else starts the
            // digits at index 0.
            if (mayBeSign < '0') {
                if (measure == 1) {
                    return null
                }
                if (mayBeSign == '-') {
                    multiplication = Int.MIN_VALUE
                    isNegative = true
                } else {
                    if (mayBeSign != '+') {
                        return null
                    }
                    isNegative = false
                }
            } else {
                charCode = 0;
                isNegative = false
            }
            // Digits are accumulated as a negative number so that Int.MIN_VALUE fits
            var multmin = multiplication / 10
            var result = 0
            while (charCode < measure) {
                val digit = Character.digit(value[charCode].code, 10)
                if (digit < 0) {
                    return null
                }
                if (result < multmin) {
                    return null
                }
                result *= 10
                // Both checks catch overflow before it happens: for "2147483648", nine digits give
                // -214748364, times ten is -2147483640, which is below -Int.MAX_VALUE + 8, so null
                // is returned.
                if (result < multiplication + digit) {
                    return null
                }
                result -= digit
                charCode += 1
            }
            // For "-12" the accumulated -12 is kept; for "12" the same -12 is negated.
            return if (isNegative) result else -result
        }
    }
}
