package com.sydevan.me.ui.feedback;

import com.sydevan.me.util.DialogHelper;

/** The thanks sheet after a low rating (3 or less): closing it leaves the feedback screen. */
public final class LowRatingDialogListener implements DialogHelper.DialogActionListener {
    public final FeedbackFragment fragment;
    public final int rating;

    public LowRatingDialogListener(FeedbackFragment fragment, int rating) {
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public void onPositive() {
        fragment.feedbackListener.onBackClicked();
    }

    @Override
    public void onNegative() {
        fragment.feedbackListener.onBackClicked();
    }
}
