/*
 * Builds the animation that plays when one view replaces another inside the bottom sheet. The
 * leaving view slides down by its on-screen height, and the arriving view slides up from that same
 * offset, so both move together by one measured distance. All the moves are put in one AnimatorSet
 * and started at the same time.
 */
package com.fenlazo.locator.presentation.maintabs.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import com.bluelinelabs.conductor.a.e;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetChangeHandler extends e {

    public BottomSheetChangeHandler() {
        super(200L, true);
    }

    @Override
    protected final Animator a(View from, View to, boolean isPush, boolean toAddedToContainer) {

        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();

        // On a push, the arriving view starts exactly where the leaving view ends up. For example,
        // if from shows 300 px, from moves 0→300 and to moves 300→0. With no from view, to moves
        // 0→0, so it appears without sliding.
        if (isPush && to != null) {

            int startY = 0;
            if (from != null) {
                int height = measureVisibleHeight(from);

                animatorList.add(ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, 0, height));
                startY = height;
            }

            animatorList.add(ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, startY, 0));

        } else if (!isPush && from != null) {

            // A pop mirrors the push: the view being revealed rises from its visible height while
            // the leaving view drops by that same height. With no to view, from moves 0→0 and just
            // disappears.
            int startY = 0;
            if (to != null) {
                int height = measureVisibleHeight(to);
                animatorList.add(ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, height, 0));
                startY = height;
            }

            animatorList.add(ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, 0, startY));
        }

        // If neither branch matched (for example, a push with a null to), the list is empty and
        // the returned set animates nothing.
        animatorSet.playTogether(animatorList);
        return animatorSet;
    }

    @Override
    protected final void bA(View from) {
        // Do nothing
    }

    @Override
    public final com.bluelinelabs.conductor.e jN() {
        return new BottomSheetChangeHandler();
    }

    /**
     * Measures only the part of the view that is clipped to the screen, not its full layout
     * height, so a partly hidden sheet gives a smaller distance.
     */
    private static int measureVisibleHeight(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

}
