package app.core.data.util.tracking.analytics

import android.content.Context
import com.sydevan.me.data.preference.PrefManager
import com.clevertap.android.sdk.Logger
import java.util.Locale
import java.util.concurrent.Callable

class CallableTask(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {
    /**
     * Kind 0 expects an AddressHolder payload and returns its saved addresses; any other kind
     * expects a Context, persists the first-request flag and returns null.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val holder = payload as AddressHolder
                val dao = holder.addressRepository.dataManager.getDBManager().addressDao
                PrefManager.getInstance()
                // Saved addresses are looked up by the upper-cased country ISO code.
                val countryCode = PrefManager.getCountryIsoCode().uppercase(Locale.getDefault())
                dao.getSavedAddressList(countryCode)
            }
            else -> {
                val ctx = payload as Context
                val editor = PrefsStorage.getPreferences(ctx, null).edit()
                editor.putBoolean("firstTimeRequest", RequestFlags.firstTimeRequest)
                try {
                    // commit() writes synchronously on this thread; if it throws, the error is
                    // logged and the task still returns null.
                    editor.commit()
                } catch (e: Throwable) {
                    Logger.m("CRITICAL: Failed to persist shared preferences!", e)
                }
                null
            }
        }
    }
}
