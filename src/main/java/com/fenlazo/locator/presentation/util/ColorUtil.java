/*
 * Paints views with theme colors and toggles a grayscale rendering on them. One method reads the
 * color the current theme sets as the window background. The other adds or removes a hardware
 * layer whose paint strips all saturation.
 */
package com.fenlazo.locator.presentation.util;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

public final class ColorUtil {

    private ColorUtil() {
        // NOOP
    }

    public static void applyThemeBackground(View view) {
        TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = view.getContext().getTheme();
        // Passing true resolves references, so resourceId holds the final resource rather than an
        // intermediate theme attribute.
        theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true);

        int resId = typedValue.resourceId;
        // The theme's window background must name a color resource, because ContextCompat.getColor
        // cannot read a drawable.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), resId));
    }

    public static void setGrayscale(View v, boolean grayScale) {
        if (grayScale) {
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps every pixel to a gray of matching luminance.
            cm.setSaturation(0);
            Paint paint = new Paint();
            ColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            // The hardware layer draws the view and its children through the paint's filter.
            v.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Dropping the layer also drops its paint, so the view shows its full colors again.
            v.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
