/*
 * Handles two LiveData streams for the checkout screen, chosen by evenType: 0 carries cart
 * validation results and any other value carries loyalty potential-earning results. A validation
 * event is stored on the fragment and may open a coupon or review-cart popup. It then either
 * places the order or refreshes the checkout views, prices and payment options. The
 * pendingRequests queue shared with the fragment decides which, since one entry is polled per
 * validation and any entry left over means an order placement was waiting. A potential-earning
 * event shows the earning when the store is enabled, or otherwise hides it and may open a store
 * dialog.
 */
package com.sydevan.me.ui.home.menu.checkout

import app.core.data.util.tracking.analytics.LocaleManager

import app.core.data.util.tracking.analytics.WindowUtils

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.DialogHelper
import com.kfc.oman.R
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.cartModel.CartValidationResModel

import java.util.ArrayDeque

import app.core.data.util.tracking.analytics.CartSyncHelper
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.LiveDataObserver

class CheckOutObserver(@JvmField val fragment: CheckOutFragment, @JvmField val evenType: Int) : LiveDataObserver {

    override fun onChanged(t: Any?) {

        when (evenType) {
            // Null or already handled events are dropped, so a redelivered event does not repeat
            // the dialogs, the order placement or the refresh.
            0 -> {
                val event: Event<CartValidationResModel?>? =
                    t as Event<CartValidationResModel?>?

                if (event == null || event.isAlreadyHandled) {
                    return
                }
                val eventData = event.data

                fragment.cartValidation = eventData
                fragment.applyCartValidation(fragment.cartValidation)
                fragment.isInstructionsEnabled = false

                // poll removes one queued request and returns null on an empty queue. For example,
                // with two entries queued one remains and the order is placed below, while with
                // one entry none remains and the refresh path runs.
                val requests: ArrayDeque<Int> = fragment.pendingRequests
                requests.poll()

                fragment.trackAddShippingInfo()

                fragment.submitCartValidation()
                // Popups are shown only while the fragment is added and its activity is not
                // finishing.
                if (fragment.cartValidation != null && fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing()) {
                    // A coupon code that was used but is reported as not applied opens the cart
                    // validation dialog. This happens only when fragment.dialog is null, so
                    // repeated validations do not open a second dialog.
                    if (!CartTextFormatter.isEmpty(fragment.cartValidation!!.usedCouponCode)
                        && fragment.cartValidation!!.couponApplied == 0
                    ) {
                        if (fragment.dialog == null) {
                            fragment.dialog = DialogHelper.showCartValidationDialog(
                                fragment.requireActivity(), fragment.getString(R.string.oops),
                                fragment.getString(R.string.review_cart_description),
                                fragment.getString(R.string.review_cart), ReviewCartListener(
                                    fragment
                                )
                            )

                        }

                    } else {
                        // Review cart pop-up
                        val reviewCartEnable: Boolean = fragment.cartValidation!!.isReviewCartEnable
                        val cartPopups = fragment.cartValidation!!.popUpDetail
                        // Builds the review-cart popup centered, 90% of the screen width and
                        // wrapping its content height; on a 1080 px wide screen it is 972 px wide.
                        if (reviewCartEnable) {
                            val context = fragment.container.getContext()
                            val language = fragment.checkoutViewModel.language
                            val dialog = Dialog(context)
                            dialog.setContentView(R.layout.dialog_cart_popup)
                            val window: Window? = dialog.window
                            val wlp = WindowUtils.prepareAttributes(0, window)
                            wlp.gravity = Gravity.CENTER
                            wlp.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
                            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
                            window!!.attributes = wlp
                            val tvMessage =
                                dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
                            val ivCta =
                                dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)!!
                            val tvHeader =
                                dialog.findViewById<AppCompatTextView>(R.id.tv_header)!!
                            // The header and button start with local strings and are replaced by
                            // server text when it is given. A language equal to En in any letter
                            // case picks the en text, and any other language picks the ar text.
                            tvHeader.text = context.getString(R.string.oops)
                            if (cartPopups.title != null) {
                                if (LocaleManager.instance == null) {
                                    LocaleManager.instance = LocaleManager()
                                }
                                if (language.equals("En", ignoreCase = true)) tvHeader.text =
                                    cartPopups.title.en else tvHeader.text =
                                    cartPopups.title.ar
                            }
                            if (cartPopups.description != null) {
                                if (LocaleManager.instance == null) {
                                    LocaleManager.instance = LocaleManager()
                                }
                                if (language.equals("En", ignoreCase = true)) tvMessage!!.text =
                                    cartPopups.description.en else tvMessage!!.text =
                                    cartPopups.description.ar
                            }
                            ivCta.isAllCaps = true
                            ivCta.text = context.getString(R.string.review_cart)
                            if (cartPopups.cta != null) {
                                if (LocaleManager.instance == null) {
                                    LocaleManager.instance = LocaleManager()
                                }
                                if (language.equals("En", ignoreCase = true)) ivCta.text =
                                    cartPopups.cta.en else ivCta.text =
                                    cartPopups.cta.ar
                            }
                            // The button only dismisses the popup, and touches outside it do not
                            // close it.
                            ivCta.setOnClickListener { v: View? -> dialog.dismiss() }
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    }
                }
                // A null validation result stops here, before the amounts are read.
                if (fragment.cartValidation == null) {
                    return
                }
                // Amounts and VAT are copied into the checkout views before updateCheckoutViews
                // redraws them, and this happens on both paths below.
                fragment.checkoutViewModel.checkoutViews.amountDistributions =
                    fragment.cartValidation!!.amounts
                fragment.checkoutViewModel.checkoutViews.vat =
                    fragment.cartValidation!!.vat
                fragment.updateCheckoutViews(fragment.checkoutViewModel.checkoutViews)
                // Requests still queued after the poll above mean an order was waiting on this
                // validation. In that case the queue is cleared and placeOrder runs instead of the
                // refresh steps.
                if (requests.size > 0) {
                    requests.clear()
                    fragment.placeOrder()
                } else {
                    fragment.checkoutViewModel.firstVisit = true
                    if (fragment.checkoutViewModel.checkoutViews != null && fragment.cartValidation != null && !CartTextFormatter.isEmpty(
                            fragment.cartValidation!!.hash
                        )
                    ) {
                        // Only a non-empty hash overwrites the cart hash, so an empty one keeps
                        // the previous value.
                        fragment.checkoutViewModel.checkoutViews.cartHash =
                            fragment.cartValidation!!.hash
                    }
                    val errorCode = CartSyncHelper.getValidationErrorCode(
                        fragment.cartValidation, fragment.cartItems
                    )
                    // This reads as errorCode != -1 || (isCartValid && hasCartChanged(...)); for
                    // example, with errorCode -1 and isCartValid false the review dialog is
                    // skipped. Any DialogHelper dialog still showing is dismissed before the
                    // review dialog opens.
                    if (errorCode != -1 || fragment.isCartValid && fragment.checkoutViewModel!!.hasCartChanged(
                            fragment.cardNumber, fragment.cartValidation,
                            fragment.cartOrigin
                        )
                    ) {
                        if (!DialogHelper.isNotShowing) {
                            DialogHelper.dismissDialog()
                        }
                        fragment.showCartReviewDialog(fragment.cartValidation)
                    }
                    fragment.refreshViews()
                    fragment.refreshOrderSummary()
                    PrefManager.getInstance()
                        .saveCartUpdatedAt(fragment.cartValidation!!.cartUpdatedAt)
                    fragment.updateCartItems(fragment.cartItems)
                    fragment.listener.handlePaymentOptionsEvent(fragment.cartValidation)
                    // Order details are loaded for the fragment's address and last order reference
                    // only while isLoading is set, behind the progress indicator.
                    if (fragment.isLoading) {
                        fragment.showProgress()
                        fragment.checkoutViewModel!!.loadOrderDetails(
                            fragment.addressId,
                            fragment.lastOrderRef
                        )
                    }
                    fragment.showCouponExhaustDialog(fragment.cartValidation)
                    fragment.checkoutViewModel.setRefreshing(false)
                }
            }
            else -> {
                // Null or already handled results, and results with no content, change nothing.
                val potentialEarningResponse: com.pelrolia.sdk.common.base_response.Event<LoyaltyPotentialEarningResponse?>? =
                    t as com.pelrolia.sdk.common.base_response.Event<LoyaltyPotentialEarningResponse?>?
                if (potentialEarningResponse != null) {
                    if (!potentialEarningResponse.isAlreadyHandled && potentialEarningResponse.peekContent() != null) {
                        // When the store is enabled, the response data is pushed to
                        // serviceChargeLiveData and the potential earning is shown.
                        if (potentialEarningResponse.peekContent()!!.isStoreEnabled) {
                            fragment.loyaltyRewards.serviceChargeLiveData.value = potentialEarningResponse.data
                            fragment.showPotentialEarning(
                                potentialEarningResponse
                                    .peekContent()
                            )
                        } else {
                            // The content here reports the store as disabled, so this check passes
                            // only while lightningStatus is true, and it then sets lightningStatus
                            // to false. For example, the first disabled result hides the earning
                            // and shows the not-applicable text, and a second disabled result
                            // finds lightningStatus false and changes nothing.
                            if (fragment.lightningStatus != potentialEarningResponse
                                    .peekContent()!!.isStoreEnabled
                            ) {
                                fragment.lightningStatus = false
                                fragment.llPotentialEarning.visibility = View.GONE
                                fragment.loyaltyRewards.serviceChargeLiveData.value = potentialEarningResponse.data
                                fragment.tvLoyaltyEarningNotApplicable.visibility =
                                    View.VISIBLE
                                // The store dialog and its event appear only when the loyalty view
                                // model asks for the location-disabled popup, and
                                // LoyaltyFailureListener receives the dialog's callbacks.
                                if (fragment.loyaltyViewModel.isShowLocationDisablePopUp()) {
                                    fragment.loyaltyViewModel
                                        .fireNonKfcLocationEvent(fragment.getString(R.string.store_not_enabled_error))
                                    LoyaltyDialogUtils.showStoreNotEnableFailureDialog(
                                        fragment.activity,
                                        fragment.getString(R.string.sorry),
                                        fragment.getString(R.string.store_not_enabled_error_checkout),
                                        fragment.getString(R.string.non_kfclub_location),
                                        fragment.getString(R.string.continue_checkout),
                                        true,
                                        true, LoyaltyFailureListener(fragment)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
