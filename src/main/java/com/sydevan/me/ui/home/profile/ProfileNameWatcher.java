/*
 * Watches the profile name field. Any edit clears the name error, and once the edit is done the
 * view model's name validity is recomputed from the trimmed name, but only while the email field
 * has text.
 */
package com.sydevan.me.ui.home.profile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torlevex.api.model.onboarding.EditProfileRequest;

import app.core.data.util.tracking.analytics.ProfileViewModel;

public final class ProfileNameWatcher implements TextWatcher {
  public final ProfileFragment fragment;

  public ProfileNameWatcher(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Runs on every change, so a shown name error disappears with the first keystroke.
    this.fragment.tlName.setError(null);
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ProfileFragment fragment = this.fragment;
    // If the email field is empty, nameValid keeps whatever value it had before.
    if (!TextUtils.isEmpty(fragment.etEmail.getText().toString())) {
      ProfileViewModel viewModel = fragment.profileViewModel;
      // Trimmed before it is wrapped, so surrounding spaces never reach the request.
      String name = fragment.etName.getText().toString().trim();
      EditProfileRequest request = new EditProfileRequest(name);
      // Validity is taken from the request's name rather than from the raw field text.
      viewModel.nameValid.setValue(!request.getName().isEmpty());
    }
  }
}
