/*
 * Turns a MapUserViewModel into Google Maps marker options at its position with its icon, drawn at
 * a fixed z index of 100.
 */
package com.fenlazo.locator.presentation.map;

import android.content.Context;

import com.google.android.gms.maps.model.MarkerOptions;
import com.fenlazo.locator.presentation.map.conductor.MapUserViewModel;

public class MarkerOptionsFactory {

    public final Context context;

    public MarkerOptionsFactory(Context context) {
        this.context = context;
    }

    public static MarkerOptions createMarkerOptions(MapUserViewModel viewModel) {
        // Anchor (0.5, 1.0) puts the icon's bottom centre on the position, so the icon's lower tip
        // marks the location.
        return new MarkerOptions().position(viewModel.getLatLng())
                .zIndex(100.0f)
                .icon(viewModel.icon)
                .anchor(0.5F, 1.0F);
    }
}
