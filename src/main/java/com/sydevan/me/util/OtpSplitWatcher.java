/*
 * Text watcher that distributes a multi-character entry, such as a pasted code, across four OTP
 * boxes one character each. Focus and the cursor end on the last box filled. An entry shorter than
 * two characters does nothing, two characters fill two boxes, and three fill three.
 */
package com.sydevan.me.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpSplitWatcher implements TextWatcher {
    public final AppCompatEditText firstBox;
    public final AppCompatEditText secondBox;
    public final AppCompatEditText thirdBox;
    public final AppCompatEditText fourthBox;

    public OtpSplitWatcher(AppCompatEditText firstBox, AppCompatEditText secondBox,
                           AppCompatEditText thirdBox, AppCompatEditText fourthBox) {
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // For example, "4821" gives firstBox "4", secondBox "8", thirdBox "2" and fourthBox "1",
        // while "482" stops after thirdBox.
        if (charSequence.length() >= 2) {
            String firstChar = charSequence.charAt(0) + "";
            firstBox.setText(firstChar);

            secondBox.requestFocus();
            String secondChar = charSequence.charAt(1) + "";
            secondBox.setText(secondChar);
            secondBox.setSelection(secondBox.getText().length());

            if (charSequence.length() >= 3) {
                thirdBox.requestFocus();
                String thirdChar = charSequence.charAt(2) + "";
                thirdBox.setText(thirdChar);
                thirdBox.setSelection(thirdBox.getText().length());
            }

            // The fourth box is filled only at exactly length 4, so a longer entry such as "48213"
            // fills three boxes and drops the rest.
            if (charSequence.length() == 4) {
                fourthBox.requestFocus();
                String fourthChar = charSequence.charAt(3) + "";
                fourthBox.setText(fourthChar);
                fourthBox.setSelection(fourthBox.getText().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
