/*
 * Draws a map pin into a canvas that PlaceIndicator turns into its marker bitmap. The pin is a
 * white-bordered circle merged with a downward triangle, carries a drop shadow and has a flat oval
 * beneath it. Every size is a fraction of the clip height. The canvas is then left clipped to the
 * circle's interior, so the caller's next drawing lands inside the pin head.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.v4.content.ContextCompat;

import com.fenlazo.locator.R;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.s;

import javax.inject.Inject;

public class MapPinDecorator {

    final Context context;

    @Inject
    public MapPinDecorator(final Context context) {
        this.context = context;
    }

    public final void drawPin(Canvas canvas) {

        // Sizes
        final int H = canvas.getClipBounds().height();
        final int h = (int)(H * .14);       // Pin height
        final int b = (int)(H * .06);       // Border width
        final int g = (int)(H * .08);       // Gap between pin and oval
        final int w = (int)(H * .20);       // Shadow oval width
        final int z = (int)(w / 4.25);      // Shadow oval height

        final int o = b / 2;                // Half the border width
        final int t = H - h - z - g;        // Height of the circle area
        final int r = t / 2;                // Radius of the circle
        final int x = H / 2;                // Center X
        final int y = r + o;                // Center Y

        // Sophistication knobs
        final int blurRadius = (int)context.getResources().getDimensionPixelSize(R.dimen.map_pin_border_shadow_blur_radius);
        final int dy = (int)context.getResources().getDimensionPixelSize(R.dimen.map_pin_border_shadow_dy);
        final int shadowColor = ContextCompat.getColor(context, R.color.map_pin_drop_shadow_color);

        // Paints
        final Paint borderPaint = new Paint() {{
            setAntiAlias(true);
            setColor(Color.WHITE);
            setShadowLayer(blurRadius, 0, dy, shadowColor);
            setStrokeCap(Paint.Cap.ROUND);
            setStrokeJoin(Paint.Join.ROUND);
            setStrokeWidth(b);
            setStyle(Paint.Style.FILL_AND_STROKE);
        }};

        // Draw the pin with shadow
        final Path pathZero = new Path() {{
            // Starts h left of centre and half a border above the circle's bottom, then runs down
            // and back up, so the point sits h below that start. For H = 100 the points are
            // (36,71), (50,85) and (64,71). The open shape is filled when it becomes a region.
            moveTo(H / 2 - h, t - o);
            rLineTo(h, h);
            rLineTo(h, -h);
        }};
        final Path pathOne = new Path() {{
            addCircle(x, y, r, Path.Direction.CW);
        }};

        // Each path becomes a Region through PinRegionFunction. The lambda unions the second
        // region into the first, and Region::getBoundaryPath turns the result back into one
        // outline. This lets the border and its shadow follow the combined shape without a seam
        // where the triangle meets the circle.
        canvas.drawPath((Path) s.k(new Path[]{pathZero, pathOne}).l(new PinRegionFunction(this)).a((BiFunction<Region, Region, Region>) (first, second) -> {
            first.op(second, Region.Op.UNION);
            return first;
        }).f((Function<Region, Path>) Region::getBoundaryPath).MR(), borderPaint);

        // Draw oval shadow
        OvalShadowPaint ovalPaint = new OvalShadowPaint(this);
        // The oval is centred on x and starts g below the triangle's tip row. For H = 100 that is
        // (40,96) to (60,100).
        canvas.drawOval(new RectF(x - w / 2, t + h + g, x - w / 2 + w, t + h + g + z), ovalPaint);

        // Clip the canvas
        canvas.clipRect(x - r + o, y - r + o, x + r - o, y + r - o);
    }
}
