/*
 * Adapts a DoubleInterpolator to Android's untyped TypeEvaluator, so a property animator can
 * animate Double values along any interpolation curve.
 */
package com.fenlazo.locator.presentation.map.animation;

import android.animation.TypeEvaluator;

public final class DoubleEvaluator implements TypeEvaluator {
    private final DoubleInterpolator interpolator;

    private DoubleEvaluator(DoubleInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static TypeEvaluator create(final DoubleInterpolator interpolator) {
        return new DoubleEvaluator(interpolator);
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both endpoints must be Double: another type throws ClassCastException and a null throws
        // NullPointerException on unboxing. The double result is boxed back to Object.
        return interpolator.interpolate(fraction, (Double) startValue, (Double) endValue);
    }
}
