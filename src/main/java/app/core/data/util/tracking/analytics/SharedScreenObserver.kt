/*
 * Routes LiveData updates to one of many screen or view-model handlers. The integer kind picks the
 * handler, and target is cast to the type that handler needs. Many branches unwrap an Event and
 * act only when isAlreadyHandled is false, then update views, view-model LiveData or preferences.
 * Kind 7 starts a discounted-products request and registers a new kind 8 observer on the cart view
 * model, so the result comes back through this same class. Kind 10 may call orderPlaced, which
 * arms a timeout and attaches a Firestore snapshot listener for the placed order. A kind paired
 * with the wrong target type fails with ClassCastException.
 */
package app.core.data.util.tracking.analytics

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.sydevan.me.data.model.DiscountItemResponse
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.feedback.OrderSelectionFragment
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.cart.EditCartFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment
import com.kfc.oman.R
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.rating.RatingFeedback
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.homeresponse.Medium
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.qr.model.QRConfigErrors

// Shared observer: [kind] selects which screen's handler runs against [target].
class SharedScreenObserver(val target: Any, val kind: Int): LiveDataObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Kinds 0 to 15 each expect a fixed target type. Any other value is treated as the
        // CreateProfileFragment case.
        when(kind) {
        0 -> {
            // Kind 0 works like FunctionObserver: the target must be a one-argument function, and
            // it receives the value unchanged.
            val function = target as (Any?) -> Any?
            function(t)
        }
        1 -> {
            val orderSelectionFragment = target as OrderSelectionFragment
            // A null event, or one already marked as handled, is ignored.
            val event = t as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                orderSelectionFragment.hideProgress()
                orderSelectionFragment.handleFailure(event.data as FailureResponse?)
                // If a page was loading, the failure only removes the trailing loading row and
                // clears the loading flag. Otherwise nothing is loading, so the empty state is
                // shown.
                val epsilon = orderSelectionFragment.paginationListener
                if (epsilon.loading) {
                    epsilon.loading = false
                    orderSelectionFragment.presenter.removeLoadingItem()
                } else {
                    orderSelectionFragment.setEmptyStateVisible(true)
                }
            }
        }
        2 -> {
            val ratingViewModel = target as RatingViewModel
            // The feedback is wrapped in a new Event even when it is null, so ratingFeedbackEvent
            // always emits.
            val r = t as RatingFeedback?
            Event(r).also { ratingViewModel.ratingFeedbackEvent.setValue(it) }
        }
        3 -> {
            val homeActivity = target as HomeActivity
            // This is a non-null cast, so a null value throws here. OTP digits are filled only
            // when the fragment currently in fl_container is the OTP screen, and the handled flag
            // is not checked.
            val event = t as Event<*>
            if (event.data != null) {
                val fragment = homeActivity.supportFragmentManager.findFragmentById(R.id.fl_container)
                if (fragment is OTPVerificationFragment) {
                    fragment.fillOtpDigits(event.peekContent() as String?)
                }
            }
        }
        4 -> {
            val carhopFragment = target as CarhopFragment
            val event = t as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                val adapter = carhopFragment.bannerAdapter
                if (adapter != null) {
                    // Banner items are applied only if the adapter already exists; otherwise the
                    // update is dropped.
                    adapter.setItems(event.data as List<Medium>?)
                }
            }
        }
        5 -> {
            val deliveryPickupFragment = target as DeliveryPickupFragment
            val event = t as Event<*>?
            if (event != null) {
                // Every non-null event clears the saved deep-link details and hides progress,
                // whether or not it was handled.
                PrefManager.getInstance().saveDeepLinkExtraDetails("")
                deliveryPickupFragment.hideProgress()
                // hasLoaded works as a one-shot flag: the first event after loading resets the
                // selected address to null and clears the flag.
                if (deliveryPickupFragment.hasLoaded) {
                    deliveryPickupFragment.hasLoaded = false
                    deliveryPickupFragment.pickupViewModel.selectedAddress.setValue(null)
                }
                val address = event.data as Address?
                if (address != null) {
                    val store = deliveryPickupFragment.selectedStore
                    if (store != null) {
                        // The selected store takes the address id before it is saved and confirmed
                        // to the host. With no selected store, nothing is saved or confirmed.
                        store.id = address.id
                        deliveryPickupFragment.pickupViewModel.saveSelectedStore(address, deliveryPickupFragment.selectedStore, deliveryPickupFragment.isForCheckout, deliveryPickupFragment.isForCart)
                        deliveryPickupFragment.host.onStoreConfirmed(deliveryPickupFragment.selectedStore, deliveryPickupFragment.isForCheckout, deliveryPickupFragment.isForCart, deliveryPickupFragment.pendingAction)
                    }
                }
                // The registered-address event is reset to null after processing, so a later
                // observer receives null, which this branch skips.
                deliveryPickupFragment.pickupViewModel.registeredAddressEvent.setValue(null)
            }
        }
        6 -> {
            val dineinFragment: DineInFragment = target as DineInFragment
            val qrerrorMsg = t as QRConfigErrors?
            DineInFragment.setQrConfigErrors(dineinFragment,qrerrorMsg)
        }
        7 -> {
            val cartFragment = target as CartFragment
            val event = t as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                // Free items are cleared before the validated response is applied.
                cartFragment.setFreeItems(null)
                val apiResponse = event.data as CartValidationResModel?
                cartFragment.surpriseCouponPending = true
                // The response, cartViewModel and cartItems must all be non-null, or the !!
                // operators throw NullPointerException.
                cartFragment.applyCouponFromModel(apiResponse!!)
                cartFragment.updateCartPricing(false, apiResponse)
                cartFragment.cartViewModel!!.dependencies.notifyCartValidated()
                cartFragment.fetchLoyaltyEarning(apiResponse, cartFragment.cartItems!!)
                // A discount fetch starts only when no coupon was applied, the response carries a
                // discount deal, and the cart holds a discount item.
                if (apiResponse!!.couponApplied == 0 && apiResponse.discountDeal != null && cartFragment.hasDiscountItem()) {
                    cartFragment.showProgress()
                    val cartViewModel = cartFragment.cartViewModel!!
                    // String concatenation turns the numeric category id into the text form the
                    // API call takes, so 12 becomes "12".
                    val categoryId = "" + apiResponse.discountDeal.categoryId
                    val previousSource = cartViewModel.discountItemSource
                    val discountResultLiveData = cartViewModel.discountResultLiveData
                    // The previous source is detached, so only the newest request can feed
                    // discountResultLiveData.
                    if (previousSource != null) discountResultLiveData.removeSource(previousSource)
                    val dependencies = cartViewModel.dependencies
                    val source = ResultLiveData<Result<DiscountItemResponse>>()
                    // Only one discount request may be in flight at a time.
                    val pendingCall = dependencies.discountCall
                    if (pendingCall != null && !pendingCall.isCanceled) {
                        dependencies.discountCall.cancel()
                    }
                    val call = dependencies.app.apiClient.apiClient.getDiscountedProducts(categoryId)
                    dependencies.discountCall = call
                    // The callback only stores the Result in source. The kind 8 observer
                    // registered below decides between success and failure.
                    call.enqueue(object : NetworkCallback<DiscountItemResponse>() {
                        override fun onResponse(result: Result<DiscountItemResponse>) {
                            source.setValue(result)
                        }
                    })
                    cartViewModel.discountItemSource = source
                    // addSource makes kind 8 run against the cart view model whenever source
                    // changes. The source is kept on the view model so the next validation can
                    // detach it.
                    discountResultLiveData.addSource(source, SharedScreenObserver(cartViewModel, 8))
                }
            }
        }
        8 -> {
            val cartViewModel = target as CartViewModel
            // On success, the payload is published as an Event, possibly wrapping null, onto the
            // same discountResultLiveData this source feeds. On failure, the failure goes to
            // failureEvent.
            val result = t as Result<*>
            if (result.isSuccessful) {
                val download = Event(result.data as DiscountItemResponse?)
                cartViewModel.discountResultLiveData.setValue(download)
            } else {
                cartViewModel.failureEvent.setValue(Event(result.failureResponse))
            }
        }
        9 -> {
            val editFragment = target as EditCartFragment
            val event = t as Event<*>?
            EditCartFragment.updateItemCount(editFragment, event)
        }
        10 -> {
            val checkOut = target as CheckOutFragment
            val event = t as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                val r = event.data as Data?

                if (r != null) {
                    // The response is stored before the callbacks run, so onCheckoutResponse and
                    // the later steps can read checkoutData.
                    checkOut.checkoutData = r

                    checkOut.onCheckoutResponse()
                    checkOut.resetPaymentState()

                    // A cart validation result takes precedence over a placed order. A response
                    // with neither only runs the two calls above.
                    if (r.cartValidate != null) {
                        checkOut.showCartReviewDialog(r.cartValidate)
                    } else if (r.orderPlaced != null) {
                        // A placed order takes one of three paths. Firestore-enabled orders wait
                        // on Firestore through orderPlaced, a non-empty redirection URL opens the
                        // payment page, and anything else completes directly.
                        if (r.orderPlaced.isFirestoreEnable) {
                            checkOut.showProgressDialog()

                            orderPlaced(checkOut,r)

                        } else if (r.orderPlaced.noonpayRedirectionUrl != null && !r.orderPlaced.noonpayRedirectionUrl.isEmpty()) {
                            checkOut.listener.openPaymentPage(r.orderPlaced.noonpayRedirectionUrl, r.orderPlaced.orderInfo.id, checkOut.loyaltyEarnEstimate)
                        } else {
                            checkOut.onOrderPlaced(r)

                            // The REORDER_ID preference is removed only on the direct completion
                            // path.
                            checkOut.presenter.repository.dataManager.prefManager.preferences.edit().remove("REORDER_ID").apply()
                        }
                    }
                }
            }
        }

        11 -> {
            val dealsAndOffers = target as DealsAndOffersFragment
            val event = t as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                // The content is read with peekContent as a possibly null FailureResponse.
                val failureResponse = event.peekContent() as FailureResponse?
                dealsAndOffers.handleFailureResponse(failureResponse)
                // While a coupon is being applied, a failure with code 0 shows no invalid-coupon
                // message. A null payload throws at the !! operator.
                if (dealsAndOffers.applyingCoupon) {
                    if (failureResponse!!.code != 0) {
                        dealsAndOffers.showInvalidCoupon()
                    }
                } else if (dealsAndOffers.scrollListener!!.isLoading) {
                    // During paging, the adapter's last item is removed and the removal is
                    // announced; with 5 items, index 4 goes. Loading is then cleared.
                    val kuva = dealsAndOffers.dealsAdapter!!
                    val items = kuva.items
                    val lastIndex = items.size - 1
                    items.removeAt(lastIndex)
                    kuva.notifyItemRemoved(lastIndex)
                    dealsAndOffers.scrollListener!!.isLoading = false
                } else {
                    // With no coupon in progress and no page loading, the failure is shown as the
                    // deals error state.
                    dealsAndOffers.showDealsOrError(true)
                }
            }
        }
        12 -> {
            val profileViewModel = target as ProfileViewModel
            val result = t as Result<*>
                // Success needs both isSuccessful and non-null data. A successful result with null
                // data is sent to failureEvent instead.
                if (result.isSuccessful && result.data != null) {
                    val data = result.data as OtpResponseData
                    profileViewModel.otpEvents.setValue(Event(data))
                } else {
                    val epsilon = profileViewModel.failureEvent
                    epsilon.setValue(Event(result.failureResponse))
                }
        }
        13 -> {
            val myAddressesFragment = target as MyAddressesFragment
            // The progress dialog is hidden before the handled check, so repeated events still
            // hide it. The event must be non-null at the !! operator.
            val event = t as Event<*>?

            myAddressesFragment.hideProgressDialog()
            if (!event!!.isAlreadyHandled) {
                myAddressesFragment.handleFailure(event.peekContent() as FailureResponse?)
            }
        }
        14 -> {
            val otpPresenter = target as OtpViewModel
            // On failure, the view model's shared failureResponse object is updated with the
            // message, code and status, and the original failure is also emitted as an event.
            val result = t as Result<OtpResponseData>
            if (result.isSuccessful) {
            val epsilon = otpPresenter.otpResendResult
            epsilon.setValue(Event(result))
            } else {
                val message = result.failureResponse.message
                val xe = otpPresenter.failureResponse
                xe.message = message
                xe.code = result.failureResponse.code
                xe.status = result.failureResponse.status
                val epsilon2 = otpPresenter.failureEvent
                epsilon2.setValue(Event(result.failureResponse))
            }
        }
        15 -> {
            val otpVerificationFragment = target as OTPVerificationFragment
            // This is a non-null cast. Inside, the wrapped Result and its data must be a non-null
            // OtpResponseData, or the !! operator and cast throw.
            val event = t as Event<*>
                if (!event.isAlreadyHandled) {
                        otpVerificationFragment.hideProgress()
                        val otpPresenterResultWrapper = event.data as Result<*>?
                        otpVerificationFragment.isResending = false
                        otpVerificationFragment.otpId = (otpPresenterResultWrapper!!.data as OtpResponseData).otpid

                        // Tracks the request-again click. The action name switches to the WhatsApp
                        // variant only when whatsappMode is 1.
                        val viewModel = otpVerificationFragment.viewModel
                            val str1 = "PhoneNumberVerification"
                            var str2 = "RequestOTP"
                            if(otpVerificationFragment.whatsappMode == 1){
                                str2 = "RequestOTPViaWhatsapp"
                            }
                            val str3 = "ClickOnRequestAgain"
                            viewModel.trackEvent(str1, str2, str3, null, null, null)
                            otpVerificationFragment.showMessage(otpPresenterResultWrapper.msg)
                    }
                }
       else -> {
            // Any kind outside 0 to 15 lands here, so target must be a CreateProfileFragment and
            // the value a nullable Boolean.
            val createProfileFragment = target as CreateProfileFragment
            val isValid = t as Boolean?
            CreateProfileFragment.updateSaveButtonState(createProfileFragment, isValid)
        }
        }
    }
}

