/*
 * A single callback object implements many listener interfaces, and each override casts the shared
 * `target` to the type that callback expects and forwards the work to it. `type` picks the branch
 * only in onCountrySelected and run; the other callbacks ignore it. Callers must pair each
 * registration with a matching `target`, because a wrong pairing fails at the `as` cast with a
 * ClassCastException. Apart from the ItemHolder reset in register, the object keeps no state of
 * its own between calls.
 */
package app.core.data.util.tracking.analytics

import android.content.IntentSender
import android.util.Log
import androidx.fragment.app.Fragment
import com.sydevan.me.App
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.CartStepperView
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.onboarding.OnBoardingActivity
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment
import com.sydevan.me.util.DialogHelper
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.kfc.oman.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.network.AccessTokenAuthenticator
import com.torlevex.api.network.NetworkManager
import java.util.Locale
import io.reactivex.functions.Action

class CheckoutCallbacks(
    val target: Any?,
    val type: Int
) :
    ValueMapper,
    ValueConsumer,
    Action,
    DialogHelper.CountrySelectionListener,
    OnCompleteListener<Any>,
    RecyclableItem.Recycler,
    AccessTokenAuthenticator.AuthDelegate,
    OnSuccessListener<Any?> {
    /**
     * Type 3 hands the fragment to HomeFragment's handler as an argument; every other type treats
     * `target` as a DeliveryPickupFragment and calls its own method.
     */
    override fun onCountrySelected(validation: CountrySpecificValidation) {
        when (type) {
            3 -> HomeFragment.onCountryValidationSelected(target as HomeFragment, validation)
            else -> (target as DeliveryPickupFragment).onCountryValidationSelected(validation)
        }
    }

    /**
     * `target` must be the list of validations; List.indexOf gives the first matching position or
     * -1 when the validation is absent, returned boxed as Any?.
     */
    override fun indexOfValidation(countrySpecificValidation: Any?): Any? {
        return (target as List<CountrySpecificValidation?>)
            .indexOf(countrySpecificValidation as CountrySpecificValidation?)
    }

    /**
     * The event's content must be a QuantityChange, and its quantity replaces the stepper's
     * quantity text, for example 3 becomes "3".
     */
    override fun accept(it: Any?) {
        val view = target as CartStepperView
        val event = it as Event<*>
        view.tvQuantity.text = (event.peekContent() as QuantityChange).getQuantity().toString()
    }

    /**
     * Recycler callback: `target` must be the ItemRegistry and the returned item must be one of
     * its ItemHolders, so a later reuse of the holder starts from state 0 with no payload.
     */
    override fun register(job: RecyclableItem) {
        val registry = target as ItemRegistry
        val holder = job as ItemRegistry.ItemHolder
        // Reset the holder before it goes back to the pool
        holder.state = 0
        holder.payload = null
        registry.pool.add(holder)
    }

    /**
     * Success dismisses progress and routes the credential to the onboarding screen. A resolvable
     * failure with status 6 starts a resolution and returns with progress still shown. Every other
     * outcome dismisses progress and reports the credential as unavailable.
     */
    override fun onComplete(task: Task<Any>) {
        val activity = target as OnBoardingActivity
        if (task.isSuccessful) {
            if (!activity.isFinishing()) {
                activity.dismissProgress()
            }
            val response: CredentialRequestResponse = task.getResult() as CredentialRequestResponse
            val credential = response.getCredential()

            // Only an OnBoardingFragment in fl_container receives the credential; any other
            // fragment, or an empty container, leads to onCredentialUnavailable, and the
            // credential is not used.
            val fragment: Fragment? = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)
            if (fragment is OnBoardingFragment) {
                fragment.onCredentialRetrieved(credential)
            } else {
                activity.onCredentialUnavailable()
            }
        } else {
            val e = task.getException()
            if (e is ResolvableApiException) {
                val exception = e
                val statusCode = e.getStatusCode()
                // Only status code 6 starts a resolution; every other failure falls back to the
                // unavailable-credentials path.
                if (statusCode == 6) {
                    try {
                        // The activity receives the resolution's outcome through its activity
                        // result under request code 1002. The early return keeps the progress UI
                        // up and skips the unavailable path while the user decides.
                        exception.startResolutionForResult(
                            activity,
                            1002
                        )
                        return
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.e(
                            "OnBoardingActivity",
                            "Failed to send resolution.",
                            sie
                        )
                    }
                }
            }
            if (!activity.isFinishing()) {
                activity.dismissProgress()
            }
            activity.onCredentialUnavailable()
        }
    }

    /**
     * `target` must be a LocationHelper; any success starts location updates, and the result value
     * itself is not read.
     */
    override fun onSuccess(result: Any?) {
        val helper = target as LocationHelper
        helper.startLocationUpdates()
    }

    override fun refreshAccessToken(): AccessToken {
        return NetworkManager.refreshTokenCall(target as NetworkManager)
    }

    /**
     * Type 1 deletes saved addresses through the address DAO, keyed by the current country ISO
     * code upper-cased in the default locale, for example "om" becomes "OM". Every other type logs
     * the checkout view for analytics.
     */
    override fun run() {
        when (type) {
            1 -> {
                val addressDao = (target as CartSyncHelper).appComponent.dataManager
                    .getDBManager().getAddressDao()
                AppComponent.getInstance().prefManager
                addressDao.deleteOnCountryChanged(
                    PrefManager.getCountryIsoCode().uppercase(
                        Locale.getDefault()
                    )
                )
            }
            else -> {
                // `target` may be null here; then nothing is sent. Otherwise the map is filled
                // with items, the saved address, amounts and common info, in that order.
                val o = target as CartValidationResModel?
                if (o != null) {
                    val extraInfo = HashMap<String, Any>()
                    EventParamsHelper.addItems(o.getItems(), extraInfo)
                    EventParamsHelper.addAddress(extraInfo, PrefManager.getInstance().savedAddress)
                    EventParamsHelper.addAmounts(o.getAmounts(), extraInfo)
                    EventParamsHelper.addCommonInfo(extraInfo)
                    // The safe call means the CheckoutView event is dropped without error when no
                    // CleverTap instance is set.
                    App.cleverTapApi?.pushEvent(
                        "CheckoutView",
                        extraInfo
                    )
                }
            }
        }
    }
}
