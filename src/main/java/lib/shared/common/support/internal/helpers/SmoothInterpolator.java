package lib.shared.common.support.internal.helpers;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The stepper views' expand/collapse easing: the platform's fast-out-slow-in curve. */
public final class SmoothInterpolator extends FastOutSlowInInterpolator {
}
