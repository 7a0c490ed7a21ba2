/*
 * Returns a path's bounds as an integer Rect by computing its exact float bounds and rounding each
 * edge to the nearest integer.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class MapBorderDecorator {

    public static Rect getPathBounds(Path path) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        Rect intRect = new Rect();
        rect.round(intRect);
        return intRect;
    }
}
