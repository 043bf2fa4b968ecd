/*
 * Forwards each frame of a ValueAnimator to one of two targets chosen by the integer kind. Kind 0
 * casts the target to DefaultTimeBar, and every other kind casts it to TimerHolder. On each frame
 * the animated Float is pushed into that target.
 */
package app.core.data.util.tracking.analytics;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int ignored = DefaultTimeBar.S;
                defaultTimeBar.getClass();
                // The animator must produce Float values, and the target must match its kind;
                // otherwise a cast here throws ClassCastException.
                defaultTimeBar.I = (Float) animation.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                return;
            default:
                TimerHolder timerHolder = (TimerHolder) this.target;
                timerHolder.getClass();
                timerHolder.setProgress((Float) animation.getAnimatedValue());
                return;
        }
    }
}
