package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class LoopingAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;
    private boolean cancelled;

    public LoopingAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Restarting on every end makes the set loop. Android calls onAnimationEnd after a cancel
        // too, so a cancelled run is not restarted.
        if (!this.cancelled) {
            this.animatorSet.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }
}
