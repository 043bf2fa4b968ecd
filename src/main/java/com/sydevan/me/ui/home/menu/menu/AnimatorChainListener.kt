/*
 * Starts the given AnimatorSet once the animation it listens to ends, chaining one animation into
 * the next; start, cancel and repeat do nothing.
 */
package com.sydevan.me.ui.home.menu.menu

import android.animation.Animator
import android.animation.AnimatorSet

class AnimatorChainListener(private val set: AnimatorSet) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        set.start()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
