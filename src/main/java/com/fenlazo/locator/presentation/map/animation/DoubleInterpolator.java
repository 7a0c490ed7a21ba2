/*
 * Maps a fraction to a double between s and e; LINEAR gives 12.5 for 0.25 from 10 to 20.
 */
package com.fenlazo.locator.presentation.map.animation;

public interface DoubleInterpolator {
    DoubleInterpolator LINEAR = (fraction, s, e) -> (e - s) * fraction + s;

    double interpolate(float fraction, double s, double e);
}
