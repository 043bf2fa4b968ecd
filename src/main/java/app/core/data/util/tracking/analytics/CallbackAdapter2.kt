/*
 * Acts as one adapter for four callbacks, and each callback casts the two constructor values
 * differently. Country selection expects a LocationFragment and a URL, accept a CartRepository and
 * a ResultLiveData, download completion a ModelManager.TaskHandler and a Model, and run an
 * OnBoardingADPRepo and a config Result. An instance works only through the callback it was built
 * for; any other callback's cast throws ClassCastException.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.util.DialogHelper
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.repo.OnBoardingADPRepo
import java.io.File
import java.util.Locale

class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : ImageCallback, DialogHelper.CountrySelectionListener, FileDownloadTask.Callback, Runnable {

    override fun onCountrySelected(cnCountry: CountrySpecificValidation?) {
        val target = target as LocationFragment
        val targetUrl = arg as String?
        if (cnCountry != null) {
            // Observing with viewLifecycleOwner stops delivery once the fragment's view is
            // destroyed; a null selection skips the load and goes to the saved location.
            target.showProgress()
            target.viewModel.loadCountryConfig(cnCountry.country.uppercase(Locale.getDefault()))
                .observe(target.viewLifecycleOwner, CountrySyncListener(target, cnCountry, targetUrl, 0))
        } else {
            target.moveToSavedLocation()
        }
    }

    override fun accept(result: Any?) {
        val target = target as CartRepository
        val mLiveData = arg as ResultLiveData<Address?>
        val addressList = result as List<Address>?
        if (addressList != null && addressList.size > 0) {
            // Only the first address is used: it is saved as selected and then posted. A null or
            // empty list posts null.
            target.saveAddressAsSelected(addressList[0])
            mLiveData.postValue(addressList[0])
        } else {
            mLiveData.postValue(null)
        }
    }

    override fun onComplete(result: File) {
        val target = target as ModelManager.TaskHandler
        val model = arg as Model?
        target.model = model
        target.ruleFile = result
    }

    override fun run() {
        (target as OnBoardingADPRepo).insertDataIntoDb(arg as Result<ConfigModel>?)
    }
}
