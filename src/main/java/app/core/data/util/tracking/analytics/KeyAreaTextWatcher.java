/*
 * Watches the deletion feedback field and, after each edit, has the fragment refresh its character
 * count and then its submit button; the two earlier callbacks do nothing.
 */
package app.core.data.util.tracking.analytics;

import android.text.Editable;
import android.text.TextWatcher;

import com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment;

/** Keeps the character count and the submit button of the deletion feedback up to date. */
public final class KeyAreaTextWatcher implements TextWatcher {
    public final DeleteAccountFeedbackFragment fragment;

    public KeyAreaTextWatcher(DeleteAccountFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the edit is applied, so both updates read the final text.
        fragment.updateCharCount();
        fragment.updateSubmitButton();
    }
}
