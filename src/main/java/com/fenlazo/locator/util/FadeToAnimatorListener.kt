/*
 * Wraps an Animator.AnimatorListener and passes every callback through unchanged, except end,
 * which first changes the view's visibility.
 */
package com.fenlazo.locator.util

import android.animation.Animator
import android.view.View

class FadeToAnimatorListener(
        private val view: View,
        private val listener: Animator.AnimatorListener
) : Animator.AnimatorListener {

    /**
     * Same object as listener; both names are used for forwarding.
     */
    private val delegate = listener

    override fun onAnimationEnd(animation: Animator) {
        // With default arguments setVisible resolves to View.INVISIBLE, so the view is hidden
        // before the listener runs.
        view.setVisible()
        listener.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animator: Animator) {
        delegate.onAnimationCancel(animator)
    }


    override fun onAnimationRepeat(animator: Animator) {
        delegate.onAnimationRepeat(animator)
    }


    override fun onAnimationStart(animator: Animator) {
        delegate.onAnimationStart(animator)
    }
}
