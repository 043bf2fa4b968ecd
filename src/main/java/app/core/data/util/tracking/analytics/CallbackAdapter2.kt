package app.core.data.util.tracking.analytics

import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.util.DialogHelper
import com.facebook.appevents.ml.ModelManager
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.repo.OnBoardingADPRepo
import java.io.File
import java.util.Locale

class CallbackAdapter2(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : ValueConsumer, DialogHelper.CountrySelectionListener, FileDownloader.Callback, PendingAction {

    /**
     * Each callback casts target and arg to its own expected types, so an instance works only for
     * the callback it was built for.
     */
    override fun onCountrySelected(cnCountry: CountrySpecificValidation?) {
        val target = target as LocationFragment
        val targetUrl = arg as String?
        if (cnCountry != null) {
            target.showProgress()
            target.viewModel.loadCountryConfig(cnCountry.country.uppercase(Locale.getDefault()))
                .observe(target.viewLifecycleOwner, CountrySyncListener(target, cnCountry, targetUrl, 0))
        } else {
            target.moveToSavedLocation()
        }
    }

    override fun accept(result: Any?) {
        val target = target as CartSyncHelper
        val mLiveData = arg as ResultLiveData<Address?>
        val addressList = result as List<Address>?
        if (addressList != null && addressList.size > 0) {
            target.saveAddressAsSelected(addressList[0])
            mLiveData.postResult(addressList[0])
        } else {
            mLiveData.postResult(null)
        }
    }

    override fun onComplete(result: File) {
        val target = target as ModelManager.a
        val model = arg as PredictionModel?
        target.g = model
        target.f = result
        target.h?.run()
    }

    override fun run() {
        OnBoardingADPRepo.insertConfigIntoDb(target as OnBoardingADPRepo, arg as Result<*>?)
    }
}
