/*
 * Text watcher for the delivery instructions field that resets the error on its input layout after
 * each edit, so a shown validation message goes away once the user types.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.text.Editable;
import android.text.TextWatcher;

public final class DeliveryInstructionsWatcher implements TextWatcher {
    public final DriveThruFragment fragment;

    public DeliveryInstructionsWatcher(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, deletions down to empty text included.
        fragment.tilDeliveryInstructions.setError(null);
    }
}
