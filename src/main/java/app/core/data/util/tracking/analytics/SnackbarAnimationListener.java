/*
 * Runs a snackbar's entry animation hooks. At the start it fades in the content layout's first
 * view, and its second view only while that view is visible. At the end it calls the bar's d
 * method.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Custom animation listener that manages entry animation callbacks for a snackbar.
 */
public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.d();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The bar's d_4 field must hold a SnackbarContentLayout, or this cast throws.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d_4;

        // Fade in the first view, and the second one only while it is visible
        contentLayout.a.setAlpha(0.0f);
        // Each fade lasts 180 ms after a 70 ms delay, so the view is fully opaque 250 ms after the
        // animation starts.
        contentLayout
                .a.animate()
                .alpha(1.0f)
                .setDuration(180)
                .setStartDelay(70)
                .start();

        // A hidden second view is left alone, so its alpha is not reset to zero while it is not
        // shown.
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(0.0f);
            contentLayout
                    .b.animate()
                    .alpha(1.0f)
                    .setDuration(180)
                    .setStartDelay(70)
                    .start();
        }
    }
}
