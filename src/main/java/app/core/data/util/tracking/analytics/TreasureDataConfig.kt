package app.core.data.util.tracking.analytics

import com.sydevan.me.data.preference.PrefManager

interface TreasureDataConfig {

    object TreasureDataConfigKeys {
        /**
         * Kotlin's lowercase() ignores the device locale, so the table name does not change with
         * the user's language.
         */
        private fun getCountryCodeForTdEndPoint(): String {
            PrefManager.getInstance()
            val countryValue: String = PrefManager.getCountryName()
            return countryValue.lowercase()
        }
        @JvmField val apiKey: String = "YOUR_TREASURE_DATA_API_KEY" // Your Treasure Data API key
        @JvmField val sourceName: String = "src_app_prod_global"
        /**
         * Built once, when TreasureDataConfigKeys is first initialised. A later change of country
         * in PrefManager does not update this table name.
         */
        @JvmField val eventTableName: String = "mobile_app_event_" + getCountryCodeForTdEndPoint() + "_kfc" // Your Treasure Data table name
        @JvmField val endpointUrl: String = "https://eu01.records.in.treasuredata.com" // Your Treasure Data endpoint URL (use the correct one for your region)
    }

    companion object {
        @JvmField val constants = TreasureDataConfigKeys
    }
}
