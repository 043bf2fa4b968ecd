/*
 * Routes a view click to one of four handlers chosen by an integer kind fixed at construction. The
 * three untyped slots take their meaning from that kind. Kind 0 toggles credit in the payment
 * options. Kind 1 shows a delivery-fee popup for a cart amount and tracks it. Kind 2 closes a
 * loyalty dialog before running its positive action. Any other kind closes a popup window and
 * reports the chosen reward history.
 */
package com.sydevan.me.ui.feedback;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.util.DialogHelper;
import com.pelrolia.sdk.domain.model.reward_history.RewardHistory;
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener;
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHomeRewardsHistoryViewHolder;
import com.torlevex.api.model.Amount;

import java.util.List;

import app.core.data.util.tracking.analytics.CartBillingViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;

public final class OfferAppliedApplyListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick, so the objects in receiver, data and extra must match it or a
     * cast throws.
     */
    public final int kind;
    public final Object receiver;
    public final Object data;
    public final Object extra;

    public OfferAppliedApplyListener(Object receiver, int kind, Object data, Object extra) {
        this.kind = kind;
        this.receiver = receiver;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object data = this.data;
        Object receiver = this.receiver;
        // Each kind routes the click to a different screen's handler.
        switch (kind) {
            case 0:
                List list = (List) data;
                PaymentOptionAdapter.ViewHolder viewHolder = (PaymentOptionAdapter.ViewHolder) extra;
                // The checkbox's current state is passed inverted, so each click toggles credit. A
                // checked box, for example, calls selectCredit with false.
                PaymentOptionAdapter.selectCredit(list, viewHolder, !viewHolder.cbCredit.isChecked());
                return;
            case 1:
                CartBillingViewHolder cartAmountHandler = (CartBillingViewHolder) receiver;
                Amount amount = (Amount) data;
                TextView textView = (TextView) extra;
                int refreshCode = CartBillingViewHolder.ID;
                // The amount is logged before any popup is chosen or shown.
                cartAmountHandler.logAmount(amount);
                // The breakup popup needs a non-null breakup list with at least one entry and a
                // non-empty placeholder. A null list or an empty placeholder drops to the plain
                // fee popup.
                boolean showBreakup = true;
                if (amount.getDeliveryBreakup() == null || amount.getDeliveryBreakup().size() <= 0 || CartTextFormatter.isEmpty(PrefManager.getInstance().getDeliveryFeeBreakupPlaceholder())) {
                    showBreakup = false;
                }
                if (showBreakup) {
                    DialogHelper.showDpodBreakupPopup(textView, PrefManager.getInstance().getDeliveryFeeBreakupPlaceholder(), amount.getDeliveryBreakup(), PrefManager.isArabicLanguage());
                } else {
                    // If the plain fee text is empty as well, no popup appears, though the event
                    // below is still tracked.
                    if (!CartTextFormatter.isEmpty(PrefManager.getInstance().getDeliveryFeeBreakup())) {
                        DialogHelper.showDpodPopup(textView, PrefManager.getInstance().getDeliveryFeeBreakup());
                    }
                }
                // The tapped amount is also tracked as a cart event of its type.
                ((CartFragment) ((CartAdapter) cartAmountHandler.listener).host).cartViewModel.trackCartEvent("Cart", amount.getType(), null, null);
                // Tracking above assumes the handler's listener is a CartAdapter whose host is a
                // CartFragment.
                return;
            case 2:
                // The apply button of a loyalty offer dialog: the dialog closes, then the offer is applied.
                ((Dialog) receiver).dismiss();
                ((LoyaltyCommonListener) extra).positiveAction();
                return;
            // Covers every kind other than 0, 1 and 2, including negatives.
            default:
                // The popup is gone before the listener reacts.
                ((PopupWindow) receiver).dismiss();
                ((LoyaltyHomeRewardsHistoryViewHolder.ILoyaltyRewardsHistoryListener) data).popUpWindowItemClicked((RewardHistory) extra);
                return;
        }
    }
}
