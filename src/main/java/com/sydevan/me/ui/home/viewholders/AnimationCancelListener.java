/*
 * Receives a Lottie result, casts it to a Throwable, and cancels the animation on the holder it
 * was built with, but only if that holder's animation view is set.
 */
package com.sydevan.me.ui.home.viewholders;

import com.airbnb.lottie.LottieListener;

public final class AnimationCancelListener implements LottieListener {

    public final PelroliaHomeViewHolder holder;

    public AnimationCancelListener(PelroliaHomeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        if (holder.lottieAnimationView != null) {
            holder.lottieAnimationView.cancelAnimation();
        }
    }

}
