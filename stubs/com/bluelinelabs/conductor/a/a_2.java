// Stand-in for Conductor's AnimatorChangeHandler under its obfuscated name a.a_2 (a = getAnimator, bA = resetFromView); the animation is run to its end at once, so the change completes immediately.
package com.bluelinelabs.conductor.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.e;

public abstract class a_2 extends e {

    /**
     * Conductor's default here is -1, which leaves the animator's own duration; this stub uses 300
     * ms, which the check below applies.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 300L;

    private final long animationDuration;
    private final boolean removesFromViewOnPush;

    public a_2() {
        this(DEFAULT_ANIMATION_DURATION, true);
    }

    public a_2(long duration, boolean removesFromViewOnPush) {
        this.animationDuration = duration;
        this.removesFromViewOnPush = removesFromViewOnPush;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    @Override
    public boolean removesFromViewOnPush() {
        return removesFromViewOnPush;
    }

    /** The animator that moves from out and to in. */
    protected abstract Animator a(View from, View to, boolean isPush, boolean toAddedToContainer);

    /** Puts the outgoing view back to its resting state once it has left. */
    protected abstract void bA(View from);

    @Override
    public void performChange(final ViewGroup container, final View from, final View to, final boolean isPush,
                              final ControllerChangeCompletedHandler changeListener) {
        boolean toAdded = false;
        if (to != null && to.getParent() == null) {
            int fromIndex = from != null ? container.indexOfChild(from) : -1;
            if (!isPush && fromIndex >= 0) {
                container.addView(to, fromIndex);
            } else {
                container.addView(to);
            }
            toAdded = true;
        }

        final boolean[] done = new boolean[1];
        Runnable complete = () -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            if (from != null && (!isPush || removesFromViewOnPush)) {
                container.removeView(from);
                bA(from);
            }
            changeListener.jQ();
        };

        // Conductor waits for an incoming view with no size to be laid out before it builds the
        // animator; this stub builds it at once.
        Animator animator = (from != null || to != null) ? a(from, to, isPush, toAdded) : null;
        if (animator == null) {
            complete.run();
            return;
        }
        if (animationDuration > 0) {
            animator.setDuration(animationDuration);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                complete.run();
            }
        });
        animator.start();
        animator.end();
        complete.run();
    }
}
