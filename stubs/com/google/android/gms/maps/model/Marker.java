// Stand-in for Play services maps' Marker, written from the app's calls: a marker kept by the
// GoogleMap stand-in and drawn by its MapView.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.google.android.gms.maps.Projection;

public final class Marker {
    private final String id;
    private final Runnable onChange;
    private LatLng position;
    private float zIndex;
    private BitmapDescriptor icon;
    private String title;
    private final float anchorU;
    private final float anchorV;
    private Object tag;
    private boolean removed;

    /** Made by GoogleMap.addMarker; onChange redraws the map. */
    public Marker(String id, MarkerOptions options, Runnable onChange) {
        this.id = id;
        this.onChange = onChange;
        this.position = options.position;
        this.zIndex = options.zIndex;
        this.icon = options.icon;
        this.title = options.title;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        onChange.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        onChange.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Where this marker's image lies on screen under the given projection. */
    public RectF getScreenBounds(Projection projection, float density) {
        Point p = projection.toScreenLocation(position);
        float w = icon != null ? icon.bitmap.getWidth() : 24 * density;
        float h = icon != null ? icon.bitmap.getHeight() : 36 * density;
        float left = p.x - anchorU * w;
        float top = p.y - anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    public void draw(Canvas canvas, Projection projection, float density) {
        RectF bounds = getScreenBounds(projection, density);
        if (icon != null) {
            Bitmap bitmap = icon.bitmap;
            canvas.drawBitmap(bitmap, null, bounds, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0xEA, 0x43, 0x35));
            float r = bounds.width() / 2;
            canvas.drawCircle(bounds.centerX(), bounds.top + r, r, paint);
            canvas.drawRect(bounds.centerX() - r / 4, bounds.top + r, bounds.centerX() + r / 4, bounds.bottom, paint);
        }
    }

    @Override
    public String toString() {
        return "Marker{" + id + " " + position + (title != null ? " " + title : "") + "}";
    }
}
