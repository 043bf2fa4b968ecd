/*
 * Shows the manual-entry submit button with its localized submit label whenever the watched field
 * holds text, and hides it when the field is empty.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;

/**
 * Controls submit button visibility for manual location entry.
 */
public final class ManualSubmitTextWatcher  implements TextWatcher {

    public final AppCompatTextView submitButton;

    /**
     * Reads the fragment's tvManualSubmit once at construction, so the view present at that moment
     * is the one toggled later.
     */
    public ManualSubmitTextWatcher(DeliveryPickupFragment fragment) {
        this(fragment.tvManualSubmit);
    }

    public ManualSubmitTextWatcher(AppCompatTextView submitButton) {
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
                        // The label is set again on every non-empty edit, not only when the button
                        // first appears.
                        EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.submit, submitButton);
                        submitButton.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE also frees the button's layout space while
                        // the field is empty.
                        submitButton.setVisibility(View.GONE);
                    }
    }
}
