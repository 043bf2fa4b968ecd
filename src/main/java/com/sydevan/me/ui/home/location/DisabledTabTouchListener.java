/*
 * Touch listener for the custom view of each disabled order-mode tab. It consumes every touch.
 * When the finger is released, it shows the fragment's not-available header and footer, sets their
 * localized message, and draws the unselected icon of the sub type stored in the touched view's
 * tag.
 */
package com.sydevan.me.ui.home.location;

import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.config.AddressSubType;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;

public final class DisabledTabTouchListener implements View.OnTouchListener {
    public final LocationBaseFragment fragment;

    public DisabledTabTouchListener(LocationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        LocationBaseFragment self = this.fragment;
        // Only the release of a gesture shows the notice; down and move events are swallowed with
        // no other effect.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            self.rlOrderModeNotAvailableHeader.setVisibility(View.VISIBLE);
            self.rlOrderModeNotAvailable.setVisibility(View.VISIBLE);
            EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.txt_this_feature_is_not_available, self.tvOrderModeNotAvailable);
            if (v != null && v.getTag() instanceof AddressSubType)
                self.setTabIcon(self.ivOrderModeNotAvailable, (AddressSubType) v.getTag(), false);
        }
        // Consume every touch so a disabled tab is never selected
        return true;
    }
}
