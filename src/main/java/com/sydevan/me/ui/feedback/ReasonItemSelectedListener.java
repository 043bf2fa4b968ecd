package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.AdapterView;

/** Shows the reason picked in the dropdown as the selected reason, then refreshes the send button. */
public final class ReasonItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FeedbackFragment fragment;

    public ReasonItemSelectedListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.tvSelectReason.setText(fragment.reasons.get(position));
        fragment.updateSendButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
