/*
 * Text watcher for a dine-in table number field that shows an error while the field is blank and
 * hides it otherwise. It enables or disables the button only when the table entry is mandatory.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.data.model.DineInTableNo;

import app.core.data.util.tracking.analytics.CartTextFormatter;

public final class TableNumberWatcher implements TextWatcher {

    public final DineInTableNo table;
    public final AppCompatButton button;
    public final AppCompatTextView errorView;

    public TableNumberWatcher(DineInTableNo dineInTableNo, AppCompatButton button, AppCompatTextView errorView) {
        this.table = dineInTableNo;
        this.button = button;
        this.errorView = errorView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!CartTextFormatter.isEmpty(editable.toString().trim())) {
            // Mandatory is the value 1; for any other value the button's enabled state is left
            // unchanged, so an optional table number never blocks the button.
            if (table.getMandatory() == 1) {
                button.setEnabled(true);
            }
            errorView.setVisibility(View.GONE);
        } else {
            // Input of only whitespace is trimmed to empty and lands here, so the error shows even
            // when the table number is optional.
            errorView.setVisibility(View.VISIBLE);
            if (table.getMandatory() == 1) {
                button.setEnabled(false);
            }
        }
    }
}