// Listens for the placed order in Firestore, with a timeout and retry count read from preferences.
private fun orderPlaced(
    checkOut: CheckOutFragment,
    entity: Data?,
)
{
    // checkoutHelper holds the retry counters, timeout handler, runnable and Firestore
    // registration that this function resets and re-arms.
    val context = checkOut.checkoutHelper
    // entity must be non-null; the !! operator throws otherwise.
    val orderId = entity!!.orderPlaced.orderInfo.getOrderId()
    val waitDataManager = checkOut.presenter.repository.dataManager
    // The wait time in seconds comes from preferences. It defaults to 10 when the key is missing
    // or no data manager exists.
    val waitTime = if (waitDataManager != null) {
        val prefManager = waitDataManager.prefManager
        Log.e("RETRY", "waittime :" + prefManager.preferences.getInt("FIRESTORE_NOONPAY_WAIT_TIME", 10))
        prefManager.preferences.getInt("FIRESTORE_NOONPAY_WAIT_TIME", 10)
    } else {
        Log.e("RETRY", "waittime :10")
        10
    }
    val retryDataManager = checkOut.presenter.repository.dataManager
    // The maximum retry count defaults to 2 under the same conditions.
    val retryCount = if (retryDataManager != null) {
        val prefManager = retryDataManager.prefManager
        Log.e("RETRY", "key = " + prefManager.preferences.getInt("FIRESTORE_NOONPAY_RETRY_COUNT", 2))
        prefManager.preferences.getInt("FIRESTORE_NOONPAY_RETRY_COUNT", 2)
    } else {
        Log.e("RETRY", "key2 = 2")
        2
    }
    val userId = PrefManager.getInstance().userId
    // The counter restarts at zero against the new maximum, before any timeout or listener is
    // armed.
    context.maxRetryCount = retryCount
    context.retryCount = 0

    // The previous listener and pending timeout are removed first, so an earlier order's callbacks
    // cannot fire during this one.
    context.removeListener()

    context.cancelTimeout()
    // With an empty order id, nothing is armed, and the helper is left with its listener and
    // timeout cleared.
    if (!TextUtils.isEmpty(orderId)) {

        // Seconds are converted to milliseconds, so the default of 10 posts the timeout after
        // 10000 ms.
        val delaySeconds = waitTime.toLong()
        val handler = context.handler
        val runnable = context.timeoutRunnable

        // An existing handler and runnable are reused. Otherwise a main-looper handler and a new
        // PendingTask are created and stored on the helper, where later cancelTimeout calls can
        // find them.
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delaySeconds * 1000)
        } else {

            val newHandler = Handler(Looper.getMainLooper())
            context.handler = newHandler
            val newRunnable = PendingTask(context, 10)
            context.timeoutRunnable = newRunnable
            newHandler.postDelayed(newRunnable, delaySeconds * 1000)
        }
        // A new status listener is created for each order, even when there is no user id.
        context.eventListner = FirestoreOrderStatusListener(context)

        // The snapshot listener on the user/{userId}/order/{orderId} document is attached only for
        // a non-empty user id. Its registration is stored on the helper.
        if (!TextUtils.isEmpty(userId)) {
            context.listenerRegistration = context.db.collection("user")
                .document(userId)
                .collection("order")
                .document(orderId)
                .addSnapshotListener(context.eventListner)
        }

    }
}
