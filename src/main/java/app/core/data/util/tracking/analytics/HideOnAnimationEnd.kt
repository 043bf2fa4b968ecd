package app.core.data.util.tracking.analytics

import android.view.View
import android.view.animation.Animation

/** Hides the animated view once its animation has run. */
class HideOnAnimationEnd(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
