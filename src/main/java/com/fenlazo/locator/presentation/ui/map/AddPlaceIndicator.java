/*
 * Shows the place indicator with its own marker image, a shadow drawn under it and a bobbing
 * animation. The base class builds and centres the marker on each size change, then this class
 * moves the marker above the shadow. After init loads the shadow, the posted runnable shifts the
 * marker bounds and widens or narrows the shadow bounds on every tick. onDraw paints the base
 * circle and marker first, then the shadow.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.fenlazo.locator.R;
import com.fenlazo.util.debug.Log;

public class AddPlaceIndicator extends PlaceIndicator implements GoogleMap.OnCameraChangeListener,
        TouchAwareMapView.BetterTouchListener {

    protected Drawable shadowDrawable;
    private final Rect shadowBounds = new Rect();
    private final Rect markerBounds = new Rect();
    private int animationStep = 0;
    /**
     * Reschedules itself every 25 ms before doing any work, so the loop keeps running. For 25
     * ticks the marker moves down 1 px and the shadow grows 1 px on each side. The step then jumps
     * to -25, and for the next 25 ticks the marker moves up and the shadow shrinks, giving a
     * 50-tick cycle of about 1.25 s.
     */
    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            postDelayed(this, 25);

            int offset = animationStep < 0 ? -1 : 1;
            markerBounds.offset(0, offset);
            shadowBounds.inset(-offset, 0);
            animationStep++;
            if (animationStep >= 25) {
                animationStep = -25;
            }
            markerDrawable.setBounds(markerBounds);
            shadowDrawable.setBounds(shadowBounds);
            invalidate();
        }
    };

    public AddPlaceIndicator(Context context) {
        super(context);
        init(context);
    }

    public AddPlaceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPlaceIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected final void init(Context context) {
        super.init(context);
        // The shadow must exist before onSizeChanged lays it out.
        shadowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shadow);
        post(animationRunnable);
    }

    @Override
    protected final Drawable createDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.img_place_find);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //layout the shadow
        int width = shadowDrawable.getIntrinsicWidth();
        int height = shadowDrawable.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            // The shadow is drawn 25 px narrower than its image and centred horizontally, with its
            // top at the view's vertical centre.
            width -= 25;
            int left = (w - width) / 2;
            int top = h / 2;
            shadowBounds.set(left, top, left + width, top + height);
            shadowDrawable.setBounds(shadowBounds);
        }

        //layout the marker above the shadow
        int markerWidth = markerDrawable.getIntrinsicWidth();
        int markerHeight = markerDrawable.getIntrinsicHeight();
        if (markerWidth > 0 && markerHeight > 0) {
            int left = (w - markerWidth) / 2;
            // Raises the marker so its bottom sits 1.5 shadow heights above the centre line. For
            // example, with h = 400, a marker height of 80 and a shadow height of 20, top = 200 -
            // 80 - 30 = 90.
            int top = h / 2 - markerHeight - (int)(1.5 * height);
            markerBounds.set(left, top, left + markerWidth, top + markerHeight);
            markerDrawable.setBounds(markerBounds);
        } else {
            Log.warn("Marker height and width is unknown");
        }

        //update the pixel radius
        if (pixelRadius <= 0) {
            // Only sets a default when none is known. For example, a 300 x 400 view gives 100 px.
            pixelRadius = Math.min(w, h) / 3;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shadowDrawable.draw(canvas);
    }
}
