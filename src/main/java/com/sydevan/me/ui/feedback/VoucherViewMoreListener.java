/*
 * For kind 0 a click on a payment-option row hands the options list and the row holder to
 * PaymentOptionAdapter.selectCash; any other kind ignores the click.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;


import java.util.List;

/** Kind 0: a tap on a payment method's cash-on-delivery row toggles cash, as its checkbox does. */
public final class VoucherViewMoreListener implements View.OnClickListener {
    public final PaymentOptionAdapter adapter;
    public final int kind;
    public final List options;
    public final PaymentOptionAdapter.ViewHolder holder;

    public VoucherViewMoreListener(PaymentOptionAdapter adapter, int kind, List options, PaymentOptionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.options = options;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The new state is the opposite of cbCash's: an unchecked box passes true, a checked one
        // passes false.
        if (kind == 0) PaymentOptionAdapter.selectCash(options, holder, !holder.cbCash.isChecked());
    }
}
