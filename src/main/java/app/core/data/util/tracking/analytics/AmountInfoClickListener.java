/*
 * One listener class serves two screens: kind picks both the receiver's type and the Amount class.
 * Each click logs through the receiver before the pop-up opens at the anchor icon.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.Amount;

/**
 * Shows an amount's info pop-up from its icon and logs the click: kind 0 from a cart billing row
 * (CartBillingViewHolder), kind 1 from an order detail row (OrderDetailsFragment).
 */
public final class AmountInfoClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int kind;
    public final Object amount;
    public final AppCompatImageView anchor;

    public AmountInfoClickListener(Object receiver, int kind, Object amount, AppCompatImageView anchor) {
        this.receiver = receiver;
        this.kind = kind;
        this.amount = amount;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 takes the order branch, and every other kind is treated as a cart billing
        // row. The receiver and amount must match the branch's classes, or the casts throw
        // ClassCastException, for example kind 1 given a cart Amount.
        if (kind == 1) {
            com.torlevex.api.model.checkoutapi.Amount item = (com.torlevex.api.model.checkoutapi.Amount) amount;
            ((OrderDetailsFragment) receiver).trackAmountClick(item);
            DialogHelper.INSTANCE.showAmountInfoPopup(anchor, item.getAmountInfoPopUpDetail());
        } else {
            Amount item = (Amount) amount;
            ((CartBillingViewHolder) receiver).logAmount(item);
            DialogHelper.INSTANCE.showAmountInfoPopup(anchor, item.getAmountInfoPopUpDetail());
        }
    }
}
