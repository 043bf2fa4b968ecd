/*
 * Observes cart LiveData for a CartFragment, with type choosing the branch: 0 handles cart
 * validation answers, any other value handles progressive coupon responses. A validation answer is
 * dropped when already handled, and a stale one starts a new validation. Otherwise it updates
 * rows, pricing, coupon and loyalty state, fetches menu prices and upsell products, logs coupon
 * analytics, reloads the cart or forwards it to checkout, stores the cart data in the background
 * and may reapply a progressive coupon. Nearly all state read and written lives on the fragment
 * and its view models.
 */
package com.sydevan.me.ui.home.menu.cart

import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.cart.CartConstants.CouponValidationEnum
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.kfc.oman.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.promotions.Deal
import com.torlevex.api.repo.DPODAdpRepo
import com.torlevex.api.repo.MenuADPRepo

import io.reactivex.internal.observers.CallbackCompletableObserver

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import app.core.data.util.tracking.analytics.AnalyticsLogger
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.CartDataAction
import app.core.data.util.tracking.analytics.CartRepository
import app.core.data.util.tracking.analytics.CartEventObserver
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CompletableSourceBuilder
import app.core.data.util.tracking.analytics.CompletionAction
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.data.util.tracking.analytics.LiveDataObserver
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SchedulerProvider
import app.core.data.util.tracking.analytics.UpsellResultObserver

/**
 * type 0 expects Event<CartValidationResModel>, any other type Event<ProgressiveCouponResponse>;
 * both casts accept null.
 */
