/*
 * Text watcher that switches the manual submit label as the user types: any non-empty text shows
 * the label with the localized submit string, and empty text hides it.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sydevan.me.App;
import com.kfc.oman.R;

import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;

public final class ManualSubmitWatcher implements TextWatcher {
    public final DriveThruFragment fragment;

    public ManualSubmitWatcher(DriveThruFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        final DriveThruFragment fragment = this.fragment;
        // Checked after each edit, so typing one character shows the label and deleting back to
        // zero characters hides it again.
        if (s.length() > 0) {
            final Localizer.Companion localizer = Localizer.Companion;
            final Context context = App.appContext;
            // The label text is set from the submit string on every non-empty edit, before the
            // label is made visible.
            EditTextUtils.setLocalizedText(localizer, context, R.string.submit, fragment.tvManualSubmit);
            fragment.tvManualSubmit.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the label's layout space.
            fragment.tvManualSubmit.setVisibility(View.GONE);
        }
    }
}
