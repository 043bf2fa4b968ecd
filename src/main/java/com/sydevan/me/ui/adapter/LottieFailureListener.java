package com.sydevan.me.ui.adapter;

import com.airbnb.lottie.LottieListener;

/**
 * A time slot's tick animation that fails to load is stopped instead of crashing the list.
 */
public final class LottieFailureListener implements LottieListener<Throwable> {
    public final TimeSlotAdapter.ViewHolder holder;
    public final int kind;

    public LottieFailureListener(TimeSlotAdapter.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(Throwable result) {
        holder.lottieAnimationView.cancelAnimation();
    }
}
