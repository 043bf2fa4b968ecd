/*
 * Watches the manual entry field on the dine-in screen and, after each edit, shows or hides the
 * submit label based on the text length. Only afterTextChanged acts; the other two callbacks are
 * empty.
 */
package com.sydevan.me.ui.home.location.dinein;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;

public final class ManualSubmitWatcher implements TextWatcher {
    public final DineInFragment fragment;

    public ManualSubmitWatcher(DineInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Submit is shown only while the field holds text; it is GONE otherwise, so an empty
        // field takes no space.
        int length = editable.length();
        DineInFragment fragment = this.fragment;
        if (length > 0) {
            AppCompatTextView tvManualSubmit = fragment.tvManualSubmit;
            // The label text is set again on every non-empty edit, through the localizer with the
            // app context, so it shows the localized submit string each time it appears.
            EditTextUtils.setLocalizedText(Localizer.Companion, App.appContext, R.string.submit, tvManualSubmit);
            fragment.tvManualSubmit.setVisibility(View.VISIBLE);
        } else {
            fragment.tvManualSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
