package com.sydevan.me.ui.home.location.dinein;

import android.text.Editable;
import android.text.TextWatcher;

public final class DeliveryInstructionsWatcher implements TextWatcher {
    public final DineInFragment fragment;

    public DeliveryInstructionsWatcher(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any edit clears the shown error at once; the proceed button was updated in onTextChanged,
        // before this.
        fragment.tilDeliveryInstructions.setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        fragment.updateProceedButton();
    }
}
