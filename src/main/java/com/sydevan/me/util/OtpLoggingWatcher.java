/*
 * Text watcher that splits a two-character entry between firstBox and secondBox and, when the
 * watched text becomes empty, moves focus to thirdBox with the cursor placed at its end.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpLoggingWatcher implements TextWatcher {
    public final AppCompatEditText firstBox;
    public final AppCompatEditText secondBox;
    public final AppCompatEditText thirdBox;

    public OtpLoggingWatcher(AppCompatEditText firstBox, AppCompatEditText secondBox, AppCompatEditText thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // For example, "58" puts "5" in firstBox and "8" in secondBox, with focus on secondBox; a
        // length of one or three does nothing.
        if (charSequence.length() == 2) {
            String firstChar = charSequence.charAt(0) + "";
            firstBox.setText(firstChar);

            secondBox.requestFocus();
            String secondChar = charSequence.charAt(1) + "";
            secondBox.setText(secondChar);
            // The cursor is placed after the character so the next keystroke appends.
            secondBox.setSelection(secondBox.getText().length());
        } else if (charSequence.length() == 0) {
            thirdBox.requestFocus();
            thirdBox.setSelection(thirdBox.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
