/*
 * Reacts to edits in a CarhopFragment text field. During each change the fragment re-evaluates its
 * proceed button, and after the change the error on tilDeliveryInstructions is cleared.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;

public final class InstructionsTextWatcher
                implements
                TextWatcher {
    public final CarhopFragment fragment;


    public InstructionsTextWatcher(CarhopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the error on every edit removes a stale validation message as soon as the user
        // types again.
        fragment.tilDeliveryInstructions.setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * TextWatcher calls this before afterTextChanged for the same edit, so the button is updated
     * while the previous error is still shown.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateProceedButton();
    }

}
