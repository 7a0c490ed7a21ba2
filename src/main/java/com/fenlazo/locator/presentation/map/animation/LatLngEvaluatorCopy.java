/*
 * Behaves exactly like LatLngEvaluator. It wraps a LatLngInterpolator as a TypeEvaluator and hands
 * each animation frame to it.
 */
package com.fenlazo.locator.presentation.map.animation;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluatorCopy implements TypeEvaluator {
    private final LatLngInterpolator interpolator;

    private LatLngEvaluatorCopy(LatLngInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static TypeEvaluator create(final LatLngInterpolator interpolator) {
        return new LatLngEvaluatorCopy(interpolator);
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Each call casts both endpoints to LatLng, so any animator using this evaluator must be
        // given LatLng start and end values.
        return interpolator.interpolate(fraction, (LatLng) startValue, (LatLng) endValue);
    }
}
