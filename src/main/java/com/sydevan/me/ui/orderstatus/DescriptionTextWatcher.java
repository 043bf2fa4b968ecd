/*
 * Runs on each edit of etDescription: it hides the empty-description message, resets the field's
 * background and recomputes the submit state.
 */
package com.sydevan.me.ui.orderstatus;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.kfc.oman.R;

import androidx.core.content.ContextCompat;

public final class DescriptionTextWatcher implements TextWatcher {
    public final OrderStatusFragment fragment;

    public DescriptionTextWatcher(OrderStatusFragment orderStatusFragment) {
        this.fragment = orderStatusFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        OrderStatusFragment orderStatusFragment = this.fragment;
        // GONE hides the empty-description message and frees its layout space.
        orderStatusFragment.tvEmptyDes.setVisibility(View.GONE);
        // Each edit puts back the rating_desc_bg background, whatever background the field showed
        // before the change.
        orderStatusFragment.etDescription.setBackground(ContextCompat.getDrawable(orderStatusFragment.getContext(), R.drawable.rating_desc_bg));
        // The submit state is recomputed on every change; ReasonSpinnerListener calls this same
        // method after a reason is picked.
        OrderStatusFragment.updateSubmitState(orderStatusFragment);
    }

    /**
     * Only the after-change hook does work, so the view updates run once per edit, after the text
     * has already changed.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
