// Stand-in for Conductor's VerticalChangeHandler under its obfuscated name a.e: slides the views up and down.
package com.bluelinelabs.conductor.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class e extends a_2 {

    public e() {
        super();
    }

    public e(long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
    }

    @Override
    protected Animator a(View from, View to, boolean isPush, boolean toAddedToContainer) {
        AnimatorSet set = new AnimatorSet();
        if (isPush && to != null) {
            set.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, to.getHeight(), 0));
        } else if (!isPush && from != null) {
            set.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, from.getHeight()));
        }
        return set;
    }

    @Override
    protected void bA(View from) {
        from.setTranslationY(0);
    }
}
