/*
 * A white, antialiased paint that fills and strokes with round caps and joins at the given width,
 * and keeps that width and its decorator in fields.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.graphics.Color;
import android.graphics.Paint;

public class BorderPaint extends Paint {

    final MapBorderDecorator decorator;
    final int strokeWidth;

    public BorderPaint(final MapBorderDecorator decorator, final int strokeWidth) {
        setAntiAlias(true);
        setColor(Color.WHITE);
        setStrokeCap(Cap.ROUND);
        setStrokeJoin(Join.ROUND);
        setStrokeWidth(this.strokeWidth = strokeWidth);
        setStyle(Style.FILL_AND_STROKE);

        this.decorator = decorator;
    }
}
