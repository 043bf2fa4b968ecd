/*
 * Bridges the splash animation's end to SplashActivity: when the animator finishes, the static
 * handler receives the activity held since construction.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sydevan.me.ui.onboarding.splash.SplashActivity;

/** The splash's Eid animation: when it ends, the app moves on. */
public final class LottieAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public LottieAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashActivity.onLottieAnimationEnd(activity);
    }
}
