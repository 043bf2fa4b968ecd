/*
 * Passes a hash of the device id and account id to the preference store when a device account is
 * reported, and reads a campaign's stored impression times back as a list of longs.
 */
package app.core.data.util.tracking.analytics

class CampaignImpressionStore(store: PrefsSource) : DeviceAccountListener {
    val store: PreferenceStore = store

    override fun saveDeviceAccount(deviceId: String, accountId: String) {
        Hasher.instance.ensureInitialized()
        val hashedAccount = Hasher.hash(2, deviceId, accountId)
        store.saveKey(hashedAccount)
    }

    // Impression times are stored as a comma-separated list per campaign.
    fun getImpressionTimes(campaignId: String): List<Long> {
        val key = "__impressions_".plus(campaignId)
        val impressionTimes = store.getString(key, "")
        // A null or blank stored value gives an empty list, and entries for which
        // LongParser.parseOrNull returns null are dropped.
        return if (impressionTimes == null || StringUtils.isBlank(impressionTimes)) {
            emptyList()
        } else impressionTimes.split(",")
            .mapNotNull { LongParser.parseOrNull(it) }
    }
}
