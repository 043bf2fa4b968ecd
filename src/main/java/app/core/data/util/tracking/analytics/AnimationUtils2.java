/*
 * Shared interpolator instances plus a blend that maps a fraction inside a [min, max] window onto
 * the start-to-stop range and pins it to the ends outside that window.
 */
package app.core.data.util.tracking.analytics;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationUtils2 {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EaseInCurve easeInInterpolator = new EaseInCurve();
    public static final AccelerateCurve accelerateInterpolator = new AccelerateCurve();
    public static final BounceCurve bounceInterpolator = new BounceCurve();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Both bounds are inclusive, so a fraction equal to min or max takes the middle branch. With
     * min 0.2, max 0.6 and fraction 0.4, the normalized value passed on is (0.4 - 0.2) / 0.4 =
     * 0.5.
     */
    public static float clampedLerp(float start, float stop, float min, float max, float fraction) {
        if (fraction < min) {
            return start;
        } else if (fraction > max) {
            return stop;
        } else {
            return LanguageUtils.interpolate(stop, start, (fraction - min) / (max - min), start);
        }
    }
}
