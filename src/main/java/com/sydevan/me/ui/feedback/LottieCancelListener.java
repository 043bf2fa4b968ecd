/*
 * Receives Lottie load failures for a saved-card row and cancels that row's check animation,
 * skipping rows whose animation view is null.
 */
package com.sydevan.me.ui.feedback;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieCancelListener implements LottieListener<Throwable> {
    public final SaveCardsAdapter.ViewHolder cardHolder;

    public LottieCancelListener(SaveCardsAdapter.ViewHolder cardHolder) {
        this.cardHolder = cardHolder;
    }

    @Override
    public final void onResult(Throwable result) {
        LottieAnimationView lottieCardCheck = cardHolder.lottieCardCheck;
        if(lottieCardCheck != null)
            lottieCardCheck.cancelAnimation();
    }
}
