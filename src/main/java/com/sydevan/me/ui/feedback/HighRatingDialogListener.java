package com.sydevan.me.ui.feedback;

import com.sydevan.me.util.DialogHelper;

import app.core.data.util.tracking.analytics.CommonUtils;

/**
 * The thanks sheet after a good rating (4 or 5): the store button opens the app's store page, and
 * either button leaves the feedback screen.
 */
public final class HighRatingDialogListener implements DialogHelper.DialogActionListener {
    public final FeedbackFragment fragment;
    public final int rating;

    public HighRatingDialogListener(FeedbackFragment fragment, int rating) {
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public void onNegative() {
        fragment.feedbackListener.onBackClicked();
    }

    @Override
    public void onPositive() {
        if (fragment.getActivity() != null) CommonUtils.openAppStore(fragment.getActivity());
        fragment.feedbackListener.onBackClicked();
    }
}
