/*
 * Listens for the end of an AnimatedSet's animation, marks the set as ended, and then tells each
 * registered AnimationCallback, unless the set was canceled.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimationEndNotifier extends AnimatorListenerAdapter {
    public final AnimatedSet owner;

    public AnimationEndNotifier(AnimatedSet set) {
        super();
        this.owner = set;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimatedSet set = this.owner;
        // The set is marked ended before any callback runs.
        AnimatedSet.markEnded(set);
        ArrayList listeners = set.listeners;
        // If the list is null or the set was canceled, no onEnd call is made.
        if (listeners != null && !set.canceled) {
            for (AnimationCallback callback : (ArrayList<AnimationCallback>) listeners) {
                callback.onEnd();
            }
        }
    }
}
