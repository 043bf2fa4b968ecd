/*
 * Handles a tap on a tax row by branching on the receiver's type. An OrderDetailsFragment gets its
 * click tracked and the popup tagged "OrderDetailScreen". Any other receiver is treated as a
 * CartBillingViewHolder and tagged "CartScreen".
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.widget.TextView;

import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.Amount;

import java.util.HashMap;
import java.util.List;

/**
 * Opens the sub-tax breakdown under the row label, for a cart billing row or an order detail row.
 */
public final class TaxInfoClickListener implements View.OnClickListener {
    public final Object receiver;
    /**
     * Typed Object because the two branches need different Amount classes. It must match the
     * receiver, or the cast in onClick throws ClassCastException.
     */
    public final Object amount;
    public final TextView anchor;
    public final HashMap<String, String> nameMap;

    public TaxInfoClickListener(Object receiver, Object amount, TextView anchor, HashMap<String, String> nameMap) {
        this.receiver = receiver;
        this.amount = amount;
        this.anchor = anchor;
        this.nameMap = nameMap;
    }

    @Override
    public final void onClick(View view) {
        if (receiver instanceof OrderDetailsFragment) {
            com.torlevex.api.model.checkoutapi.Amount item = (com.torlevex.api.model.checkoutapi.Amount) amount;
            ((OrderDetailsFragment) receiver).trackAmountClick(item);
            // The anchor's text is read at click time, so it reflects the label as shown then, not
            // as it was when this listener was made.
            DialogHelper.INSTANCE.showTaxesPopup(anchor, item.getSubTaxList(), nameMap, anchor.getText().toString(), true, "OrderDetailScreen");
        } else {
            Amount item = (Amount) amount;
            ((CartBillingViewHolder) receiver).logAmount(item);
            List<Amount> subTaxes = item.getSubTaxList();
            DialogHelper.INSTANCE.showTaxesPopup(anchor, subTaxes, nameMap, anchor.getText().toString(), true, "CartScreen");
        }
    }
}