class CartChangeObserver(val fragment: CartFragment,
                         val type: Int) : LiveDataObserver {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val event = data as Event<*>?
                if (fragment.isAdded) {
                    // A null or handled event is ignored, as is any answer arriving while the
                    // fragment is not added.
                    if (event == null || event.isAlreadyHandled) {
                        return
                    }
                    val cartValidationRes = event.data as CartValidationResModel?
                    //checking if there is pending offer and no cascade options
                    fragment.pendingUpdates.poll()
                    // an answer to rows the cart no longer has (sent before an edit was stored) is not shown: the rows are validated again
                    val sent = cartValidationRes?.sentRows?.map { listOf(it.id, it.quantity, it.customization) }
                    // Rows are compared in order as (id, quantity, customization) lists. Example:
                    // sent [(A,1,x)] against cart [(A,2,x)] differ, so pending updates are cleared
                    // and the cart is validated again. The same happens when another update is
                    // still queued after the poll above. A null sentRows skips the row comparison.
                    if (fragment.pendingUpdates.size > 0 || sent != null && sent != fragment.cartItems?.map { listOf(it.id, it.quantity, it.customization) }) {
                        fragment.pendingUpdates.clear()
                        // Progress is shown only outside the coupon flow, matching the hide in the
                        // other branch.
                        if (!fragment.couponFlag) {
                            fragment.showProgress()
                        }
                        fragment.validateCart()
                    }
                    else {
                        // The answer matches the current rows, so it is applied.
                        fragment.updateCartItems(cartValidationRes, fragment.cartItems)
                        // load the menu prices and upsell products together and publish them for the cart
                        val viewModel = fragment.viewModel
                        val cartItems = fragment.cartItems
                        val upsellData = ResultLiveData<Any>()
                        val repository = CartRepository(viewModel.dependencies.appComponent)
                        val priceConfigModel = repository.getPriceConfig()
                        val appComponent = repository.appComponent
                        // Default 8 when unset; a stored 0 turns the upsell fetch off.
                        val upsellCategoryId = appComponent.prefManager.preferences.getInt("UPSELL_CATEGORY_ID", 8)
                        if (priceConfigModel != null && upsellCategoryId != 0) {
                            val dataManager = appComponent.dataManager
                            // Both fetches need a price config; the !! makes a null observable
                            // from either repository throw.
                            val menuPrices = DPODAdpRepo(dataManager)
                                    .hitMenuPriceApi(priceConfigModel.priceConfig, upsellCategoryId)!!
                            val upsellProducts = MenuADPRepo(dataManager)
                                    .getUpsellProducts("KFC", repository.getCountry(), repository.getLanguage(), "app",
                                            repository.getMenuConfigId(),
                                            appComponent.prefManager.getServiceType() ?: "", "v20")!!
                            val scheduler = SchedulerProvider.io
                            // zip waits for one emission from each source, each subscribed on the
                            // io scheduler, and hands UpsellResultObserver a (prices, upsell) Pair
                            // together with upsellData and the cart rows.
                            Observable.zip(menuPrices.subscribeOn(scheduler), upsellProducts.subscribeOn(scheduler),
                                    BiFunction<Any, Any, Any> { prices, upsell -> Pair(prices, upsell) })
                                    .subscribe(UpsellResultObserver(viewModel, upsellData, cartItems))
                        }
                        // A new ResultLiveData is observed on each applied answer, even when no
                        // fetch was started, and its observer lives as long as the fragment's
                        // view.
                        upsellData.observe(fragment.viewLifecycleOwner, CartEventObserver(fragment, 1))
                        if (!fragment.couponFlag) {
                            fragment.enableViewCartInternal()
                            fragment.hideProgress()
                        }
                        // Pricing, coupon and loyalty earning update only with a payload; a null
                        // answer keeps the previous values.
                        if (cartValidationRes != null) {
                            fragment.updateCartPricing(false, cartValidationRes)
                            fragment.applyCouponFromModel(cartValidationRes)
                            fragment.fetchLoyaltyEarning(cartValidationRes, fragment.cartItems ?: emptyList())
                        }
                        if (!CartTextFormatter.isEmpty(fragment.couponCode)) {
                            val couponPosition = fragment.progressiveCouponPosition
                            // -1 means no coupon picked from the list is waiting to be logged;
                            // resetting it at the end logs each pick once.
                            if (couponPosition != -1) {
                                val cartValidation = fragment.cartValidation
                                val couponCode = fragment.couponCode
                                // A null validation result counts as an invalid coupon.
                                val couponStatus = if (cartValidationRes?.couponApplied == 1) "valid" else "invalid"
                                // Address, store id and customer id come from the stored
                                // preferences.
                                val analyticsComponent = fragment.viewModel.dependencies.appComponent
                                val address = analyticsComponent.prefManager.getSavedAddress()
                                val customerId = analyticsComponent.prefManager.getStoreId()
                                val sessionId = analyticsComponent.prefManager.getCustomerId()
                                AnalyticsLogger.logCouponApplied(sessionId, cartValidation, couponPosition, "Cart", customerId,
                                        address, couponCode, "clicked_from_list", couponStatus)
                                AnalyticsTracker.trackCouponApplied("clicked_from_list", sessionId, couponCode, customerId,
                                        couponPosition, cartValidation, "Cart")
                                fragment.progressiveCouponPosition = -1
                            }
                            // Runs for every answer with a coupon code, whether or not a list pick
                            // was logged above.
                            fragment.viewModel.trackCouponResult("Cart",
                                    fragment.couponCode,
                                    if (cartValidationRes?.couponApplied == 1) "valid" else "invalid",
                                    fragment.selectedDeal)
                        }
                        // A view-cart tap held back until validation is replayed once, then
                        // cleared.
                        if (fragment.viewClickPending) {
                            fragment.viewClickPending = false
                            fragment.clViewCart!!.performClick()
                        }
                        val couponBanner = fragment.addressViewModel
                        if (couponBanner != null)
                            couponBanner.isFirstVisit = true
                        // Uses the fragment's stored cartValidation, not the payload. Empty code
                        // or no validation gives NO_COUPON with pendingCount 0; couponApplied 1
                        // gives VALID_COUPON; otherwise a selected surprise deal gives
                        // SURPRISE_INVLID_COUPON, and anything else INVALID_COUPON.
                        var couponValidationEnum: CouponValidationEnum? = null
                        if (CartTextFormatter.isEmpty(fragment.couponCode) || fragment.cartValidation == null) {
                            fragment.viewModel.pendingCount = 0
                            couponValidationEnum = CouponValidationEnum.NO_COUPON
                        } else {
                            val deal: Deal? = PrefManager.getInstance().getSelectedDeal()
                            couponValidationEnum =
                                    if (fragment.cartValidation!!.couponApplied == 1) CouponValidationEnum.VALID_COUPON else if (deal != null && deal.isSupriseCoupon == 1) CouponValidationEnum.SURPRISE_INVLID_COUPON else CouponValidationEnum.INVALID_COUPON
                            // pendingCount follows the deal's loyaltyStatus only when a deal is
                            // present.
                            if (fragment.cartValidation!!.deal != null) fragment.viewModel.pendingCount =
                                    fragment.cartValidation!!.deal.loyaltyStatus
                        }
                        // For either invalid result free items are dropped from the shared cart
                        // data and the fragment, and the adapter is redrawn with null free items.
                        if (couponValidationEnum == CouponValidationEnum.INVALID_COUPON || couponValidationEnum == CouponValidationEnum.SURPRISE_INVLID_COUPON) {
                            AppComponent.getInstance().cartData.freeItems = null
                            fragment.freeItems = null
                            fragment.cartAdapter!!.updateCartData(fragment.cartItems,
                                    fragment.addOnsItem,
                                    fragment.couponCode,
                                    fragment.cartValidation,
                                    null,
                                    fragment.viewModel.addInstructionModel,
                                    fragment.goGreenConfigData,
                                    fragment.goGreenConfig,
                                    fragment.loyaltyOfferViewModel!!.isLoyaltyUser,
                                    fragment.potentialEarning,
                                    fragment.progressiveCouponViewModel!!.progressiveCouponResponse)
                        }
                        // No coupon: reload. A coupon with a discount deal that was not applied
                        // also reloads and may fetch the free category menu.
                        if (fragment.couponCode.equals("")) {
                            fragment.viewModel.dependencies.reloadCart()
                        } else if (fragment.cartValidation != null && fragment.cartValidation!!.discountDeal != null && fragment.cartValidation!!.couponApplied == 0) {
                            fragment.viewModel.dependencies.reloadCart()

                            // discount item failed and nothing was removed from the cart
                            if (!fragment.isItemRemoved
                                    && fragment.cartValidation!!.discounItemFailure == 1
                                    && !fragment.hasDiscountItem()) {
                                // Runs only if no item was removed, the discount item failed and
                                // the cart lacks a discount item, e.g. failure 1 with no discount
                                // row.
                                fragment.showProgress()
                                fragment.fetchFreeCategoryMenu(fragment.cartValidation!!.discountDeal.categoryId)
                            }
                        } else {
                            // no cart reload follows this answer, so no cart callback comes for
                            // handleCartItems to skip: the user's next change is validated
                            fragment.skipNextUpdate = false
                        }
                        // Pushes the validated cart to an open checkout screen when checkoutStep >
                        // 0 and the menu container holds CheckOutFragment; the !! needs a stored
                        // validation there.
                        if (fragment.getActivity() != null) {
                            val currentFragment = fragment.activity!!
                                    .supportFragmentManager
                                    .findFragmentById(R.id.fl_full_menu_container)
                            // push the validated cart to the checkout screen when it is showing
                            if (fragment.checkoutStep > 0
                                    && currentFragment is CheckOutFragment) {
                                fragment.hideProgress()
                                fragment.viewModel.cartUpdateEvent.setValue(Event(fragment.cartValidation!!))
                            }
                        }
                        // a later answer (e.g. at an address chosen from checkout) prices the rows as the first one does below
                        if (fragment.cartValidated) CompletableSourceBuilder(CartDataAction(cartValidationRes, 4))
                                .subscribeOn(SchedulerProvider.io).subscribe(CallbackCompletableObserver(ErrorConsumer(16), CompletionAction(12)))
                        // The first answer sets the flag and stores the cart data here; the
                        // statement above tested the flag first, so every answer stores the data
                        // exactly once.
                        if (!fragment.cartValidated) {
                            fragment.cartValidated = true
                            // store the validated cart in the background
                            val cartDataAction = CartDataAction(cartValidationRes, 4)
                            val completable = CompletableSourceBuilder(cartDataAction).subscribeOn(SchedulerProvider.io)
                            val completionAction = CompletionAction(12)
                            val errorConsumer = ErrorConsumer(16)
                            // RxJava runs ErrorConsumer(16) on failure and CompletionAction(12) on
                            // completion.
                            completable.subscribe(CallbackCompletableObserver(errorConsumer, completionAction))
                        }
                        val progressiveViewModel = fragment.progressiveCouponViewModel
                        if (progressiveViewModel != null) {
                            // apply coupon for a User Interact Threshold
                            val cartValidation = fragment.cartValidation
                            var isCouponApplied = false
                            if (cartValidation != null) {
                                // Missing stored coupon code becomes empty, which fails the checks
                                // below.
                                val orderLoyaltyCoupon: String =
                                        (progressiveViewModel.repository.appComponent.prefManager.getCouponCode() ?: "")
                                // Reapplying needs the stored loyalty coupon to equal both the
                                // coupon used in this validation and the parent promo's code, with
                                // a deal present.
                                if (!CartTextFormatter.isEmpty(orderLoyaltyCoupon) && !CartTextFormatter.isEmpty(
                                                cartValidation.usedCouponCode) && orderLoyaltyCoupon == cartValidation.usedCouponCode) {
                                    if (cartValidation.deal != null && CartTextFormatter.isEmpty(
                                                    progressiveViewModel.getSelectedCouponId()) && progressiveViewModel.progressiveCouponResponse?.parentPromo != null && orderLoyaltyCoupon ==
                                                    progressiveViewModel.progressiveCouponResponse?.parentPromo?.couponCode) {
                                        // With no selected coupon id the deal's couponId is
                                        // selected and applied; when one is already selected it is
                                        // applied again instead. The last argument passes whether
                                        // the server applied the coupon.
                                        progressiveViewModel.setSelectedCouponId(cartValidation.deal.couponId)
                                        progressiveViewModel.applyCoupon(cartValidation.deal.couponId,
                                                true,
                                                false,
                                                cartValidation.couponApplied == 1)
                                        isCouponApplied = true
                                    } else if (cartValidation.deal != null && !CartTextFormatter.isEmpty(
                                                    progressiveViewModel.getSelectedCouponId()) && progressiveViewModel.progressiveCouponResponse?.parentPromo != null && orderLoyaltyCoupon ==
                                                    progressiveViewModel.progressiveCouponResponse?.parentPromo?.couponCode) {
                                        progressiveViewModel.applyCoupon(progressiveViewModel.getSelectedCouponId(),
                                                true,
                                                false,
                                                cartValidation.couponApplied == 1)
                                        isCouponApplied = true
                                    }
                                }
                            }
                            // The adapter is redrawn only after a reapply, with the current free
                            // items.
                            if (isCouponApplied) {
                                fragment.cartAdapter!!.updateCartData(fragment.cartItems,
                                        fragment.addOnsItem,
                                        fragment.couponCode,
                                        fragment.cartValidation,
                                        fragment.freeItems,
                                        fragment.viewModel.addInstructionModel,
                                        fragment.goGreenConfigData,
                                        fragment.goGreenConfig,
                                        fragment.loyaltyOfferViewModel!!.isLoyaltyUser,
                                        fragment.potentialEarning,
                                        fragment.progressiveCouponViewModel!!.progressiveCouponResponse)
                            }
                        }
                    }
                }
            }
            else ->{
                // Any type other than 0 lands here.
                val event = data as Event<*>?
                if (event != null && !event.isAlreadyHandled) {
                    // Redraws only when an adapter exists and the response has a non-empty
                    // promoList, passing this response rather than the view model's.
                    val getAttributesModel = event.data as ProgressiveCouponResponse?
                    if (fragment.cartAdapter != null && getAttributesModel != null && getAttributesModel.promoList != null
                                    && !getAttributesModel.promoList!!.isEmpty()) {
                        fragment.cartAdapter!!.updateCartData(fragment.cartItems,
                                fragment.addOnsItem,
                                fragment.couponCode,
                                fragment.cartValidation,
                                fragment.freeItems,
                                fragment.viewModel.addInstructionModel,
                                fragment.goGreenConfigData,
                                fragment.goGreenConfig,
                                fragment.loyaltyOfferViewModel!!.isLoyaltyUser,
                                fragment.potentialEarning,
                                getAttributesModel)
                    }
                }
            }
        }
    }
}
