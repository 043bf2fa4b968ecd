/*
 * Reacts to a touch on an order-mode control that is not available. On finger lift it shows the
 * not-available header and message on the HomeFragment, sets the localized text, and, when the
 * touched view's tag is an AddressSubType, shows that mode's icon. Every touch event is consumed.
 */
package com.sydevan.me.ui.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.config.AddressSubType;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;

public final class OrderModeTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public OrderModeTouchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = HomeFragment.DEFAULT_INDEX;
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        // Only ACTION_UP counts, so the header is shown once per tap and not on press
        // or move.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            homeFragment.rlOrderModeNotAvailableHeader.setVisibility(View.VISIBLE);
            homeFragment.rlOrderModeNotAvailable.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView = homeFragment.tvOrderModeNotAvailable;
            int i2 = R.string.txt_this_feature_is_not_available;
            EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, i2, appCompatTextView);
            // A view without an AddressSubType tag still shows the message, just without an icon.
            if (view != null && view.getTag() instanceof AddressSubType) {
                homeFragment.setTabIcon(homeFragment.ivOrderModeNotAvailable, (AddressSubType) view.getTag(), false);
            }
        }
        // Returning true for every action consumes the whole gesture, so the view's own touch and
        // click handling never runs.
        return true;
    }
}
