package app.core.data.util.tracking.analytics

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.kfc.oman.R
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.torlevex.qr.model.QRConfigErrors

/**
 * QR-scan settings of the location screens. [timeoutData] carries the config's QR wait time in ms
 * (stored as qr_wait_time), after which the reader view shows its scan help; [configErrors] the
 * texts it shows for unusable codes, from the config's validation messages. The camera permission counts as denied for good once the
 * system gives no rationale; the scanner then offers the app settings.
 */
class DeliveryViewModel @JvmOverloads constructor(source: Any? = null) : BaseViewModel(source) {
    @JvmField
    val timeoutData = MutableLiveData<String>()
    @JvmField
    val configErrors = MutableLiveData<QRConfigErrors>()
    var isPermanentlyDenied = false

    /** A stored wait time of 0 means the config sent none, so the reader keeps its own. */
    fun loadScanConfig() {
        val wait = PrefManager.getInstance().preferences.getLong("qr_wait_time", 0L)
        if (wait > 0) {
            timeoutData.value = wait.toString()
        }
    }

    /**
     * The config's texts for a code the scanner cannot use (an invalid code, a frame it cannot
     * read); nothing is posted while the config has neither, so the reader keeps its own.
     */
    fun loadConfigErrors() {
        val validation = AppComponent.getInstance().currencyHelper.getConfig()?.configModel?.errorMessages?.getVALIDATION() ?: return
        if (validation.invalidQR != null || validation.unableTOReadQR != null) {
            configErrors.value = QRConfigErrors(validation.invalidQR, validation.unableTOReadQR)
        }
    }

    /** loadConfigErrors under the name the drive-thru screen calls. */
    fun loadScanErrors() = loadConfigErrors()

    fun getScanTitle(): String = Localizer.getInstance(App.appContext).getString(R.string.scan_qr_help_title)

    fun getScanMessage(): String = Localizer.getInstance(App.appContext).getString(R.string.scan_qr_help_message)

    fun logQrEvent(category: String?, action: String?, label: String?, value: String?) {
        val bundle = Bundle()
        bundle.putString("EventCategory", category)
        bundle.putString("EventAction", action)
        bundle.putString("EventLabel", label)
        bundle.putString("EventValue", value)
        FirebaseEventTracker.logEvent(action, category, bundle)
    }

    /** logQrEvent under the name the drive-thru screen's scan callback calls. */
    fun saveScanConfig(category: String?, action: String?, label: String?, value: String?) =
        logQrEvent(category, action, label, value)

    // The dine-in screen's names for these members.
    fun isCameraPermissionDenied() = isPermanentlyDenied

    fun setCameraPermissionDenied(denied: Boolean) {
        isPermanentlyDenied = denied
    }

    override fun getCountryCode() = getScanTitle()

    fun getLanguageCode() = getScanMessage()

    fun processScanResult(category: String?, action: String?, label: String?, value: String?) =
        logQrEvent(category, action, label, value)

    // The pickup screen's names for these members.
    fun loadQrConfig() = loadScanConfig()

    fun loadScanSettings() = loadConfigErrors()

    fun isPermissionPermanentlyDenied() = isPermanentlyDenied

    fun getQrConfig() = getScanTitle()

    fun getQrErrorConfig() = getScanMessage()

    fun submitScanData(category: String?, action: String?, label: String?, value: String?) =
        logQrEvent(category, action, label, value)
}
