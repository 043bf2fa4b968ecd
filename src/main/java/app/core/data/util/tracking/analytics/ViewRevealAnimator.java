/*
 * Animates a view open or shut by driving its layout height, through one shared instance. animate
 * picks the start and end heights and the visibility to end on. run sets the start height, makes
 * the view visible, steps the height over 300 ms, then restores WRAP_CONTENT with the final
 * visibility. Both directions change the LayoutParams object the view already holds.
 */
package app.core.data.util.tracking.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens a card (the in-app message card of the home screen) by growing its height from nothing,
 * and closes it by shrinking it away.
 */
public final class ViewRevealAnimator {
    private static final long DURATION_MS = 300L;
    private static ViewRevealAnimator instance;

    private ViewRevealAnimator() {
    }

    /**
     * Creates the single instance on first use; synchronized so two threads calling at once cannot
     * each create one.
     */
    public static synchronized ViewRevealAnimator getInstance() {
        if (instance == null) {
            instance = new ViewRevealAnimator();
        }
        return instance;
    }

    /** Shows (show true) or hides the view with a height animation. */
    public void animate(final View view, boolean show) {
        if (view == null) return;
        if (show) {
            // Measuring against the parent's width lets wrapped text take the lines it will really
            // have. With no parent view, or a parent not yet laid out (width 0), the width is left
            // unconstrained.
            int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The height spec is unconstrained, so the measured height is the full natural height.
            // A card that measures 240 px grows from 0 to 240 over 300 ms.
            run(view, 0, view.getMeasuredHeight(), View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            // Hiding only starts from VISIBLE, so a call on a GONE or INVISIBLE view does nothing.
            // It shrinks from the current height to 0.
            run(view, view.getHeight(), 0, View.GONE);
        }
    }

    private static void run(final View view, int from, int to, final int endVisibility) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The start height is set before the view becomes visible, so an opening card does not
        // flash at full height.
        params.height = from;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restoring WRAP_CONTENT lets later content changes resize the view normally.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
                view.setVisibility(endVisibility);
            }
        });
        animator.start();
    }
}
