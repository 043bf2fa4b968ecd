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

import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.AsyncCall
import app.core.data.util.tracking.analytics.CartDataAction
import app.core.data.util.tracking.analytics.CartEventObserver
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CompletableSourceBuilder
import app.core.data.util.tracking.analytics.CompletionAction
import app.core.data.util.tracking.analytics.CouponAnalytics
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.shared.lib.common.util.LiveDataObserver
import app.core.data.util.tracking.analytics.ResultCombiner
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SchedulerProvider
import app.core.data.util.tracking.analytics.UpsellResultObserver

/**
 * Observes cart LiveData. Type 0 handles a cart validation event; any other type treats the data
 * as a progressive coupon response.
 */
class CartChangeObserver(val fragment: CartFragment,
                         val type: Int) : LiveDataObserver {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val event = data as Event<*>?
                if (fragment.isAdded) {
                    // Each event is processed once; events already handled are skipped.
                    if (event == null || event.isAlreadyHandled) {
                        return
                    }
                    val cartValidationRes = event.data as CartValidationResModel?
                    //checking if there is pending offer and no cascade options
                    fragment.idsPoll.poll()
                    if (fragment.idsPoll.size > 0) {
                        fragment.idsPoll.clear()
                        if (fragment.progressDialog) {
                            fragment.showProgress()
                        }
                        fragment.validateCart()
                    }
                    else {
                        fragment.updateCartItems(cartValidationRes, fragment.cartItems)
                        // load the menu prices and upsell products together and publish them for the cart
                        val viewModel = fragment.viewModel
                        val cartItems = fragment.cartItems
                        val upsellData = ResultLiveData<Any>()
                        val repository = viewModel.repository
                        val priceConfigModel = repository.appComponent.prefs.getPriceConfig()
                        val appComponent = repository.appComponent
                        // The upsell category falls back to 8 when unset. A value of 0 switches
                        // off the price and upsell requests, but upsellData is still observed.
                        val upsellCategoryId = appComponent.prefs.sharedPreferences.getInt("UPSELL_CATEGORY_ID", 8)
                        if (priceConfigModel != null && upsellCategoryId != 0) {
                            val dataManager = appComponent.dataManager
                            val menuPrices = DPODAdpRepo(dataManager)
                                    .hitMenuPriceApi(priceConfigModel.priceConfig, upsellCategoryId)
                            val upsellProducts = MenuADPRepo(dataManager)
                                    .getUpsellProducts("KFC", repository.getCountryId(), repository.getStoreId(), "app",
                                            repository.getOrderMode(),
                                            repository.getSelectedAddress(null, false).addressSubType, "v20")
                            val scheduler = SchedulerProvider.io
                            // Both requests run on the io scheduler and are combined, so the
                            // result is published only after both complete.
                            AsyncCall.zip(menuPrices.subscribeOn(scheduler), upsellProducts.subscribeOn(scheduler), ResultCombiner(12))
                                    .subscribe(UpsellResultObserver(viewModel, upsellData, cartItems))
                        }
                        upsellData.observe(fragment.viewLifecycleOwner, CartEventObserver(fragment, 1))
                        if (fragment.progressDialog) {
                            fragment.refreshCartView()
                            fragment.hideProgress()
                        }
                        fragment.updatePriceDetails(false, cartValidationRes)
                        fragment.updateCouponView()
                        if (!CartTextFormatter.isEmpty(fragment.couponCode)) {
                            val couponPosition = fragment.couponPosition
                            if (couponPosition != -1) {
                                val cartValidation = fragment.cartValidation
                                val couponCode = fragment.couponCode
                                // cartValidationRes is asserted non-null here, so a coupon code
                                // with a null validation result throws.
                                val couponStatus = if (cartValidationRes!!.couponApplied == 1) "valid" else "invalid"
                                val analyticsComponent = fragment.viewModel.repository.appComponent
                                val address = analyticsComponent.prefs.getSavedAddress()
                                val customerId = analyticsComponent.prefs.getCustomerId()
                                val sessionId = analyticsComponent.prefs.getSessionId()
                                AnalyticsEvents.logCouponApplied(sessionId, cartValidation, couponPosition, "Cart", customerId,
                                        address, couponCode, "clicked_from_list", couponStatus)
                                CouponAnalytics.trackCouponSelection("clicked_from_list", sessionId, couponCode, customerId,
                                        couponPosition, cartValidation, "Cart")
                                // Resets the position so the list-click analytics are sent only
                                // once per selection.
                                fragment.couponPosition = -1
                            }
                            fragment.viewModel.trackCouponResult("Cart",
                                    fragment.couponCode,
                                    if (cartValidationRes!!.couponApplied == 1) "valid" else "invalid",
                                    fragment.couponSource)
                        }
                        // Replays a view-cart click that came in while validation was pending.
                        if (fragment.pendingViewCartClick) {
                            fragment.pendingViewCartClick = false
                            fragment.clViewCart.performClick()
                        }
                        val couponBanner = fragment.couponBanner
                        if (couponBanner != null)
                            couponBanner.isFirstVisit = true
                        var couponValidationEnum: CouponValidationEnum? = null
                        // No coupon code or no validation counts as no coupon and resets the
                        // loyalty pending count to zero.
                        if (CartTextFormatter.isEmpty(fragment.couponCode) || fragment.cartValidation == null) {
                            fragment.viewModel.pendingCount = 0
                            couponValidationEnum = CouponValidationEnum.NO_COUPON
                        } else {
                            val deal: Deal? = PrefManager.getInstance().getSelectedDeal()
                            // Applied means valid. An unapplied coupon counts as a surprise
                            // invalid coupon when the selected deal has isSupriseCoupon equal to
                            // 1, and as a plain invalid coupon otherwise.
                            couponValidationEnum =
                                    if (fragment.cartValidation.couponApplied == 1) CouponValidationEnum.VALID_COUPON else if (deal != null && deal.isSupriseCoupon == 1) CouponValidationEnum.SURPRISE_INVLID_COUPON else CouponValidationEnum.INVALID_COUPON
                            if (fragment.cartValidation.deal != null) fragment.viewModel.pendingCount =
                                    fragment.cartValidation.deal.loyaltyStatus
                        }
                        // An invalid coupon clears the pop-up selection both globally and on the
                        // fragment, and the adapter is refreshed with no pop-up.
                        if (couponValidationEnum == CouponValidationEnum.INVALID_COUPON || couponValidationEnum == CouponValidationEnum.SURPRISE_INVLID_COUPON) {
                            AppComponent.getInstance().cartData.popUpSelection = null
                            fragment.popUpSelection = null
                            fragment.cartAdapter.setData(fragment.cartItems,
                                    fragment.recommendations,
                                    fragment.couponCode,
                                    fragment.cartValidation,
                                    null,
                                    fragment.viewModel.remainingForDiscount,
                                    fragment.cartSummary,
                                    fragment.rewardPoints,
                                    fragment.loyaltyInfo.isLoyaltyUser(),
                                    fragment.selectedStore,
                                    fragment.progressiveCouponViewModel.recommendedCoupon)
                        }
                        if (fragment.couponCode.equals("")) {
                            fragment.viewModel.repository.refreshCart()
                        } else if (fragment.cartValidation != null && fragment.cartValidation.discountDeal != null && fragment.cartValidation.couponApplied == 0) {
                            fragment.viewModel.repository.refreshCart()

                            // discount item failed and nothing was removed from the cart
                            if (!fragment.hasDeletedItems()
                                    && fragment.cartValidation.discounItemFailure == 1
                                    && fragment.findDiscountItemIndex(fragment.cartValidation) == -1) {
                                fragment.showProgress()
                                fragment.openDiscountCategory(fragment.cartValidation.discountDeal.categoryId)
                            }
                        }
                        if (fragment.getActivity() != null) {
                            val currentFragment = fragment.activity!!
                                    .supportFragmentManager
                                    .findFragmentById(R.id.fl_full_menu_container)
                            // push the validated cart to the checkout screen when it is showing
                            if (fragment.rewardSelected
                                    && currentFragment is CheckOutFragment) {
                                fragment.hideProgress()
                                fragment.viewModel.cartUpdateEvent.setValue(Event(fragment.cartValidation))
                            }
                        }
                        // The validated cart is stored in the background only on the first update,
                        // because the flag is set before the store call.
                        if (!fragment.miniCartUpdated) {
                            fragment.miniCartUpdated = true
                            // store the validated cart in the background
                            val cartDataAction = CartDataAction(cartValidationRes, 4)
                            val completable = CompletableSourceBuilder(cartDataAction).subscribeOn(SchedulerProvider.io)
                            val completionAction = CompletionAction(12)
                            val errorConsumer = ErrorConsumer(16)
                            completable.subscribe(CallbackCompletableObserver(errorConsumer, completionAction))
                        }
                        val progressiveViewModel = fragment.progressiveCouponViewModel
                        if (progressiveViewModel != null) {
                            // apply coupon for a User Interact Threshold
                            val cartValidation = fragment.cartValidation
                            var isCouponApplied = false
                            if (cartValidation != null) {
                                val orderLoyaltyCoupon: String =
                                        (progressiveViewModel.repository.dataSource.prefs.getCOUPON_CODE())
                                // Applies the loyalty coupon saved in prefs only when it equals
                                // both the coupon used in this validation and the recommended
                                // coupon's parent promo code.
                                if (!CartTextFormatter.isEmpty(orderLoyaltyCoupon) && !CartTextFormatter.isEmpty(
                                                cartValidation.usedCouponCode) && orderLoyaltyCoupon == cartValidation.usedCouponCode) {
                                    // With no coupon selected yet, the deal's coupon id is stored
                                    // as the selection before applying; otherwise the existing
                                    // selection is applied again.
                                    if (cartValidation.deal != null && CartTextFormatter.isEmpty(
                                                    progressiveViewModel.getSelectedCouponId()) && progressiveViewModel.recommendedCoupon?.parentPromo != null && orderLoyaltyCoupon ==
                                                    progressiveViewModel.recommendedCoupon?.parentPromo?.couponCode) {
                                        progressiveViewModel.setSelectedCouponId(cartValidation.deal.couponId)
                                        progressiveViewModel.applyCoupon(cartValidation.deal.couponId,
                                                true,
                                                false,
                                                cartValidation.couponApplied == 1)
                                        isCouponApplied = true
                                    } else if (cartValidation.deal != null && !CartTextFormatter.isEmpty(
                                                    progressiveViewModel.getSelectedCouponId()) && progressiveViewModel.recommendedCoupon?.parentPromo != null && orderLoyaltyCoupon ==
                                                    progressiveViewModel.recommendedCoupon?.parentPromo?.couponCode) {
                                        progressiveViewModel.applyCoupon(progressiveViewModel.getSelectedCouponId(),
                                                true,
                                                false,
                                                cartValidation.couponApplied == 1)
                                        isCouponApplied = true
                                    }
                                }
                            }
                            // The adapter is refreshed only when a coupon was applied above.
                            if (isCouponApplied) {
                                fragment.cartAdapter.setData(fragment.cartItems,
                                        fragment.recommendations,
                                        fragment.couponCode,
                                        fragment.cartValidation,
                                        fragment.popUpSelection,
                                        fragment.viewModel.remainingForDiscount,
                                        fragment.cartSummary,
                                        fragment.rewardPoints,
                                        fragment.loyaltyInfo.isLoyaltyUser(),
                                        fragment.selectedStore,
                                        fragment.progressiveCouponViewModel.recommendedCoupon)
                            }
                        }
                    }
                }
            }
            else ->{
                val event = data as Event<*>?
                if (event != null && !event.isAlreadyHandled) {
                    val getAttributesModel = event.data as ProgressiveCouponResponse?
                    if (fragment.cartAdapter != null && getAttributesModel != null && getAttributesModel.getPromoList() != null
                                    && !getAttributesModel.getPromoList().isEmpty()) {
                        fragment.cartAdapter.setData(fragment.cartItems,
                                fragment.recommendations,
                                fragment.couponCode,
                                fragment.cartValidation,
                                fragment.popUpSelection,
                                fragment.viewModel.remainingForDiscount,
                                fragment.cartSummary,
                                fragment.rewardPoints,
                                fragment.loyaltyInfo.isLoyaltyUser(),
                                fragment.selectedStore,
                                getAttributesModel)
                    }
                }
            }
        }
    }
}
