// Stand-in for Conductor's FadeChangeHandler under its obfuscated name a.b: cross-fades the two views.
package com.bluelinelabs.conductor.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class b extends a_2 {

    public b() {
        super();
    }

    public b(long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
    }

    @Override
    protected Animator a(View from, View to, boolean isPush, boolean toAddedToContainer) {
        AnimatorSet set = new AnimatorSet();
        if (to != null) {
            float start = toAddedToContainer ? 0f : to.getAlpha();
            set.play(ObjectAnimator.ofFloat(to, View.ALPHA, start, 1f));
        }
        if (from != null && (!isPush || removesFromViewOnPush())) {
            set.play(ObjectAnimator.ofFloat(from, View.ALPHA, 0f));
        }
        return set;
    }

    @Override
    protected void bA(View from) {
        from.setAlpha(1f);
    }
}
