/*
 * Expands or collapses the go-green panel on click. The arrow's rotation holds the state: a
 * positive angle counts as open, so the click turns it back to 0 and hides flGoGreen; otherwise it
 * turns to 180 over 500 ms and shows the panel.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.view.View;

public final class GoGreenToggleListener implements View.OnClickListener {
    public final CheckOutFragment f;

    public GoGreenToggleListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View view) {
        if (f.ivDownArrow.getRotation() > 0) {
            f.ivDownArrow.animate().setDuration(500).rotation(0);
            f.flGoGreen.setVisibility(View.GONE);
        } else {
            f.ivDownArrow.animate().setDuration(500).rotation(180);
            f.flGoGreen.setVisibility(View.VISIBLE);
        }
    }
}
