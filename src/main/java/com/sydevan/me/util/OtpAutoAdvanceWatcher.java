/*
 * Text watcher that spreads a two-character entry across two OTP boxes and moves focus when the
 * watched box is emptied. At length two, the first character goes to firstBox and the second to
 * secondBox, which takes focus. At length zero, focus moves to thirdBox.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpAutoAdvanceWatcher implements TextWatcher {
    public final AppCompatEditText firstBox;
    public final AppCompatEditText secondBox;
    public final AppCompatEditText thirdBox;

    public OtpAutoAdvanceWatcher(AppCompatEditText firstBox, AppCompatEditText secondBox, AppCompatEditText thirdBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // For example, typing "7" after "3" gives "37", so firstBox gets "3" and secondBox gets
        // "7"; a length of one changes nothing.
        if (charSequence.length() == 2) {
            String firstChar = charSequence.charAt(0) + "";
            firstBox.setText(firstChar);

            secondBox.requestFocus();
            String secondChar = charSequence.charAt(1) + "";
            secondBox.setText(secondChar);
            // Putting the cursor after the character makes further typing append instead of
            // inserting before it.
            secondBox.setSelection(secondBox.getText().length());
        } else if (charSequence.length() == 0) {

            thirdBox.requestFocus();
            thirdBox.setSelection(thirdBox.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
