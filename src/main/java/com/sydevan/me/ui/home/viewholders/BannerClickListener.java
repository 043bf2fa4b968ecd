/*
 * Sends a tap on the animated Lottie banner to onLoyaltyClicked, the same action as the background
 * and redeem taps; the handler must be a HomeWidgetsAdapter, or the cast fails.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import com.sydevan.me.ui.home.HomeWidgetsAdapter;

public final class BannerClickListener implements View.OnClickListener {
    private final PelroliaHomeViewHolder.ActionHandler actionHandler;

    public BannerClickListener(PelroliaHomeViewHolder.ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        ((HomeWidgetsAdapter) actionHandler).onLoyaltyClicked();
    }
}
