/*
 * Applies each animation frame's value as alpha to whichever of the TimerHolder's three views are
 * non-null, so they all fade together.
 */
package app.core.data.util.tracking.analytics;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TimerHolder target;

    public FadeAnimatorListener(TimerHolder mTimerHolder) {
        this.target = mTimerHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TimerHolder holder = this.target;
        holder.getClass();
        // The animator must produce Float values, for example one built with
        // ValueAnimator.ofFloat, or this cast throws.
        float alpha = ((Float) animation.getAnimatedValue()).floatValue();
        View view = holder.firstView;
        if (view != null) {
            view.setAlpha(alpha);
        }

        view = holder.secondView;
        if (view != null) {
            view.setAlpha(alpha);
        }

        view = holder.thirdView;
        if (view != null) {
            view.setAlpha(alpha);
        }

    }
}
