package app.core.data.util.tracking.analytics

/** The app's one locale holder, made on first use; the language itself is read from PrefManager. */
class LocaleManager {
    companion object {
        @JvmField
        var instance: LocaleManager? = null

        @JvmStatic
        fun getInstance(): LocaleManager {
            return instance ?: LocaleManager().also { instance = it }
        }
    }
}
