package app.core.data.util.tracking.analytics

/**
 * Shared config singleton that screens and models make sure exists before reading localized
 * config values.
 */
class ConfigHolder {

    /** Length limits of an order mode's detail field (car details) by language; the carhop screen's own field inlines the same 20 and 10. */
    fun enDeliveryInstructionDetailMaxLength(): Int = 20

    fun arDeliveryInstructionDetailMaxLength(): Int = 10

    companion object {
        @JvmField
        var instance: ConfigHolder? = null

        @JvmStatic
        fun getInstance(): ConfigHolder {
            return instance ?: ConfigHolder().also { instance = it }
        }

        @JvmStatic
        fun setInstance(holder: ConfigHolder) {
            instance = holder
        }

        /**
         * The language code a localized value is picked by; null reads as "".
         */
        @JvmStatic
        fun resolveLanguage(language: String?): String = language ?: ""

        @JvmStatic
        fun getString(language: String?): String = resolveLanguage(language)
    }
}
