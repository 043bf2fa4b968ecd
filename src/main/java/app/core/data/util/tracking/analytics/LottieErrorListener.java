/*
 * Lottie failure listener that stops an animation view held inside a LinearLayout.
 */
package app.core.data.util.tracking.analytics;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {
    public final LinearLayout container;

    public LottieErrorListener(LinearLayout container) {
        this.container = container;
    }

    /**
     * Cancels the animation of the container's child at index 4, which must be a
     * LottieAnimationView or the cast throws.
     */
    @Override
    public final void onResult(Throwable result) {
        ((LottieAnimationView) this.container.getChildAt(4)).cancelAnimation();
    }
}
