/*
 * Click handler that stops a countdown, closes the shared DialogHelper bottom sheet, and updates
 * the checkout fragment: it marks a card as selected, sets cartOrigin to 3 and asks the address
 * provider to refresh, passing true.
 */
package com.sydevan.me.util;

import android.os.CountDownTimer;
import android.view.View;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.FragmentHolderListener;

public final class TimerRetryClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final DialogHelper.CountryCallback holder;

    /**
     * The holder must be a FragmentHolderListener, because onClick casts it back to reach the
     * checkout fragment.
     */
    public TimerRetryClickListener(CountDownTimer timer, FragmentHolderListener fragmentHolderListener) {
        this.timer = timer;
        this.holder = fragmentHolderListener;
    }

    @Override
    public void onClick(View view) {
        timer.cancel();
        DialogHelper.bottomSheetDialog.dismiss();
        CheckOutFragment checkOutFragment = ((FragmentHolderListener) holder).fragment;
        checkOutFragment.isCardSelected = true;
        checkOutFragment.cartOrigin = 3;
        checkOutFragment.addressProvider.refresh(true);
    }
}
