/*
 * Animation listener tied to one BottomAppBar: the start callback changes no state, and the end
 * callback clears the bar's d0 field.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar) {
        super();
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only reads the static u0, and nothing is changed when the animation starts.
        int i = BottomAppBar.u0;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = BottomAppBar.u0;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // Clearing d0 on end drops the bar's reference once the animation has finished.
        bottomAppBar.d0 = null;
    }
}
