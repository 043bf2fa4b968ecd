/*
 * Text watcher that moves focus to previousBox, with the cursor at its end, when the watched OTP
 * box becomes empty, so a deletion steps back a box.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpBackspaceWatcher implements TextWatcher {
    public final AppCompatEditText previousBox;

    public OtpBackspaceWatcher(AppCompatEditText previousBox) {
        this.previousBox = previousBox;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the resulting length is checked, so any edit that leaves the box empty causes the
        // move, not just a backspace.
        if (charSequence.length() == 0) {
            previousBox.requestFocus();
            previousBox.setSelection(previousBox.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
