/*
 * A click listener for the small order fee info icon in the cart billing row. Each click first has
 * the holder log the fee amount, then shows the popup anchored on the icon with the holder's sub
 * total and the fee value.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.Amount;

/**
 * Logs the small order fee row and explains it against the cart's last known sub total.
 */
public final class SmallOrderFeeInfoClickListener implements View.OnClickListener {
    public final CartBillingViewHolder holder;
    public final int kind;
    public final Amount amount;
    public final AppCompatImageView anchor;

    public SmallOrderFeeInfoClickListener(CartBillingViewHolder holder, int kind, Amount amount, AppCompatImageView anchor) {
        this.holder = holder;
        this.kind = kind;
        this.amount = amount;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        holder.logAmount(amount);
        // holder.subTotal is read at click time rather than at construction, so the popup shows
        // the sub total the holder holds when the icon is tapped.
        DialogHelper.INSTANCE.showSmallOrderFeePopup(anchor, holder.subTotal, amount.getAmount());
    }
}
