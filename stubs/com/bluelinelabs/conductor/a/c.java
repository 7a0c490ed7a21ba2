// Stand-in for Conductor's HorizontalChangeHandler under its obfuscated name a.c: slides the views sideways.
package com.bluelinelabs.conductor.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class c extends a_2 {

    public c() {
        super();
    }

    public c(long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
    }

    @Override
    protected Animator a(View from, View to, boolean isPush, boolean toAddedToContainer) {
        AnimatorSet set = new AnimatorSet();
        if (isPush) {
            if (from != null) {
                set.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, -from.getWidth()));
            }
            if (to != null) {
                set.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.getWidth(), 0));
            }
        } else {
            if (from != null) {
                set.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.getWidth()));
            }
            if (to != null) {
                float fromLeft = from != null ? from.getX() : 0;
                set.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, fromLeft - to.getWidth(), 0));
            }
        }
        return set;
    }

    @Override
    protected void bA(View from) {
        from.setTranslationX(0);
    }
}
