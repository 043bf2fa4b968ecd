/*
 * Routes a click to one of several screen actions chosen by the type number, casting arg1 and arg2
 * to the types that action needs. A mismatched argument throws ClassCastException when the click
 * happens. Type 2 compares the applied coupon with the deal, then either selects the deal or asks
 * first through a replace-coupon dialog. Type 3 stops a checkout timer, closes the bottom sheet
 * and builds a centered dialog that only its button can close.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.sydevan.me.ui.home.faq.FAQAdapter
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder
import com.sydevan.me.ui.home.menu.checkout.FragmentHolderListener
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment
import com.sydevan.me.ui.home.menu.deals_offers.PromotionViewHolder
import com.sydevan.me.util.DialogHelper
import com.sydevan.me.data.preference.PrefManager
import com.kfc.oman.R
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.torlevex.api.model.promotions.Deal

/**
 * Click listener shared by several screens; [type] selects the action.
 * Type 0: FAQ -> toggleAnswer(vh)
 * Type 1: CartMenuItem -> itemCallback.onItemPositionChanged(adapterPosition)
 * Type 2: PromotionViewHolder -> select the deal, asking first when another coupon is applied
 * Type 3: cancels the checkout timer and shows the "order not placed" dialog
 * Other: runs the dialog action, then dismisses the dialog
 */
class MultiActionClickListener(
    val type: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val vh = arg2 as FAQAdapter.ViewHolder
                FAQAdapter.toggleAnswer(vh)
            }
            1 -> {
                val viewHolder = arg1 as CommonMenuCartViewHolder
                val callback = arg2 as CartMenuItemViewHolder.CartItemListener
                // Unlike type 2, this passes the adapter position on without checking it, so a
                // detached holder forwards -1.
                callback.onItemPositionChanged(viewHolder.getAdapterPosition())
            }
            2 -> {
                val viewHolder = arg1 as PromotionViewHolder
                val callback = arg2 as DealsAdapter
                val position = viewHolder.getAdapterPosition()
                // A position of -1 (the item was removed or the holder detached) ignores the click.
                if (position < 0) return
                val deal = callback.items.get(position)
                val listenerInterface = callback.listener as DealsAndOffersFragment

                // -- onDealSelected(position, deal) --
                val fragment = listenerInterface
                // The replace prompt appears only when a coupon is already applied and its code
                // differs from the deal's, ignoring case. With no coupon, or the same code such as
                // "SAVE10" against "save10", the deal is selected at once.
                if (!CartTextFormatter.isEmpty(fragment.couponViewModel!!.couponCode) &&
                    !fragment.couponViewModel!!.couponCode.equals(deal.couponCode, ignoreCase = true)
                ) {
                    // show replace coupon dialog
                    val couponDisplay: String?
                    if (deal.ruleNameEn != null &&
                        PrefManager.getLanguage().also { LocaleManager.getInstance() }.equals("En", ignoreCase = true)
                    ) {
                        // The label is the deal's English rule name when the language is "En", or
                        // its Arabic one when it is "Ar". If that name is null or the language is
                        // neither, the applied coupon code is shown instead.
                        couponDisplay = deal.ruleNameEn
                    } else if (deal.ruleNameAr != null &&
                        PrefManager.getLanguage().also { LocaleManager.getInstance() }.equals("Ar", ignoreCase = true)
                    ) {
                        couponDisplay = deal.ruleNameAr
                    } else {
                        couponDisplay = fragment.couponViewModel!!.couponCode
                    }
                    // The dialog gets the current code, the label (empty if null) and a
                    // ReplaceCouponListener that holds the fragment, position and deal.
                    LoyaltyDialogUtils.showReplaceCouponDialog(
                        fragment.activity,
                        fragment.getString(R.string.replace_existing_voucher),
                        fragment.getString(R.string.only_one_discount_voucher_can_be_used),
                        fragment.getString(R.string.replace),
                        fragment.couponViewModel!!.couponCode,
                        couponDisplay ?: "",
                        ReplaceCouponListener(fragment, position, deal)
                    )
                } else {
                    fragment.onDealSelected(position, deal)
                }
            }
            3 -> {
                val countDownTimer = arg1 as CountDownTimer
                val listenerInterface = arg2 as DialogHelper.CountryCallback
                // The timer is cancelled first so its tick and finish callbacks stop running, and
                // then any open bottom sheet is dismissed; a null sheet is skipped.
                countDownTimer.cancel()
                DialogHelper.bottomSheetDialog?.dismiss()
                // The callback must also be a FragmentHolderListener, whose fragment supplies the
                // strings, the activity and the isCardSelected flag.
                val fragment = (listenerInterface as FragmentHolderListener).fragment
                fragment.isCardSelected = true

                val activity = fragment.activity
                val headerText = fragment.getString(R.string.uh_oh)
                val msgText = fragment.getString(R.string.your_order_has_not_been_placed)
                val btnText = fragment.getString(R.string.ok_got_it)
                val dialog = Dialog(activity)
                // The new dialog replaces whatever DialogHelper.currentDialog held before.
                DialogHelper.currentDialog = dialog
                dialog.setContentView(R.layout.dialog_minimum_amount_cart)
                val window = dialog.window
                val lp = WindowUtils.prepareAttributes(0, window)
                lp.gravity = Gravity.CENTER
                // The width is 90% of the screen width, truncated: a 1080-pixel screen gives 972.
                // The height wraps the content.
                lp.width = (CommonUtils.getScreenWidth() * 0.9).toInt()
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window!!.setAttributes(lp)

                val tvMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
                val btnExplore = dialog.findViewById<AppCompatButton>(R.id.btn_explore_menu)
                val tvDismiss = dialog.findViewById<AppCompatTextView>(R.id.tv_dismiss)
                (dialog.findViewById<AppCompatTextView>(R.id.tv_header)).setText(headerText)
                tvMsg.setText(msgText)
                // The dialog_minimum_amount_cart layout is reused with new texts and its dismiss
                // link hidden. With back presses and outside touches disabled, the button is the
                // only way to close it.
                tvDismiss.setVisibility(View.GONE)
                btnExplore.setText(btnText)
                btnExplore.setOnClickListener { dialog.dismiss() }
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            else -> {
                val listenerInterface = arg1 as DialogHelper.DialogActionListener?
                val dialog = arg2 as Dialog
                // The positive action runs before the dismiss. A null listener skips the action,
                // but the dialog is still dismissed.
                listenerInterface?.onPositive()
                dialog.dismiss()
            }
        }
    }
}
