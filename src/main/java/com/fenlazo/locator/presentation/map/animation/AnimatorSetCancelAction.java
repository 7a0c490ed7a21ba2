/*
 * Wraps an AnimatorSet in an RxJava Action whose run cancels that set, so the set can be cancelled
 * wherever an Action is accepted.
 */
package com.fenlazo.locator.presentation.map.animation;

import android.animation.AnimatorSet;

import io.reactivex.functions.Action;

public final class AnimatorSetCancelAction implements Action {
    private final AnimatorSet animatorSet;

    private AnimatorSetCancelAction(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    /**
     * Returns the Action interface type; the private constructor keeps this factory the only way
     * to build one.
     */
    public static Action create(AnimatorSet animatorSet) {
        return new AnimatorSetCancelAction(animatorSet);
    }

    @Override
    public final void run() {
        // cancel the animation
        animatorSet.cancel();
    }
}
