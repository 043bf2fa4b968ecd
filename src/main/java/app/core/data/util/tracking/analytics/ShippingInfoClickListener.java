package app.core.data.util.tracking.analytics;

import android.view.View;
import android.widget.TextView;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.checkoutapi.Amount;

/**
 * The info icon of the order's delivery fee row: the fee breakup when the order has one and a
 * placeholder text is set, else the plain fee text when there is one.
 */
public final class ShippingInfoClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;
    public final int kind;
    public final Amount amount;
    public final TextView anchor;

    public ShippingInfoClickListener(OrderDetailsFragment fragment, int kind, Amount amount, TextView anchor) {
        this.fragment = fragment;
        this.kind = kind;
        this.amount = amount;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        fragment.trackAmountClick(amount);
        String placeholder = PrefManager.getInstance().getDeliveryFeeBreakupPlaceholder();
        if (amount.getDeliveryBreakup() != null && amount.getDeliveryBreakup().size() > 0 && !CartTextFormatter.isEmpty(placeholder)) {
            DialogHelper.showDpodBreakupPopup(anchor, placeholder, amount.getDeliveryBreakup(), PrefManager.isArabicLanguage());
        } else if (!CartTextFormatter.isEmpty(PrefManager.getInstance().getDeliveryFeeBreakup())) {
            DialogHelper.showDpodPopup(anchor, PrefManager.getInstance().getDeliveryFeeBreakup());
        }
    }
}
