/*
 * Dispatches a click to one of nine behaviours chosen by the action code given at construction,
 * casting target to the type that branch expects. Codes 0 to 7 raise an add-on stepper's quantity,
 * select a payment method or open a bin-promotion dialog, play an explore menu zoom-out, go back
 * from saved cards, track and run a best-seller widget's call to action, cancel or dismiss a
 * dialog, and close a tooltip. Any other code treats target as a LoyaltyMorePointsViewHolder and
 * sends its message text to alertClicked. The listener keeps no state of its own, so everything it
 * changes lives in target. A target that does not match its code fails with ClassCastException at
 * click time.
 */
package app.core.data.util.tracking.analytics

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.ui.custonviews.AddOnsStepperView
import com.sydevan.me.ui.feedback.PaymentOptionAdapter
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.HomeWidgetsAdapter
import com.sydevan.me.ui.home.adapters.ExploreMenuAdapter
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment
import com.sydevan.me.ui.home.viewholders.BestSellerViewHolder
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.util.PaymentMethodSelectListener
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyMorePointsViewHolder
import com.torlevex.api.model.base.Event

/**
 * Click listener that performs one of several actions, selected by [action], on [target].
 */
open class ActionClickListener2(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val stepperView = target as AddOnsStepperView
                val addOnQuantityInput = stepperView.quantityObservable
                // The !! requires quantityObservable to already hold an event, and the current
                // quantity is read from that event's content through peekContent before any limit
                // is checked.
                val currentQuantity =
                    addOnQuantityInput.value!!.peekContent().quantity
                // Only products whose type id is "simple", in any case, are held to the shared
                // group limit; other types go straight to the per-item maxValue check.
                if (!EmptyStringChecker.isEmpty(stepperView.productTypeId)
                    && stepperView.productTypeId.equals("simple", ignoreCase = true)
                ) {
                    // Example: with groupMax 3 and groupCurrentTotal 3, a long toast shows the
                    // max-quantity text followed by 3, and the method returns without changing the
                    // quantity.
                    if (stepperView.groupCurrentTotal >= stepperView.groupMax) {
                        Toast.makeText(
                            stepperView.context,
                            String.format(
                                "%s %d",
                                stepperView.context.getString(R.string.max_quantity_added),
                                stepperView.groupMax
                            ),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return
                    }
                }
                // Example: with currentQuantity 2 and maxValue 5, a new Event(QuantityChange(3,
                // true)) is pushed; once the quantity reaches 5, a click does nothing.
                if (currentQuantity < stepperView.maxValue) {
                    addOnQuantityInput.onNext(Event(QuantityChange(currentQuantity + 1, true)))
                }
            }

            1 -> {
                val holder = target as PaymentOptionAdapter.ViewHolder
                val adapterPosition = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter row, so the click is
                // ignored instead of indexing methods with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val outer = holder.outer
                    val selectedMethodList = outer.methods
                    // Only methods whose active field is 1 react to clicks; other rows ignore
                    // them.
                    if (selectedMethodList[adapterPosition].active == 1) {
                        val deal = outer.deal
                        val paymentMethodSelectListener = outer.listener
                        // The method is selected directly unless the deal is a "binPromotion"
                        // coupon tied to a different payment method; that case falls through to
                        // the dialog branch.
                        if (deal == null || deal.couponType == null
                            || !outer.deal.couponType
                                .equals("binPromotion", ignoreCase = true)
                            || outer.deal.paymentMethod == selectedMethodList[adapterPosition].id
                        ) {
                            // Marks the row as the default and informs the listener, then rebinds
                            // every row so each one reflects the new default.
                            outer.setDefaultPaymentAt(adapterPosition)
                            val selectedMethod =
                                selectedMethodList[adapterPosition]
                            (paymentMethodSelectListener as PaymentMethodSelectListener).onPaymentMethodSelected(
                                selectedMethod
                            )
                            outer.notifyDataSetChanged()
                        } else if (paymentMethodSelectListener != null) {
                            val selectListener = paymentMethodSelectListener as PaymentMethodSelectListener
                            val methodId = selectedMethodList[adapterPosition].id
                            // The dialog receives the listener's context and amount, the deal, and
                            // the chosen method's id and name; its BinPromotionDialogListener
                            // carries the checkout callback, both adapter sets and the method id.
                            DialogHelper.showBinPromotionDialog(
                                selectListener.context,
                                deal,
                                methodId,
                                selectedMethodList[adapterPosition].name,
                                selectListener.amount,
                                BinPromotionDialogListener(
                                    selectListener.checkoutCallback,
                                    deal,
                                    selectListener.cardAdapters,
                                    selectListener.optionAdapters,
                                    methodId
                                )
                            )
                        }
                    }
                }
            }

            2 -> {
                ExploreMenuAdapter.ViewHolder.playZoomOutAnimation(target as ExploreMenuAdapter.ViewHolder)
            }

            3 -> {
                (target as SavedCardsFragment).host.onBackClicked()
            }

            4 -> {
                val holder = target as BestSellerViewHolder
                // Returns without any tracking when the widget has no CTA action, because both
                // branches below read ctaAction[0].
                if (holder.widget.homeWidget.ctaAction == null || holder.widget.homeWidget.ctaAction.size <= 0) return
                // Only a BEST_SELLERS widget with a non-null product list is tracked as a view-all
                // click, with -1 as the position and the widget's sequence; the top-deals event
                // also reads products[0].
                if (EditTextUtils.isWidgetType(
                        holder.widget,
                        "BEST_SELLERS"
                    )
                    && holder.widget.homeWidget.products != null
                ) {
                    ViewAllTracker.trackViewAll(
                        -1,
                        holder.widget.homeWidget.sequence,
                        "viewAll"
                    )
                    AnalyticsEvents.sendTopDealsClick(
                        holder.widget.homeWidget.products[0],
                        "viewAll",
                        -1,
                        holder.widget.homeWidget.sequence
                    )
                    val ctaAction = holder.widget.homeWidget.ctaAction[0]
                    val title = holder.widget.homeWidget.title
                    // Reaching mainViewModel requires holder.listener to be a HomeWidgetsAdapter
                    // whose listener is a HomeFragment; a null first CTA is skipped.
                    val homeViewModel =
                        ((holder.listener as HomeWidgetsAdapter).listener as HomeFragment).mainViewModel
                    if (ctaAction != null) {
                        homeViewModel.handleCtaAction(ctaAction)
                    }
                } else {
                    // Other widgets handle the first CTA in the same way, but send no analytics.
                    val ctaAction = holder.widget
                        .homeWidget.ctaAction[0]
                    val title = holder.widget.homeWidget.title
                    val homeViewModel =
                        ((holder.listener as HomeWidgetsAdapter).listener as HomeFragment).mainViewModel
                    if (ctaAction != null) {
                        homeViewModel.handleCtaAction(ctaAction)
                    }
                }
            }

            // cancel() also fires the dialog's cancel listener, unlike the plain dismiss() used
            // for code 6.
            5 -> {
                (target as BottomSheetDialog).cancel()
            }

            6 -> {
                (target as Dialog).dismiss()
            }

            7 -> {
                val popup = target as ToolTipPopup
                // The dismissal is skipped if CrashShieldHandler has already flagged ToolTipPopup,
                // and any throwable from dismiss() is handed to it instead of propagating.
                if (CrashShieldHandler.isObjectCrashing(
                        ToolTipPopup::class.java
                    )
                ) {
                    return
                }
                try {
                    popup.dismiss()
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(
                        e,
                        ToolTipPopup::class.java
                    )
                }
            }

            else ->
                (target as LoyaltyMorePointsViewHolder).let { holder ->
                    holder.listener.alertClicked(holder.mBinding.tvMsg.text.toString())
                }
        }
    }
}
