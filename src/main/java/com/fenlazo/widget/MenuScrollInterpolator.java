/*
 * Cubic ease-out interpolator: it moves fast at first and slows to 1, so t=0.5 gives
 * (-0.5)^3+1=0.875.
 */
package com.fenlazo.widget;

import android.view.animation.Interpolator;

public class MenuScrollInterpolator implements Interpolator {

    // Cubic ease-out: (t - 1)^3 + 1
    @Override
    public float getInterpolation(float t) {
        return MenuScrollInterpolator.power(t - 1, 3) + 1;
    }

    /**
     * Uses repeated multiplication; n=0 gives 1, t=0 gives 0, and a negative n also returns 1.
     */
    public static float power(float t, int n) {
        float o = 1;
        if (n == 0) {
            o = 1;
        } else {
            if (t == 0) {
                o = 0;
            } else {
                int i;
                for (i = 0; i < n; i++) {
                    o *= t;
                }
            }
        }
        return o;
    }

}
