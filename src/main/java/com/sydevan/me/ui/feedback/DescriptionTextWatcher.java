/*
 * Watches the feedback description field and asks FeedbackFragment to recompute its send button
 * after every change.
 */
package com.sydevan.me.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;

/** Feedback text: the send button follows what is typed. */
public final class DescriptionTextWatcher implements TextWatcher {
    public final FeedbackFragment fragment;

    public DescriptionTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts, so updateSendButton runs once the edit has already been applied to
     * the text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSendButton();
    }
}
