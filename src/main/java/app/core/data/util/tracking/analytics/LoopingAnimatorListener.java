package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class LoopingAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet animatorSet;

    public LoopingAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Restarting on every end makes the set loop. Android calls onAnimationEnd after a cancel
        // too, so cancelling still restarts it.
        this.animatorSet.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
