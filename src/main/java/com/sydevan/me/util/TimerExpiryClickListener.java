/*
 * Click handler that stops a countdown, closes the shared DialogHelper bottom sheet, marks a card
 * as selected on the checkout fragment and asks the fragment's listener to sync saved cards,
 * passing false.
 */
package com.sydevan.me.util;

import android.os.CountDownTimer;
import android.view.View;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.FragmentHolderListener;

public final class TimerExpiryClickListener implements View.OnClickListener {
    public final CountDownTimer timer;
    public final DialogHelper.CountryCallback holder;

    /**
     * The holder must be a FragmentHolderListener, because onClick casts it back to reach the
     * checkout fragment.
     */
    public TimerExpiryClickListener(CountDownTimer timer, FragmentHolderListener fragmentHolderListener) {
        this.timer = timer;
        this.holder = fragmentHolderListener;
    }

    @Override
    public void onClick(View view) {
        timer.cancel();
        DialogHelper.bottomSheetDialog.dismiss();
        CheckOutFragment checkOutFragment = ((FragmentHolderListener) holder).fragment;
        checkOutFragment.isCardSelected = true;
        checkOutFragment.listener.syncSavedCards(false);
    }
}
