package com.sydevan.me.ui.feedback;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/**
 * Stops the card check animation when Lottie reports a result.
 */
public final class LottieCancelListener implements LottieListener {

    public final SaveCardsAdapter.ViewHolder cardHolder;

    public LottieCancelListener(SaveCardsAdapter.ViewHolder viewHolder) {
        this.cardHolder = viewHolder;
    }

    @Override
    public final void onResult(Object obj) {
        LottieAnimationView lottieAnimationView = this.cardHolder.lottieCardCheck;
        // The view holder may have no animation view, so a null view is skipped.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }
}
