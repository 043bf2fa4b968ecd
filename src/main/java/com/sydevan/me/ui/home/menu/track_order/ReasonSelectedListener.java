/*
 * Copies the reason picked in a dropdown into the fragment's reason label, then refreshes the send
 * button state so it reflects the new choice.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class ReasonSelectedListener implements AdapterView.OnItemSelectedListener {
  /**
   * Raw list indexed by adapter position and cast to String, so its order and length must match
   * the dropdown's items.
   */
  public final ArrayList reasons;

  public final TrackOrderStatusFragment fragment;

  public ReasonSelectedListener(TrackOrderStatusFragment fragment, ArrayList reasons) {
    this.fragment = fragment;
    this.reasons = reasons;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // A position past the list's end would throw here.
    String selectedReason = (String) this.reasons.get(position);
    TrackOrderStatusFragment fragment = this.fragment;
    fragment.tvSelectReason.setText(selectedReason);
    fragment.updateSendButtonState();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {
  }
}
