/*
 * Hooks the start of an animation on one bottom app bar. The start event is first passed on
 * through the bar's s0 field, and then the floating action button returned by y() is shifted
 * horizontally by the value BottomAppBar.t gives for this bar.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.s0.onAnimationStart(animator);
        FloatingActionButton fab = bottomAppBar.y();
        // y() may return null, and in that case the translation step is skipped.
        if (fab != null) {
            fab.setTranslationX(BottomAppBar.t(bottomAppBar));
        }
    }
}
