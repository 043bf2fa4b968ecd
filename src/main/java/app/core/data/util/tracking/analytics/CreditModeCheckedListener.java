package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;

import java.util.List;

/** Forwards each check change of the card-on-delivery mode to the adapter, with the mode list and row it was made for. */
public final class CreditModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentOptionAdapter adapter;
    public final List options;
    public final PaymentOptionAdapter.ViewHolder holder;

    public CreditModeCheckedListener(PaymentOptionAdapter adapter, List options, PaymentOptionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.options = options;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PaymentOptionAdapter.selectCredit(options, holder, checked);
    }
}
