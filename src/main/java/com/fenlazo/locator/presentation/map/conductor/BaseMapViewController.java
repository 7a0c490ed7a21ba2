/*
 * Shows a Google Map with one animated marker and uncertainty circle per user, plus static
 * circular icons for places, and keeps the camera fitted around the users. The lifecycle callbacks
 * forward create, resume, pause, low-memory and destroy to the MapView. onMapReady stores the
 * GoogleMap, installs listeners and a fresh CameraUpdater, then asks the presenter to refresh. The
 * presenter pushes data back through showUser, showPlaces and centerOn, which draw onto the map
 * and share the user and place maps below. showUser expects the map to be ready, while centerOn
 * holds its target back while the map is missing or users are shown.
 */
package com.fenlazo.locator.presentation.map.conductor;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.Property;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.events.LowMemoryEvent;
import com.fenlazo.locator.events.map.AutoZoomMapRequestedEvent;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.map.CameraUpdater;
import com.fenlazo.locator.presentation.map.LocationHalo;
import com.fenlazo.locator.presentation.map.MarkerOptionsFactory;
import com.fenlazo.locator.presentation.map.UncertaintyCircle;
import com.fenlazo.locator.presentation.map.animation.DoubleInterpolator;
import com.fenlazo.locator.presentation.map.animation.LatLngInterpolator;
import com.fenlazo.locator.presentation.map.animation.MarkerAnimation;
import com.fenlazo.locator.presentation.ui.BitmapCanvas;
import com.fenlazo.locator.presentation.ui.map.MapBorderDecorator;
import com.fenlazo.locator.presentation.ui.map.BorderPaint;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;
import com.fenlazo.locator.presentation.util.MapUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A base class for controllers which display a Google Map and devices on it
 *
 * @param <V> The type of view display by this controller
 * @param <P> The type of presenter associated with this controller
 */
