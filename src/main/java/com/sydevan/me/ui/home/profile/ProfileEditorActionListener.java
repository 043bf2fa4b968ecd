/*
 * Moves focus to the profile email field when the keyboard's Next action fires in the field this
 * listener is attached to. Other actions are left alone.
 */
package com.sydevan.me.ui.home.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
  public final ProfileFragment fragment;

  public ProfileEditorActionListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    ProfileFragment fragment = this.fragment;
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      fragment.etEmail.requestFocus();
    }
    // Returning false leaves the event unconsumed, so the default handling for the action still
    // runs after the focus change.
    return false;
  }
}
