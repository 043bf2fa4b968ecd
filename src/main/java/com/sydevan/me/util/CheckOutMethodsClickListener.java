/*
 * Click handler that stops a running countdown, closes the shared DialogHelper bottom sheet, and
 * then reopens the payment-method sheet on the checkout fragment, but only if that fragment has at
 * least one payment method loaded.
 */
package com.sydevan.me.util;

import android.os.CountDownTimer;
import android.view.View;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.FragmentHolderListener;
import com.torlevex.api.model.checkoutapi.MethodsData;

import java.util.List;

public final class CheckOutMethodsClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final DialogHelper.CountryCallback holder;

    /**
     * The holder is stored as a DialogHelper.CountryCallback but must be a FragmentHolderListener,
     * because onClick casts it back to reach the checkout fragment.
     */
    public CheckOutMethodsClickListener(CountDownTimer timer, FragmentHolderListener fragmentHolderListener) {
        this.timer = timer;
        this.holder = fragmentHolderListener;
    }

    @Override
    public void onClick(View view) {
        timer.cancel();
        DialogHelper.bottomSheetDialog.dismiss();
        CheckOutFragment checkOutFragment = ((FragmentHolderListener) holder).fragment;
        List<MethodsData> list = checkOutFragment.paymentMethods;
        if (list != null && list.size() > 0) {
            checkOutFragment.showPaymentBottomSheet(false);
        }
    }
}
