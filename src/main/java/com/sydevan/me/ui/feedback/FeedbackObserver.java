package com.sydevan.me.ui.feedback;

/** The feedback package's observer under the name its callers use: LiveDataObserver of the same case. */
public final class FeedbackObserver implements app.core.data.util.tracking.analytics.LiveDataObserver {
    public final LiveDataObserver observer;

    public FeedbackObserver(Object target, int caseIndex) {
        observer = new LiveDataObserver(target, caseIndex);
    }

    @Override
    public void onChanged(Object data) {
        observer.onChanged(data);
    }
}
