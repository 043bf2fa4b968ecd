package app.core.data.util.tracking.analytics

/** Holds the country list (as JSON) that the change-country sheets offer. */
class CountryChangeBinder {

    /** The config's country validations as JSON, set each time the config is saved. */
    var countryListJson: String? = null

    companion object {
        @JvmField
        var instance: CountryChangeBinder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CountryChangeBinder {
            if (instance == null) instance = CountryChangeBinder()
            return instance!!
        }
    }
}
