package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;

import java.util.List;

/**
 * Forwards each check change of the cash mode to the adapter, together with the option list and view holder
 * captured when this listener was created.
 */
public final class PaymentOptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PaymentOptionAdapter adapter;
    public final List options;
    public final PaymentOptionAdapter.ViewHolder holder;

    public PaymentOptionCheckListener(PaymentOptionAdapter paymentOptionAdapter, List list, PaymentOptionAdapter.ViewHolder viewHolder) {
        this.adapter = paymentOptionAdapter;
        this.options = list;
        this.holder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PaymentOptionAdapter.selectCash(this.options, this.holder, z);
    }
}
