/*
 * Lets one LiveData observer class serve many screens: kind selects a branch, and that branch
 * casts target to the one type it expects. A target and kind that don't match throw
 * ClassCastException on the first emission. Most branches that take an Event act only while
 * isAlreadyHandled is false. Kinds 1, 3, 9 and 11 pass the raw value to a static helper on the
 * screen and leave that check to it.
 */
package app.core.data.util.tracking.analytics

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.menu.MenuFragment
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment
import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment
import com.sydevan.me.ui.home.profile.ProfileFragment
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment
import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.config.ValidationError
import java.util.stream.IntStream

/**
 * Any kind outside 0 to 12 falls to the inbox branch, so an unused number still needs an
 * InboxController target.
 */
class MultiScreenObserver(val target: Any, val kind: Int) : LiveDataObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val target = target as HomeActivity
                val event = value as Event<Int>?
                if (event != null && !event.isAlreadyHandled) {
                    val count = event.data as Int
                    // Each fragment is looked up by tag on every update; a fragment that isn't
                    // attached returns null, fails the is-check and is skipped, so the count
                    // reaches only the screens that are present.
                    val menuFragment = target.supportFragmentManager.findFragmentByTag("MenuFragment")
                    val homeFragment = target.supportFragmentManager.findFragmentByTag("HomeFragment")
                    val searchFragment = target.supportFragmentManager.findFragmentByTag("SearchItemFragment")
                    if (menuFragment is MenuFragment) {
                        menuFragment.showCartItemCount(count)
                    }
                    if (homeFragment is HomeFragment) {
                        homeFragment.updateCartCount(count)
                    }
                    if (searchFragment is SearchItemFragment) {
                        searchFragment.updateItemCount(count)
                    }
                }
            }

            1 -> {
                val target = target as DineInFragment
                val event = value as Event<FailureResponse>?
                DineInFragment.onPickupLocationsLoaded(target, event)
            }

            2 -> {
                val target = target as MenuViewModel
                // A null quantity counts as 0. For example, 3 with a CartStore extra item posts 4,
                // while 0 stays 0 even when an extra item exists.
                val quantity = value as Int?
                var count = quantity ?: 0
                // A non-empty count gets one more when the cart store holds an extra item
                if (count > 0) {
                    count += if (CartStore.getInstance().extraItem != null) 1 else 0
                }
                // Each post uses a new Event, so observers of cartQuantityEvent see it as not yet
                // handled.
                target.cartQuantityEvent.setValue(Event(count))
            }

            3 -> {
                val target = target as CartFragment
                val quantity = value as Event<Int>?
                CartFragment.handleItemCount(target, quantity)
            }

            4 -> {
                val target = target as CheckOutFragment
                val event = value as Event<*>?
                if (event != null && !event.isAlreadyHandled) {
                    // The validation result is stored before the submit and refresh calls that
                    // follow it.
                    target.cartValidation = event.data as CartValidationResModel?
                    target.submitCartValidation()
                    target.refreshOrderSummary()
                    target.refreshViews()
                }
            }

            5 -> {
                val target = target as TrackOrderFragment
                val event = value as Event<FailureResponse?>?
                if (event != null && !event.isAlreadyHandled) {
                    target.handleFailureResponse(event.data as FailureResponse?)
                }
            }

            6 -> {
                val target = target as TrackOrderStatusFragment
                val event = value as Event<OrderInfo?>?
                if (event != null && !event.isAlreadyHandled) {
                    target.hideProgress()
                    // With an empty payload the progress is hidden and nothing else happens: no
                    // view update and no tracking call.
                    if (event.peekContent() != null) {
                        target.order = event.data as OrderInfo?
                        target.updateViewsFromOrder()
                        val userId = PrefManager.getInstance().getUserId()
                        val orderInfo = target.order!!
                        // Status mapping, for example: DELIVERED sends "COMPLETED". Any other
                        // status, or a null status, sends the PENDING constant's name, while the
                        // raw status name goes separately.
                        AnalyticsEvents.sendRiderTracking(
                            userId, "track_order", "track_order", "ALMPPage", "View", orderInfo, null,
                            if (orderInfo.status?.name == OrderInfo.OrderStatus.DELIVERED.name) "COMPLETED"
                            else OrderInfo.OrderStatus.PENDING.name,
                            null, orderInfo.status?.name,
                            orderInfo.orderDisplayNumber
                        )
                    }
                }
            }

            7 -> {
                val target = target as ProfileFragment
                val event = value as Event<FailureResponse?>?
                target.profileViewModel.loadingState.setValue(false)
                target.hideProgress()
                if (event != null && !event.isAlreadyHandled) {
                    target.handleFailureResponse(event.data as FailureResponse?)
                }
            }

            8 -> {
                val target = target as ApiResultViewModel
                val result = value as Result<*>
                // On success the whole Result is forwarded. On failure only the message is copied
                // onto the view model's existing failureResponse object, so every error event
                // carries that same instance.
                if (result.isSuccessful) {
                    target.resultLiveData.setValue(result)
                } else {
                    val message = result.failureResponse.message
                    val failureResponse = target.failureResponse
                    failureResponse.message = message
                    target.errorEvent.setValue(Event(failureResponse))
                }
            }

            9 -> {
                val target = target as OrderDetailsFragment
                val event = value as Event<*>?
                OrderDetailsFragment.bindOrderInfo(target, event)
            }

            10 -> {
                val target = target as SideMenuBaseFragment
                val failureResponse = value as FailureResponse?
                target.hideProgress()
                if (failureResponse != null) {
                    target.handleFailureResponse(failureResponse)
                }
            }

            11 -> {
                val target = target as OnBoardingFragment
                val validationError = value as ValidationError?
                OnBoardingFragment.handleValidationError(target, validationError)
            }

            12 -> {
                val target = target as CreateProfileFragment
                val failure = value as FailureResponse?
                target.hideProgress()
                // The failure's message is shown right after the progress is hidden.
                target.showMessage(failure!!.message)
            }

            else -> {
                val recyclerView = target as InboxController
                val inboxMessage = value as CTInboxMessage

                val inboxView = recyclerView.appInboxView
                if (inboxView != null) {
                    val messages = inboxView.inboxMessages
                    // Finds the first position whose messageId matches the incoming message, or -1
                    // when none does. For example, ids [a, b, c] with an incoming b give 1.
                    val index = IntStream.range(0, messages.size)
                        .filter { i -> messages[i].messageId == inboxMessage.messageId }
                        .findFirst()
                        .orElse(-1)
                    // Swap in the updated message at its position and refresh that row
                    if (index > -1 && index < messages.size) {
                        // Removing then inserting at the same index keeps the list size and the
                        // order of the other messages.
                        messages.removeAt(index)
                        messages.add(index, inboxMessage)
                        // When the adapter is null the list still changes, but no row refresh is
                        // sent.
                        inboxView.inboxAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
