/*
 * Reacts to edits in the feedback description field of TrackOrderStatusFragment: after any change
 * it hides the empty-description message, restores the field's normal background and asks the
 * fragment to re-check whether sending is allowed.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.kfc.oman.R;

import androidx.core.content.ContextCompat;

public final class DescriptionTextWatcher implements TextWatcher {
  public final TrackOrderStatusFragment fragment;

  public DescriptionTextWatcher(TrackOrderStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
    TrackOrderStatusFragment fragment = this.fragment;
    // Nothing here checks the text, so clearing the field also hides the message and restores the
    // normal background.
    fragment.tvEmptyDes.setVisibility(View.GONE);
    fragment.etDescription.setBackground(ContextCompat.getDrawable(fragment.getContext(), R.drawable.rating_desc_bg));
    fragment.updateSendButtonState();
  }
}
