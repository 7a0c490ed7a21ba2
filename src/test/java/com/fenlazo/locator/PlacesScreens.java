/*
 * Before each test it resets the fake geocoder, grants fine location, starts the test environment,
 * signs in a parent, posts a current location for the parent's phone to the gateway, creates a
 * child and caches the current group. Subclasses then save places through the service and open the
 * app straight onto the child's places list. The static helpers read the latest dialog's texts,
 * find views by type, fetch the map, compare coordinates and force a draw. The fields are filled
 * here and read by subclasses, so this setup runs before any subclass test body.
 */
package com.fenlazo.locator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.base.ConductorActivity;
import com.fenlazo.locator.presentation.maintabs.places.PlacesTabView;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import stubs.gateway.GatewayServer;

/**
 * What the places screen tests share: a signed-in parent whose phone knows where it is, a child,
 * the way from the launcher to the child's places list, and a few view helpers.
 */
abstract class PlacesScreens {

    /** Where the parent's phone is. */
    static final double HERE_LAT = 40.7484;
    /**
     * Posted to the gateway with HERE_LAT as the parent's location during setup.
     */
    static final double HERE_LON = -73.9857;

    /**
     * Kept so subclasses can check the parent's own settings on the gateway.
     */
    String parentId;
    User child;
    Group group;

    @Before
    public void signInParentWithChild() {
        // ADDRESSES is static, so without this clear entries from an earlier test would still be
        // there.
        FedGeocoder.ADDRESSES.clear();
        // Granted before the environment starts, for the screens that read the phone's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocatorTestEnvironment.start();
        parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        // A fix with 20 m accuracy, stamped with the current time.
        GatewayServer.addLocation(parentId, HERE_LAT, HERE_LON, 20f, new Date());
        child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
    }

    /**
     * Saves straight through the service into the group cached in setup, always with a 150 m
     * radius.
     */
    Place savePlace(String name, double lat, double lon) {
        return ServicesComponent.get().placeService().savePlace(group, new Place().setName(name)
                .setLatitude(lat).setLongitude(lon).setRadiusMeters(150.0)).MR();
    }

    /** The app from its launcher to the child's places list. */
    AppRun openPlaces() {
        // The launcher lands on SignupActivity, a ConductorActivity; the places view is pushed
        // onto its router directly instead of being reached by taps.
        AppRun app = AppRun.launch();
        app.until(() -> app.activity() instanceof SignupActivity, 20000);
        ((ConductorActivity) app.activity()).getRouter().pushController(RouterTransaction.with(new PlacesTabView(child)));
        // Returns the AppRun once the pushed PlacesTabView is the controller on top.
        return app.until(() -> app.controller() instanceof PlacesTabView, 10000);
    }

    /** The texts of the dialog on top. */
    static java.util.List<String> dialogTexts() {
        // Only the latest dialog Robolectric recorded is read; none, or one no longer showing,
        // gives an empty list.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Depth-first walk that collects the text of every shown TextView, including subclasses such
     * as Button; hidden views are skipped but their children are still visited.
     */
    private static void collectTexts(View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static boolean near(com.google.android.gms.maps.model.LatLng position, double lat, double lon) {
        // Both coordinates must be within 1e-4 degrees (about 11 m of latitude); for example,
        // 40.74845 is near 40.7484 but 40.7486 is not.
        return Math.abs(position.latitude - lat) < 1e-4 && Math.abs(position.longitude - lon) < 1e-4;
    }

    static GoogleMap mapOf(Activity activity) {
        // A one-slot array lets the callback lambda hand the map back, since a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        // Running the main looper's pending work delivers the callback; if it has not fired by
        // then, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Draws the screen once, as the display would. */
    static void draw(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the view must already be laid out: a zero
        // width or height makes Bitmap.createBitmap throw.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static <T extends View> T findView(Activity activity, Class<T> type) {
        return findView(activity.getWindow().getDecorView(), type);
    }

    /**
     * Checks the starting view itself first, then its children depth-first in child order; returns
     * the first match or null.
     */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
