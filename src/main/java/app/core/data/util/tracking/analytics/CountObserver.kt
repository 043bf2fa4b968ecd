/*
 * Routes value changes for many unrelated screens and view models through one observer class. Each
 * instance holds a target object and an integer kind, and onChanged picks a branch by kind. That
 * branch casts the target and the new value to the types it expects and pushes the value into the
 * target. The kind and target are paired at construction and never checked, so a mismatched pair
 * fails with a cast exception on the first emission. Several branches skip an Event that is
 * already handled, so an event seen before is not acted on again.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.App
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.cart.CartRetryCallback
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.menu.MenuFragment
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu
import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment
import com.sydevan.me.ui.home.profile.ProfileFragment
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment
import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.sydevan.me.util.DialogHelper
import com.kfc.oman.R
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.profile.request.LoyaltyUpdateProfileRequestModel
import com.torlevex.api.db.entity.rating.RatingFeedback
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.promotions.PromotionModel
import com.torlevex.qr.model.QRConfigErrors
import com.clevertap.android.sdk.inbox.CTInboxMessage
import android.content.Intent
import android.net.Uri
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.nutritionData.NutritionData

/**
 * target and kind are set once in init. Kinds 0 to 16 each select a branch below, and any other
 * value falls through to the inbox branch.
 */
