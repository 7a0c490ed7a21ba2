// Stand-in for Play services maps' MapView, written from the app's calls: a plain View that hands
// its GoogleMap to getMapAsync callbacks on the main Looper, draws the map's circles and markers,
// turns taps and drags into map clicks and camera moves, and keeps the camera across saved state.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.google.android.gms.maps.camera";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap(this);
    private final List<Runnable> afterLayout = new ArrayList<>();
    private boolean destroyed;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        main.post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        if (savedInstanceState != null) {
            double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (camera != null && camera.length == 5) {
                map.setCamera(new CameraPosition(new LatLng(camera[0], camera[1]),
                        (float) camera[2], (float) camera[3], (float) camera[4]));
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    /**
     * This lifecycle call, like onPause and onLowMemory below, has an empty body here. The real
     * MapView requires apps to forward these calls and uses them to run, pause and trim its map
     * rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        afterLayout.clear();
    }

    void whenLaidOut(Runnable action) {
        if (isLaidOut() && getWidth() > 0) {
            main.post(action);
        } else {
            afterLayout.add(action);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && !afterLayout.isEmpty()) {
            for (Runnable action : afterLayout) {
                main.post(action);
            }
            afterLayout.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike the real MapView, this stub draws no map tiles, only a flat background under the
        // circles and markers.
        canvas.drawColor(Color.rgb(0xE5, 0xE3, 0xDF));
        Projection projection = map.getProjection();
        for (Circle circle : map.getCircles()) {
            circle.draw(canvas, projection);
        }
        for (Marker marker : map.getMarkers()) {
            marker.draw(canvas, projection, density());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Only single-finger taps and drags are handled. Pinch, double-tap and two-finger rotate,
        // which the real MapView turns into zoom and bearing changes, fall through to the plain
        // View.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.onTap(new Point(Math.round(event.getX()), Math.round(event.getY())));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
