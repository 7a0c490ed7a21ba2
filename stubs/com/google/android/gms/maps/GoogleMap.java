// Stand-in for Play services maps' GoogleMap, written from the app's calls: it keeps the camera,
// markers and circles as set, answers projections for its MapView's size, and calls the app's
// listeners on the main Looper.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private int nextMarkerId;
    private int nextCircleId;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
    private CancelableCallback runningAnimation;
    private int[] padding = new int[4];
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.density());
    }

    /** Padding the app keeps clear of its own views (left, top, right, bottom, in pixels). */
    public void setPadding(int left, int top, int right, int bottom) {
        // These values are only stored and handed back by getPadding. Projection, moveCamera and
        // newLatLngBounds never read them. The real GoogleMap uses padding to shift the camera's
        // center and to fit bounds into the area left inside the padding.
        padding = new int[]{left, top, right, bottom};
    }

    public int[] getPadding() {
        return padding.clone();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        setCamera(update.change.apply(camera, view.getWidth(), view.getHeight(), view.density()));
    }

    /** The camera takes its new position at once; the callback hears onFinish on the main Looper. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        cancelAnimation();
        // The real GoogleMap moves the camera in steps over the animation's duration, reporting
        // positions along the way, and calls onFinish at the end; this stub jumps to the final
        // position before animateCamera returns.
        setCamera(update.change.apply(camera, view.getWidth(), view.getHeight(), view.density()));
        runningAnimation = callback;
        main.post(() -> {
            if (runningAnimation == callback) {
                runningAnimation = null;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    private void cancelAnimation() {
        CancelableCallback running = runningAnimation;
        runningAnimation = null;
        if (running != null) {
            running.onCancel();
        }
    }

    void setCamera(final CameraPosition position) {
        camera = position;
        view.invalidate();
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, this::itemsChanged);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle("c" + nextCircleId++, options, this::itemsChanged);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    private void itemsChanged() {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) {
                markers.remove(i);
            }
        }
        for (int i = circles.size() - 1; i >= 0; i--) {
            if (circles.get(i).isRemoved()) {
                circles.remove(i);
            }
        }
        view.postInvalidate();
    }

    /** The markers now on the map, lowest z-index first. */
    public List<Marker> getMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return sorted;
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** Called on the main Looper once the map view has been laid out. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            // This stub runs the callback as soon as the view has a size. The real GoogleMap waits
            // until the map's tiles have finished rendering.
            view.whenLaidOut(callback::onMapLoaded);
        }
    }

    /** A tap at a screen point: the topmost marker there, else the map itself. */
    void onTap(Point point) {
        Projection projection = getProjection();
        List<Marker> sorted = getMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            RectF bounds = marker.getScreenBounds(projection, view.density());
            if (bounds.contains(point.x, point.y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    // When no listener consumes the click, this stub only centers the camera on
                    // the marker. The real GoogleMap also opens the marker's info window by
                    // default.
                    animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(point));
        }
    }

    /** A drag by (dx, dy) pixels moves the camera with the finger. */
    void onDrag(float dx, float dy) {
        if (!uiSettings.isScrollGesturesEnabled()) {
            return;
        }
        Projection projection = getProjection();
        Point center = new Point(view.getWidth() / 2 - Math.round(dx), view.getHeight() / 2 - Math.round(dy));
        cancelAnimation();
        setCamera(new CameraPosition(projection.fromScreenLocation(center), camera.zoom, camera.tilt, camera.bearing));
    }
}