public abstract class BaseMapViewController<V extends BaseMapViewContract.View, P extends BaseMapViewContract.Presenter<V>> extends BaseViewController<V, P>
        implements GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback, BaseMapViewContract.View {

    /**
     * Filled by BaseMapViewController_ViewBinding from the view with id map_view and set back to
     * null on unbind.
     */
    @BindView(R.id.map_view)
    protected TouchAwareMapView mapView;

    /**
     * Null until onMapReady and again after onDestroyView; isMapReady reports exactly this.
     */
    protected GoogleMap googleMap;

    /**
     * Replaced on each onMapReady; it also holds the z-index counter and the zoom bookkeeping that
     * fitCameraToUsers reads and writes.
     */
    protected CameraUpdater cameraUpdater;

    /**
     * Users currently shown, keyed by user id; the camera fitting reads these, and while any are
     * present centerOn only stores its target.
     */
    private final Map<String, MapUserViewModel> userViewModels = new HashMap<>();
    /**
     * One marker and circle per user id, created on the first showUser for that id and reused by
     * later calls.
     */
    private final Map<String, MapItem> mapItemsByUserId = new HashMap<>();
    /**
     * Place markers, rebuilt as a whole by each showPlaces call.
     */
    private final Map<Place, MapItem> placeItems = new HashMap<>();

    private MarkerOptionsFactory markerOptionsFactory;

    private MarkerAnimation markerAnimation;
    private LatLng pendingCenter; // The center to zoom to. Used if the Google Map is still loading or users are shown

    public BaseMapViewController() {
        super();
    }

    public BaseMapViewController(Bundle args) {
        super(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);

        // Registering here and unregistering in onDestroyView keeps the onEventMainThread handlers
        // active only while the view exists.
        EventBus.getDefault().register(this);

        markerOptionsFactory = new MarkerOptionsFactory(getActivity());

        // Gets to GoogleMap from the MapView
        mapView.getMapAsync(this);

        // The MapView's own state lives in a nested bundle under "mapData", the same key
        // onSaveViewState writes.
        Bundle savedState = (savedViewState == null) ? null : savedViewState.getBundle("mapData");
        mapView.onCreate(savedState);
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        // The MapView state goes into its own bundle so it does not mix with the controller's keys
        // in outState.
        Bundle mapViewSavedState = new Bundle();
        mapView.onSaveInstanceState(mapViewSavedState);
        outState.putBundle("mapData", mapViewSavedState);

        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        Bundle mapSavedState = savedViewState.getBundle("mapData");
        mapView.onCreate(mapSavedState);
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Forwarding resume here and pause in onDetach lets the MapView run only while the view is
        // attached.
        mapView.onResume();
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);

        mapView.onPause();
    }

    /**
     * EventBus delivers both events on the main thread because of the onEventMainThread method
     * name.
     */
    public void onEventMainThread(AutoZoomMapRequestedEvent event) {
        fitCameraToUsers();
    }

    public void onEventMainThread(LowMemoryEvent event) {
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        EventBus.getDefault().unregister(this);

        mapView.onDestroy();
        // Clearing the reference makes isMapReady false, so later centerOn calls are stored as
        // pending instead of moving a dead map.
        googleMap = null;

        hideProgress("google_map");

        super.onDestroyView(view);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map can become ready after teardown has begun; setting it up then would touch a
        // destroyed view.
        if (isDestroyed() || isBeingDestroyed()) {
            return;
        }

        this.googleMap = googleMap;
        this.googleMap.setOnMarkerClickListener(this);

        // Without this, the previous updater would stay registered as a touch listener next to the
        // new one.
        if (cameraUpdater != null) {
            mapView.listeners.remove(cameraUpdater);
        }

        cameraUpdater = new CameraUpdater(getActivity(), googleMap);

        hideProgress("google_map");

        markerAnimation = new MarkerAnimation(getApplicationContext());

        // Attach a touch listener to the MapView
        mapView.addTouchListener(cameraUpdater);

        // Set event listeners on the Google Map
        googleMap.setOnMapLoadedCallback(this);
        // Non-interactive maps get no click listener and, below, no gestures.
        googleMap.setOnMapClickListener(isMapInteractive() ? this : null);

        // Enable gestures only for interactive maps and hide the map toolbar
        googleMap.getUiSettings().setAllGesturesEnabled(isMapInteractive());
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Refresh comes after the map and listeners exist, because the presenter's answers draw
        // onto googleMap.
        presenter.refresh();

        // Replays a center requested before the map was ready; centerOn keeps it pending again if
        // users are already shown.
        if (pendingCenter != null) {
            centerOn(pendingCenter);
        }
    }

    @Override
    public void onMapLoaded() {
        if (isDestroyed() || isBeingDestroyed()) {
            return;
        }

        presenter.onMapLoaded();
    }

    /**
     * @return true if the map should respond to user interaction like panning or selecting markers
     */
    public boolean isMapInteractive() {
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Do nothing by default
    }

    @Override
    public boolean isMapReady() {
        return googleMap != null;
    }

    @Override
    public final void showPlaces(Iterable<Place> places) {
        // Replaces every earlier place marker; user markers are left alone.
        clearMarkers();

        for (Place place : places) {
            MarkerOptionsFactory factory = markerOptionsFactory;
            int placeIcon = place.getPlaceType(factory.context).getIcon();

            int size = factory.context.getResources().getDimensionPixelSize(R.dimen.map_place_image_size);

            BitmapCanvas bitmapCanvas = new BitmapCanvas(size);

            MapBorderDecorator decorator = new MapBorderDecorator();

            // Draw a circular border and clip the icon to the area inside it
            int height = bitmapCanvas.getClipBounds().height();
            // Example with a clip height of 100: border width 6, half border 3, border radius 47,
            // center 50, and the icon is clipped to 6..94 on each axis, inside the ring.
            int borderWidth = (int) (height * 0.06);
            int halfBorder = borderWidth / 2;
            int borderRadius = height / 2 - halfBorder;
            int center = height / 2;
            BorderPaint borderPaint = new BorderPaint(decorator, borderWidth);
            Path path = new Path();
            path.addCircle(center, center, borderRadius, Path.Direction.CW);
            Rect pathBounds = MapBorderDecorator.getPathBounds(path);
            // The circle path is turned into a region and back, so the border is stroked along the
            // region's boundary outline.
            Region region = new Region(pathBounds);
            region.setPath(path, region);
            bitmapCanvas.drawPath(region.getBoundaryPath(), borderPaint);
            int imageRadius = borderRadius - halfBorder;
            bitmapCanvas.clipRect(center - imageRadius, center - imageRadius, center + imageRadius, imageRadius + center);
            Drawable drawable = ContextCompat.getDrawable(factory.context, placeIcon);
            drawable.setBounds(bitmapCanvas.getClipBounds());
            drawable.draw(bitmapCanvas);

            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmapCanvas.getBitmap());
            String name = place.getName();
            LatLng position = new LatLng(place.getLatitude(), place.getLongitude());
            // Anchored at its middle so the round icon sits centered on the place's coordinates.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(position)
                    .zIndex(0.0F)
                    .icon(icon)
                    .title(name)
                    .anchor(0.5F, 0.5F);

            MapItem item;
            item = new MapItem(googleMap.addMarker(markerOptions), null);
            // For equal places the later item replaces the earlier entry, so clearMarkers reaches
            // only the later marker.
            placeItems.put(place, item);
            (new Object[1])[0] = place.getName();
        }
    }

    @Override
    public final void centerOn(@NonNull LatLng location) {
        hideProgress("google_map");

        // Zoom level 8 is used here; with users on the map the camera is left to fitCameraToUsers
        // and the target is kept for onMapReady.
        if (googleMap != null && userViewModels.isEmpty()) {
            cameraUpdater.animateToLatLngZoom(location, 8);
            pendingCenter = null;
        } else {
            pendingCenter = location;
        }
    }

    public final void animateCameraTo(@NonNull LatLng location) {
        // Unlike centerOn, a request made while the map is missing or users are shown is dropped,
        // not remembered.
        if (googleMap != null && userViewModels.isEmpty()) {
            cameraUpdater.animateToLatLngZoom(location, 15);
        }
    }

    @Override
    public final void showUser(@NonNull MapUserViewModel userViewModel, @Nullable Object tag) {
        String userId = userViewModel.user.getId();
        LatLng position = userViewModel.getLatLng();
        float radius = userViewModel.getUncertainty();

        MapItem mapItem = mapItemsByUserId.get(userId);

        // The first call for a user id needs the map ready, since it adds the marker and circle to
        // googleMap and reads the CameraUpdater.
        if (mapItem == null) {
            MarkerOptions markerOptions = MarkerOptionsFactory.createMarkerOptions(userViewModel);
            Marker marker = googleMap.addMarker(markerOptions);

            Activity activity = getActivity();
            UncertaintyCircle uncertaintyCircle = new UncertaintyCircle(activity);
            float strokeWidth = uncertaintyCircle.context.getResources().getDimension(uncertaintyCircle.borderWidth);
            int fillAlphaColor = ContextCompat.getColor(uncertaintyCircle.context, uncertaintyCircle.fillAlpha);
            int strokeAlphaColor = ContextCompat.getColor(uncertaintyCircle.context, uncertaintyCircle.borderAlpha);
            int baseColor = ContextCompat.getColor(uncertaintyCircle.context, uncertaintyCircle.fillColor);
            // Alpha comes from the two alpha color resources and RGB from the fill color, so fill
            // and stroke share one hue.
            int fillAlpha = Color.alpha(fillAlphaColor);
            int strokeAlpha = Color.alpha(strokeAlphaColor);
            int red = Color.red(baseColor);
            int green = Color.green(baseColor);
            int blue = Color.blue(baseColor);
            CircleOptions circleOptions = new CircleOptions()
                    .center(position)
                    .fillColor(Color.argb(fillAlpha, red, green, blue))
                    .strokeColor(Color.argb(strokeAlpha, red, green, blue))
                    .strokeWidth(strokeWidth)
                    .radius(radius);
            Circle circle = googleMap.addCircle(circleOptions);
            mapItem = new MapItem(marker, circle);

            // Increment the Z Index for each new location marker so that it appears on top of the previous location marker and the location radius
            mapItem.marker.setZIndex(cameraUpdater.nextZIndex++);

            mapItemsByUserId.put(userId, mapItem);
        }

        // Icon and tag are refreshed on every call; the tag is what onMarkerClick hands to the
        // presenter.
        mapItem.marker.setIcon(userViewModel.icon);
        mapItem.marker.setTag(tag);

        MarkerAnimation.PendingAnimation pendingAnimation =
                new MarkerAnimation.PendingAnimation(mapItem.marker, mapItem.circle, position, radius);
        // The id ties animations of the same item together so a new one can cancel the old.
        String animationId = pendingAnimation.getId();

        // Stop a still running animation of the same item before starting a new one
        if (markerAnimation.disposablesById.containsKey(animationId)
                && !markerAnimation.disposablesById.get(animationId).isDisposed()) {
            markerAnimation.disposablesById.remove(animationId).dispose();
        }

        Marker animatedMarker = pendingAnimation.marker;
        Circle animatedCircle = pendingAnimation.circle;
        LatLng targetPosition = pendingAnimation.position;
        double targetRadius = pendingAnimation.radius;
        LatLngInterpolator latLngInterpolator = LatLngInterpolator.LINEAR;
        DoubleInterpolator doubleInterpolator = DoubleInterpolator.LINEAR;

        TypeEvaluator<LatLng> centerEvaluator = latLngInterpolator::interpolate;
        ObjectAnimator centerAnimator = ObjectAnimator.ofObject(animatedCircle,
                Property.of(Circle.class, LatLng.class, "center"), centerEvaluator, new LatLng[]{targetPosition});
        // Circle center, circle radius and marker position each run for 3000 ms and are started
        // together below.
        centerAnimator.setDuration(3000L);

        TypeEvaluator<Double> radiusEvaluator = doubleInterpolator::interpolate;
        ObjectAnimator radiusAnimator = ObjectAnimator.ofObject(animatedCircle,
                Property.of(Circle.class, Double.class, "radius"), radiusEvaluator, new Double[]{targetRadius});
        radiusAnimator.setDuration(3000L);

        Collection<Animator> animators = new HashSet<>();
        animators.add(centerAnimator);
        animators.add(radiusAnimator);

        if (animatedMarker != null) {
            TypeEvaluator<LatLng> positionEvaluator = latLngInterpolator::interpolate;
            ObjectAnimator positionAnimator = ObjectAnimator.ofObject(animatedMarker,
                    Property.of(Marker.class, LatLng.class, "position"), positionEvaluator, new LatLng[]{targetPosition});
            positionAnimator.setDuration(3000L);
            animators.add(positionAnimator);

            // ValueAnimator.ofArgb exists only from API 21, so older devices skip the color fade.
            if (Build.VERSION.SDK_INT >= 21) {
                Object[] radii = {animatedCircle.getRadius(), targetRadius};

                // Circles with a large radius fade to their configured alpha, small ones become invisible
                int fillColor = animatedCircle.getFillColor();
                // Example: a target radius of 250 fades the fill to markerAnimation.fillAlpha,
                // while one of 80 fades it to alpha 0.
                ValueAnimator fillColorAnimator = ValueAnimator.ofArgb(fillColor,
                        ColorUtils.setAlphaComponent(fillColor, targetRadius > 100.0 ? markerAnimation.fillAlpha : 0))
                        .setDuration(3000L);
                fillColorAnimator.addUpdateListener(animation -> MarkerAnimation.updateFillColor(animatedCircle, animation));
                animators.add(fillColorAnimator);

                int strokeColor = animatedCircle.getStrokeColor();
                ValueAnimator strokeColorAnimator = ValueAnimator.ofArgb(strokeColor,
                        ColorUtils.setAlphaComponent(strokeColor, targetRadius > 100.0 ? markerAnimation.strokeAlpha : 0))
                        .setDuration(3000L);
                strokeColorAnimator.addUpdateListener(animation -> MarkerAnimation.updateStrokeColor(animatedCircle, animation));
                animators.add(strokeColorAnimator);
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // Disposing the stored subscription cancels the whole set, which is how the check above
        // stops an older animation.
        Completable animationCompletable = Completable.create(emitter -> MarkerAnimation.start(animatorSet));
        Completable cancellableAnimation = animationCompletable.doOnDispose(animatorSet::cancel);
        markerAnimation.disposablesById.put(animationId, cancellableAnimation.subscribe());

        // Recorded before fitting so the camera includes this user's new position and radius.
        userViewModels.put(userId, userViewModel);

        fitCameraToUsers();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Place markers return false so the map's default marker handling runs; user markers
        // report their tag to the presenter and consume the click.
        for (MapItem mapItem : placeItems.values()) {
            if (mapItem.marker.equals(marker)) {
                return false;
            }
        }
        presenter.onItemSelected(marker.getTag());
        return true;
    }

    @Override
    public final void showUserDetails(@NonNull MapUserViewModel userViewModel) {
        String userId = userViewModel.user.getId();

        // Takes the user out of the camera fitting and removes its marker and circle from the map;
        // a later showUser for the id creates them again.
        userViewModels.remove(userId);

        MapItem mapItem = mapItemsByUserId.remove(userId);

        if (mapItem != null) {
            mapItem.remove();
        }
    }

    @Override
    public final void clearMarkers() {
        // Only place markers are cleared here; user items stay on the map.
        for (MapItem placeItem : placeItems.values()) {
            placeItem.remove();
        }
        placeItems.clear();
    }

    /**
     * Fits the camera on the Google Map to include all visible locations.
     */
    private void fitCameraToUsers() {
        // Null before the first onMapReady, when there is no camera to move.
        if (cameraUpdater == null) {
            return;
        }
        // Runs synchronously: each shown user becomes a halo of its position and uncertainty
        // radius, collected into one list; with no users nothing moves.
        Observable.fromIterable(userViewModels.values())
                .map(model -> new LocationHalo(model.getLatLng(), model.getUncertainty()))
                .toList()
                .subscribe(locationHalos -> {
                    CameraUpdater updater = cameraUpdater;
                    int padding = (int) updater.getAutoZoomPadding();
                    if (!locationHalos.isEmpty()) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LocationHalo halo : locationHalos) {
                            LatLng center = halo.getCenter();
                            double radius = halo.getRadius();
                            // Including the two diagonal corners offset by the radius makes the
                            // bounds cover each user's uncertainty circle.
                            builder.include(MapUtil.offsetLatLng(center, radius, radius));
                            builder.include(MapUtil.offsetLatLng(center, -radius, -radius));
                        }
                        long now = System.currentTimeMillis();
                        int haloCount = locationHalos.size();
                        // Only re-zoom when the number of locations changed or the last zoom is older than 15 seconds
                        if (haloCount != updater.cameraMoveCount || now - updater.lastZoomTime > 15000L) {
                            // Adds a margin around the bounds before the camera update, which also
                            // uses the updater's padding.
                            MapUtil.includeMarginAroundCenter(builder);
                            updater.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                            (new Object[1])[0] = haloCount;
                            // Example: with cameraMoveCount 2 and a third user shown, the count 3
                            // differs, the camera re-fits and the count becomes 3; updates for the
                            // same three users then re-fit only once more than 15 s have passed
                            // since lastZoomTime.
                            updater.cameraMoveCount = haloCount;
                        }
                    }
                });
    }

    /**
     * Pairs a marker with an optional circle; place items carry no circle.
     */
    private static final class MapItem {
        private Marker marker;
        private Circle circle;

        private MapItem(Marker marker, Circle circle) {
            this.marker = marker;
            this.circle = circle;
        }
        /**
         * Nulls each part after removing it, so repeated calls do nothing.
         */
        public final void remove() {
            if (marker != null) {
                marker.remove();
                marker = null;
            }

            if (circle != null) {
                circle.remove();
                circle = null;
            }
        }
    }
}
