/*
 * A view laid over a map that draws a marker at its centre and a translucent circle for a place's
 * radius in meters. layoutMarker builds and centres the marker on every size change and place
 * change. On each draw the radius is converted through the map projection: meters come from the
 * fixed on-screen pixel radius, or a fixed meter radius gives pixels. The result is then clamped
 * to the configured range. No circle is drawn until attachToMap supplies the map. Map touches and
 * camera changes request redraws.
 */
package com.fenlazo.locator.presentation.ui.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.ui.BitmapCanvas;
import com.fenlazo.locator.presentation.util.MapUtil;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

public class PlaceIndicator extends View implements GoogleMap.OnCameraChangeListener,
        TouchAwareMapView.BetterTouchListener {

    protected float pixelRadius; //relative to the canvas, not the bitmap, in pixels
    protected float centerX, centerY; //relative to the canvas, not the bitmap
    /**
     * Drawable resource drawn inside the pin head. It starts as the custom place type's icon and
     * is replaced by setPlace.
     */
    private int placeIcon;
    private LatLng markerPosition;
    private Paint fillPaint;
    private int minRadius; //in meters
    private int maxRadius; //in meters

    /**
     * -1 means not yet known. In non-fixed mode every draw overwrites it.
     */
    private float radiusMeters; //in meters
    /**
     * When true, radiusMeters sets the circle's pixel size. When false, pixelRadius sets
     * radiusMeters.
     */
    private boolean fixedRadius;
    protected Drawable markerDrawable;
    private GoogleMap map;
    private MapPinDecorator pinDecorator;

    //scratch objects used for distance calculations
    private final Point leftPoint = new Point();
    private final Point rightPoint = new Point();
    private final float[] distanceResult = new float[1];

    public PlaceIndicator(Context context) {
        super(context);
        placeIcon = Place.Type.CUSTOM.getIcon();
        init(context);
    }

    public PlaceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeIcon = Place.Type.CUSTOM.getIcon();
        init(context);
    }

    public PlaceIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        placeIcon = Place.Type.CUSTOM.getIcon();
        init(context);
    }

    /**
     * Runs from each constructor; subclasses override it and call super first. The range defaults
     * to 150 m to 5000 m when Conf has no values.
     */
    protected void init(Context context) {
        //setup the fill color
        int fillColor = ContextCompat.getColor(context, R.color.location_uncertainty_fill_color);

        //setup the paints
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        //setup the canvas properties
        setWillNotDraw(false);

        //radius bounds
        minRadius = Conf.getInt("PLACE_RADIUS_MIN", 150);
        maxRadius = Conf.getInt("PLACE_RADIUS_MAX", 5000);

        //set the radius to start with (meters)
        radiusMeters = -1;
        fixedRadius = false;
    }

    protected int getSize() {
        return getResources().getDimensionPixelSize(R.dimen.map_user_image_size);
    }

    /**
     * Renders the pin into a square bitmap of map_user_image_size, then draws the place icon over
     * it. drawPin leaves the canvas clipped to the pin head, so getClipBounds sizes the icon to
     * fill that area.
     */
    protected Drawable createDrawable() {
        final BitmapCanvas canvas = new BitmapCanvas(getSize());
        pinDecorator = new MapPinDecorator(getContext());
        pinDecorator.drawPin(canvas);

        Drawable circularBackground = ContextCompat.getDrawable(getContext(), placeIcon);
        circularBackground.setBounds(canvas.getClipBounds());
        circularBackground.draw(canvas);
        return new BitmapDrawable(getResources(), canvas.getBitmap());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutMarker(w, h);
    }

    /**
     * Rebuilds the marker on every call, so a new placeIcon shows up here. For a 300 x 400 view
     * and a 96 px marker, it sits at left 102 and top 152, and the centre is (150, 200).
     */
    private void layoutMarker(int w, int h) {
        //update the circle position
        centerX = (float) (w / 2);
        centerY = (float) (h / 2);

        //layout the marker to map coordinate
        markerDrawable = createDrawable();

        int width = markerDrawable.getIntrinsicWidth();
        int height = markerDrawable.getIntrinsicHeight();
        if (width > 0 && height > 0) {
            int left = (w - width) / 2;
            int top = (h - height) / 2;
            markerDrawable.setBounds(new Rect(left, top, left + width, top + height));
        } else {
            Log.warn("Marker height and width is unknown");
        }

        //update the pixel radius
        if (pixelRadius <= 0) {
            // Only fills in a default once, so a radius already in use survives later resizes.
            pixelRadius = Math.min(w, h) / 3;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //calculate the real radius from our physical pixel radius
        float radiusPixels = pixelRadius;
        if (map == null) {
            radiusPixels = 0;
        } else {
            if (fixedRadius) {
                Point point = new Point(Float.valueOf(centerX).intValue(), Float.valueOf(centerY).intValue());
                LatLng latLng = map.getProjection().fromScreenLocation(point);
                // Works in the opposite direction: radiusPixels comes from
                // MapUtil.getPixelWidthAtZoom given the map, the centre's LatLng and radiusMeters.
                radiusPixels = MapUtil.getPixelWidthAtZoom(map, latLng, radiusMeters);
            } else {
                //use the left part of the circle
                leftPoint.set((int) (centerX - pixelRadius), (int) centerY);
                rightPoint.set((int) centerX, (int) centerY);
                LatLng left = map.getProjection().fromScreenLocation(leftPoint);
                LatLng right = map.getProjection().fromScreenLocation(rightPoint);

                //get the distance between the two points
                Location.distanceBetween(left.latitude, left.longitude,
                        right.latitude, right.longitude, distanceResult);
                radiusMeters = distanceResult[0];
            }

            //adjust if outside min/max range
            if (radiusMeters < minRadius) {
                radiusPixels *= (float) minRadius / radiusMeters;
                radiusMeters = minRadius;
            } else if (radiusMeters > maxRadius) {
                radiusPixels *= (float) maxRadius / radiusMeters;
                radiusMeters = maxRadius;
            }
        }

        //scale the drawing
        if (radiusPixels > 0) {
            canvas.drawCircle(centerX, centerY, radiusPixels, fillPaint);
        }

        // The marker stays null until the first size change.
        if (markerDrawable != null) {
            markerDrawable.draw(canvas);
        }
    }

    /**
     * Does not request a redraw; the new mode applies on the next draw.
     */
    public void setFixedRadius(boolean fixedRadius) {
        this.fixedRadius = fixedRadius;
    }

    public void setRadiusMeters(float radiusMeters) {
        this.radiusMeters = radiusMeters;
    }

    /**
     * In non-fixed mode this is the clamped value from the most recent draw.
     */
    public float getRadiusMeters() {
        return this.radiusMeters;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The marker's position is null until the first camera change.
        markerPosition = cameraPosition.target;
        invalidate();
    }

    public LatLng getMarkerPosition() {
        return markerPosition;
    }

    /**
     * Stores the map for projection lookups and registers for touches, so the circle is redrawn
     * while the user drags or zooms. The listener set ignores a second registration.
     */
    public final void attachToMap(final TouchAwareMapView mapView, final GoogleMap googleMap) {
        this.map = googleMap;
        mapView.addTouchListener(this);
    }

    @Override
    public final void onMapTouched() {
        invalidate();
    }

    /**
     * Relays out the marker with the current size, so a view that has not been measured yet lays
     * out at 0 x 0.
     */
    public void setPlace(Place place) {
        placeIcon = place.getPlaceType(getContext()).getIcon();
        layoutMarker(getWidth(), getHeight());
        invalidate();
    }
}
