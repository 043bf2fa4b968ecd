package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the villa name input of {@link LocationAddressBottomSheet}: re-validates the
 * sheet's fields and clears the villa name error once text is entered.
 */
public final class VillaNameWatcher implements TextWatcher {

    public final LocationAddressBottomSheet sheet;

    public VillaNameWatcher(LocationAddressBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Validation runs on every edit, including when the field becomes empty.
        sheet.updateContinueButton();

        // An empty field keeps any existing error; it is cleared only once text exists.
        if (s.length() > 0) {
            sheet.tilVillaName.setError(null);
        }
    }
}
