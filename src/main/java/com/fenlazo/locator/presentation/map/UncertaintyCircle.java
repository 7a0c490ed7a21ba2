/*
 * Holds the styling for a circle drawn around a user's location. The four style fields keep
 * resource identifiers from R, not resolved colours or pixel sizes, so whoever draws the circle
 * must resolve them through the stored context's resources.
 */
package com.fenlazo.locator.presentation.map;

import android.content.Context;

import com.fenlazo.locator.R;

/**
 * Information to add an accuracy circle to the map
 */
public class UncertaintyCircle {
    public final Context context;
    public int fillColor;
    public int fillAlpha;
    public int borderAlpha;
    public int borderWidth;

    public UncertaintyCircle(Context context) {
        this.context = context;
        this.fillColor = R.color.location_uncertainty_fill_color;
        this.fillAlpha = R.color.map_uncertainty_circle_fill_alpha;
        this.borderAlpha = R.color.map_uncertainty_circle_border_alpha;
        this.borderWidth = R.dimen.map_user_image_border_width;
    }
}
