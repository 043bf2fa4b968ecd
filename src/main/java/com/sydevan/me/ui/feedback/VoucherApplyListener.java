package com.sydevan.me.ui.feedback;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

import java.util.List;

/**
 * Kind 0: the payment options' cash label ticks or unticks cash as its checkbox would. Kind 3: the
 * bank-offer dialog's "proceed with": closes it and the listener takes the tapped method without
 * the offer (the method id is carried as cartHit).
 */
public final class VoucherApplyListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public VoucherApplyListener(PaymentOptionAdapter adapter, int kind, List paymentModes, PaymentOptionAdapter.ViewHolder viewHolder) {
        this.kind = kind;
        this.target = adapter;
        this.payload = paymentModes;
        this.extra = viewHolder;
    }

    public VoucherApplyListener(Dialog dialog, int kind, DialogHelper.RetryListener listener, Integer cartHit) {
        this.kind = kind;
        this.target = dialog;
        this.payload = listener;
        this.extra = cartHit;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PaymentOptionAdapter.ViewHolder viewHolder = (PaymentOptionAdapter.ViewHolder) extra;
            PaymentOptionAdapter.selectCash((List) payload, viewHolder, !viewHolder.cbCash.isChecked());
            return;
        }
        ((Dialog) target).dismiss();
        ((DialogHelper.RetryListener) payload).onRetry();
    }
}
