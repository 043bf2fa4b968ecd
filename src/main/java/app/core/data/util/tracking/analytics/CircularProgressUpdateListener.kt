package app.core.data.util.tracking.analytics

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Applies the animated value of a [CircularProgressBar] animation as its progress and,
 * in indeterminate mode, also turns its start angle along with it.
 */
class CircularProgressUpdateListener(val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Animated values that are not Float are ignored.
        val progress = animation.animatedValue as? Float ?: return
        if (progressBar.indeterminateMode) {
            CircularProgressBar.b(progressBar, progress.toFloat())
        } else {
            progressBar.progress = progress.toFloat()
        }
        if (progressBar.indeterminateMode) {
            // the whole progress range maps to one turn, starting from 270 degrees
            val rotateAngle = (progress * 360 / 100).let {
                // For example, progress 25 gives 90 degrees and a start angle of 360. It gives 180
                // instead when CircularProgressBar.e(progressBar.B) is false and the angle is
                // negated.
                if (!CircularProgressBar.e(progressBar.B)) -it else it
            }
            CircularProgressBar.c(progressBar, rotateAngle + 270.0f)
        }
    }
}
