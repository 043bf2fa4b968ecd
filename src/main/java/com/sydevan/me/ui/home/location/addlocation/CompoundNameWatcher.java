package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the compound name input of {@link LocationAddressBottomSheet}.
 *
 * This listener:
 * <ul>
 *   <li>Calls {@link LocationAddressBottomSheet#updateContinueButton()} on every change.</li>
 *   <li>Clears any error displayed on the input field once text is entered.</li>
 * </ul>
 */
public final class CompoundNameWatcher  implements TextWatcher {
    public final LocationAddressBottomSheet sheet;

    public CompoundNameWatcher(LocationAddressBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op: changes are handled in afterTextChanged
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op: not used
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Validation runs first so the sheet's state is current before the error is cleared.
        sheet.updateContinueButton();

        if (s.length() > 0) {
            sheet.tilCompoundName.setError(null);
        }
    }
}
