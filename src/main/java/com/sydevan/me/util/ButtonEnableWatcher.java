/*
 * Text watcher that enables a button only while the watched field holds non-blank text,
 * re-checking after every edit.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public final class ButtonEnableWatcher implements TextWatcher {
    public final AppCompatButton button;

    public ButtonEnableWatcher(AppCompatButton button) {
        this.button = button;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is trimmed first, so input of only spaces, such as "   ", reaches isEmpty as ""
        // and disables the button.
        if (!CartTextFormatter.isEmpty(editable.toString().trim())) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}
