package app.core.data.util.tracking.analytics

open class NumericParser : BaseParser() {

    companion object {
        @JvmStatic
        fun parseDoubleOrNull(input: String): Double? {
            return try {
                // Input must match the pattern first; a NumberFormatException that still occurs
                // also yields null.
                if (NumberPatterns.regex.matches(input)) input.toDouble() else null
            } catch (ex: NumberFormatException) {
                null
            }
        }
    }
}