class CountObserver(targetObj: Any, id: Int) : LiveDataObserver {
    val target :Any
    val kind :Int
init {
    target = targetObj
    kind = id
}
    override fun onChanged(value: Any?) {
        when(kind) {
            // Kind 0: a non-null string is written to both holders on the target; a null emission
            // leaves both unchanged.
            0 -> {
                val controller = target as CurrencyHelper
                val url = value as String?
                if (url != null) {
                    controller.lastProductImage.setValue(url)
                    controller.baseUrlEvents.setValue(url)
                }
            }
            // Kind 1: the amount goes to whichever of the menu and search screens is found in the
            // activity's fragment manager under those tags, so either, both or neither may receive
            // it.
            1 -> {
                val host = target as HomeActivity
                val event = value as Event<Float>?
                val defaultCode = HomeActivity.DEFAULT_CODE
                // A null or already-handled event is ignored.
                if (event!= null && !event.isAlreadyHandled) {
                    val amount: Float = event.data
                    val menu = host.supportFragmentManager.findFragmentByTag("MenuFragment")
                    val search = host.supportFragmentManager.findFragmentByTag("SearchItemFragment")
                    if (menu is MenuFragment) {
                        menu.showSavedAmount(amount)
                    }
                    if (search is SearchItemFragment) {
                        search.updateSavedAmount(amount)
                    }
                }
            }
            // Kind 2: the value must be non-null, because the cast is to a non-nullable type and a
            // null emission throws.
            2 -> {
                DeliveryPickupFragment.applyQrConfigErrors(target as DeliveryPickupFragment, value as QRConfigErrors)
            }
            3 -> {
                val fragment = target as LocationFragment
                var controller2 = value as Event<*>
                // Kind 3: progress is hidden for every emission, but the failure is handed on only
                // when the event is unhandled.
                fragment.hideProgress()
                if (!controller2.isAlreadyHandled) {
                    val failureResponse = controller2.peekContent() as FailureResponse
                    fragment.handleFailureResponse(failureResponse)
                }
            }
            // Kind 4: stores the raw string, null included, replacing any earlier value.
            4 -> {
                (target as DineInFragment).lastQrData = value as String?
            }
            5 -> {
                val host = target as CartFragment
                val event = value as Event<Boolean>?
                if (event != null && !event.isAlreadyHandled) {
                    // Kind 5: the dialog opens only for an unhandled event whose payload is true.
                    // Each text is read from preferences and falls back to a localized resource
                    // when its key is absent.
                    if (event.data) {
                        DialogHelper.showMinimumAmountActionDialog(
                            host.requireActivity(),
                            CartRetryCallback(host),
                            PrefManager.getInstance().preferences.getString(
                                "CART_DROP_TITTLE",
                                Localizer.getInstance(App.appContext).getString(R.string.cart_drop_title)
                            ),
                            PrefManager.getInstance().preferences.getString(
                                "CART_DROP_MESSAGE",
                                Localizer.getInstance(App.appContext).getString(R.string.on_changing_to_this_location_menu_price_may_varies)
                            ),
                            PrefManager.getInstance().preferences.getString(
                                "CART_DROP_YES_BUTTON_TXT",
                                Localizer.getInstance(App.appContext).getString(R.string.proceed)
                            ),
                            PrefManager.getInstance().preferences.getString(
                                "CART_DROP_NO_BUTTON_TXT",
                                Localizer.getInstance(App.appContext).getString(R.string.cancel)
                            ),
                            true
                        )
                    }
                }
            }
            // Kind 6: the list itself is not used, so any emission, including null, resets the
            // saved cards.
            6 -> {
                val controller = target as CheckOutFragment
                value as List<*>?
                CheckOutFragment.resetSavedCards(controller)
            }
            // Kind 7: on success the data must be a Data instance and is wrapped in a new Event on
            // dataEvent; otherwise the failure response is wrapped in a new Event on failureEvent.
            7 -> {
                val controller = target as CheckOutViewModel
                val result: Result<*> = value as Result<*>
                if (result.isSuccessful) {
                    val data = result.data as Data
                    controller.dataEvent.setValue(Event(data))
                } else {
                    controller.failureEvent.setValue(Event(result.failureResponse))
                }
            }
            // Kind 8: works like kind 7, but the success payload may be null and is set directly,
            // without an Event wrapper.
            8 -> {
                val controller:CouponViewModel = target as CouponViewModel
                val result: Result<*> = value as Result<*>
                if (result.isSuccessful) {
                    controller.promotions.setValue(result.data as PromotionModel?)
                } else {
                    controller.failureEvent.setValue(Event(result.failureResponse))
                }
            }
            // Kind 9: the value must be non-null.
            9 -> {
                val fragment = target as CustomizeItemsFragmentMenu
                val itemCart = value as DetailProductCustomizationCart
                val default_id = CustomizeItemsFragmentMenu.DEFAULT_ID
                fragment.resetPressed = itemCart.isReset
                val isFromCartScreen = itemCart.isFromCartScreen
                fragment.carts = itemCart.cart
                fragment.cartId = itemCart.cartId
                // On a reset the existing customization details are kept; otherwise they are
                // overwritten. Cart, cart id and the reset flag above are copied on every
                // emission.
                if (!itemCart.isReset) fragment.customizationDetails = itemCart.customizationDetailRawInterfaces
               
            }
            // Kind 10: feedback mode is turned off and the rating applied only when an unhandled
            // event carries non-null feedback.
            10 -> {
                val host = target as TrackOrderStatusFragment
                val event = value as Event<RatingFeedback>?
                if (event  != null && !event.isAlreadyHandled) {
                    if (event.data != null) {
                        host.setFeedbackMode(false)
                        host.applyRatingFeedback(event.peekContent())
                    }
                }
            }
            11 -> {
                val host = target as ProfileFragment
                val event = value as Event<UserModel>?
                val default_tab = ProfileFragment.STATE
                // Kind 11: the event must be non-null, since it is dereferenced with !!. Progress
                // is hidden first, whatever the content.
                host.hideProgress()
                if (event!!.data != null) {
                    host.refreshProfileInfo()
                    host.showProfileScene()
                    host.updateAddNumberState()
                }
                // A pending save request is used up once. The flag is cleared before the loyalty
                // profile update is sent, with only the user's name set.
                if (host.saveRequested && event.peekContent() != null) {
                    host.saveRequested = false
                    host.loyaltyViewModel.updateMemberProfile(
                        LoyaltyUpdateProfileRequestModel(
                            null,
                            event.peekContent()!!.name,
                            null
                        )
                    )
                }
            }
            // Kind 12: the event, possibly null, is passed unchanged to the fragment's helper.
            12 -> {
                OrderDetailsFragment.handleFailure(
                    target  as OrderDetailsFragment,
                    value as Event<FailureResponse>?
                )
            }
            13 -> {
                val fragment = target as SideMenuBaseFragment
                val data = value as NutritionData
                val defaultPosition = SideMenuBaseFragment.DEFAULT_POSITION
                fragment.hideLoading()
                // Kind 13: loading is hidden first; only a non-empty url is then opened with a
                // view intent.
                if (!CartTextFormatter.isEmpty(data.url)) fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            data.url
                        )
                    )
                )
            }
            14 -> {
                val controller = target as OnBoardingFragment
                val event4 = value as Event<FailureResponse>?
                if (event4 != null && !event4.isAlreadyHandled) {
                    controller.hideLoading()

                    // Codes 100 and 103 show just the failure message; any other code shows the
                    // whole failure object.
                    if (100 == event4.peekContent()!!.code || 103 == event4.peekContent()!!.code) {
                        controller.showErrorMessage(event4.data!!.message)
                    } else {
                        controller.showFailure(event4.data)
                    }
                }
            }
            // Kind 15: a non-null config is forwarded to the fragment's host when a host is set; a
            // null config does nothing.
            15 -> {
                val fragment = target as SplashVideoFragment
                val config = value as LoyaltyConfigResponse?
                if (config != null) {
                    fragment.host?.onLoyaltyConfigLoaded(config)
                } else {
                    val zero = SplashVideoFragment.ZERO
                }
            }
            16 -> {
                val fragment = target as TrackOrderStatusFragment
                val orderViewEvent = value as Event<Result<*>?>?
                if (orderViewEvent != null && !orderViewEvent.isAlreadyHandled) {
                    fragment.hideProgress()
                    val result = orderViewEvent.data as Result<*>
                    // Kind 16: success needs both the successful flag and status 200. A failed
                    // result with no failure response shows nothing beyond hiding progress.
                    if (result.isSuccessful && result.statusCode == 200) {
                        fragment.showFeedbackThanks()
                        fragment.saveRatingFeedback(false, true)
                    } else if (result.failureResponse != null) {
                        fragment.showErrorMessage(result!!.failureResponse!!.message)
                    }
                }
            }
            else -> {
                // Any other kind fills the inbox. The list must really be an ArrayList, or the
                // cast below throws.
                val controller = target as InboxController
                val messages = value as List<CTInboxMessage?>
                val default_inbox_id = InboxController.DEFAULT_INBOX_ID
                val inboxView = controller.inboxView
                if (inboxView != null) {
                    // New messages are appended to those already shown. The adapter then redraws
                    // all rows and the empty state is recomputed; nothing happens while the inbox
                    // view is null.
                    inboxView.messages.addAll(messages as ArrayList<CTInboxMessage>)
                    val adapter = inboxView.adapter
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }
                    inboxView.updateEmptyState()
                }
            }
        }
    }

}
