package com.sydevan.me.ui.feedback;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

import java.util.List;

/**
 * Kind 0: a tap on the cash-on-delivery label toggles cash, as its checkbox does. Kind 3: the bin-promotion dialog's
 * proceed button closes the dialog and goes on with the chosen method.
 */
public final class VoucherApplyListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object data;
    public final Object extra;

    public VoucherApplyListener(Object target, int kind, Object data, Object extra) {
        this.target = target;
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PaymentOptionAdapter.ViewHolder holder = (PaymentOptionAdapter.ViewHolder) extra;
            PaymentOptionAdapter.selectCash((List) data, holder, !holder.cbCash.isChecked());
        } else if (kind == 3) {
            ((Dialog) target).dismiss();
            ((DialogHelper.RetryListener) data).onRetry();
        }
    }
}
