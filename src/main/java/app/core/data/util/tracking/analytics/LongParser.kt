/*
 * Parses decimal strings into Int or Long, returning null instead of throwing on empty text, a
 * lone sign, a non-digit or overflow. Both functions share one scheme: an optional leading sign
 * picks a negative limit, digits accumulate as a negative total, and each step is checked against
 * that limit before and after multiplying by ten. Only input without a '-' has its sign flipped at
 * the end.
 */
package app.core.data.util.tracking.analytics

open class LongParser: NumericParser() {
    companion object {
        @JvmStatic
        fun String.toIntOrNull(): Int? {
            checkRadix(10)

            val length = this.length
            if (length == 0) return null

            var start: Int
            val negative: Boolean
            val limit: Int

            val firstChar = this[0]
            // Only '+' and '-' are accepted here; other characters below '0' fail at once, and
            // those above it fail in the digit loop.
            if (firstChar < '0') { // Possible leading "+" or "-"
                if (length == 1) return null

                start = 1
                when (firstChar) {
                    '-' -> {
                        negative = true
                        limit = Int.MIN_VALUE
                    }
                    '+' -> {
                        negative = false
                        limit = -Int.MAX_VALUE
                    }
                    else -> return null
                }
            } else {
                start = 0
                negative = false
                limit = -Int.MAX_VALUE
            }

            val limitForMaxRadix = -59652323
            var limitBeforeMul = limitForMaxRadix

            // Digits are accumulated as a negative number so that Int.MIN_VALUE fits
            var result = 0
            var i = start

            while (i < length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits.
                val digit = Character.digit(this[i].code, 10)
                if (digit < 0) {
                    return null
                }
                // Crossing the first threshold swaps in limit / 10 once; a later crossing while
                // the swapped value is in place means overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) {
                        return null
                    }
                }

                result *= 10
                // Compares against limit + digit so result - digit is never computed past the
                // limit. For "2147483648", limit is -2147483647 and result reaches -2147483640,
                // below limit + 8 = -2147483639, so null; with a leading '-', limit + 8 is
                // -2147483640 and Int.MIN_VALUE is returned.
                if (result < limit + digit) {
                    return null
                }
                result -= digit
                i++
            }
            // Without a '-', result never goes below -Int.MAX_VALUE, so negating it cannot
            // overflow.
            return if (negative) result else -result
        }

        @JvmStatic
        fun String.toLongOrNull(): Long? {
            checkRadix(10)

            val length = this.length
            if (length == 0) return null

            var start: Int
            val negative: Boolean
            val limit: Long

            val firstChar = this[0]
            if (firstChar < '0') { // Possible leading "+" or "-"
                if (length == 1) return null

                start = 1
                when (firstChar) {
                    '-' -> {
                        negative = true
                        limit = Long.MIN_VALUE
                    }
                    '+' -> {
                        negative = false
                        limit = -Long.MAX_VALUE
                    }
                    else -> return null
                }
            } else {
                start = 0
                negative = false
                limit = -Long.MAX_VALUE
            }

            // Same scheme with Long limits: "-9223372036854775808" gives Long.MIN_VALUE, while
            // "9223372036854775808" without a sign returns null.
            val limitForMaxRadix = -256204778801521550L
            var limitBeforeMul = limitForMaxRadix

            // Digits are accumulated as a negative number so that Long.MIN_VALUE fits
            var result = 0L
            var i = start

            while (i < length) {
                val digit = Character.digit(this[i].code, 10)
                if (digit < 0) {
                    return null
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) {
                        return null
                    }
                }

                result *= 10
                if (result < limit + digit) {
                    return null
                }
                result -= digit
                i++
            }
            return if (negative) result else -result
        }
    }
}
