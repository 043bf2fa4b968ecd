package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Starts the next animator set once the current one ends.
 */
public final class ChainedAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet next;

    public ChainedAnimatorListener(AnimatorSet next) {
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next.start();
    }
}
