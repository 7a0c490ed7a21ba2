/*
 * Turns a Path into the Region it fills, for MapPinDecorator to union. The path's float bounds are
 * rounded into an integer Rect. A Region of that rectangle then acts as the clip for setPath,
 * which keeps only the path's interior.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import io.reactivex.functions.Function;

final class PinRegionFunction implements Function {

    private final MapPinDecorator decorator;

    PinRegionFunction(MapPinDecorator decorator) {
        super();

        this.decorator = decorator;
    }

    @Override
    public final Object apply(Object oneRef) {
        Path one = (Path) oneRef;
        RectF rect = new RectF();
        one.computeBounds(rect, true);
        Rect bounds = new Rect();
        rect.round(bounds);
        final Region region = new Region(bounds);
        // Filling treats an open contour such as the pin's triangle as closed, so the region
        // covers the whole triangle.
        region.setPath(one, region);

        return region;
    }
}
