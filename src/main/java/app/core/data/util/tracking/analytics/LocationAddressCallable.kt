package app.core.data.util.tracking.analytics

import com.sydevan.me.data.preference.PrefManager
import java.util.Locale
import java.util.concurrent.Callable

class LocationAddressCallable(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {
    /**
     * Kind 0 expects an AddressHolder payload and returns its saved addresses.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val holder = payload as AddressHolder
                val dao = holder.addressRepository.dataManager.getDBManager().getAddressDao()
                PrefManager.getInstance()
                // Saved addresses are looked up by the upper-cased country ISO code.
                val countryCode = PrefManager.getCountryIsoCode().uppercase(Locale.getDefault())
                dao.getSavedAddressList(countryCode)
            }
            // The other kind of the release build persisted a CleverTap flag (PrefsStorage, RequestFlags): CleverTap's own code
            else -> null
        }
    }
}
