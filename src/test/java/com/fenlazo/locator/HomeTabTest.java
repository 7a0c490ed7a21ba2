package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.presentation.maintabs.home.HomeTabView;
import com.fenlazo.locator.presentation.signup.SignupActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.gateway.GatewayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The parent's home tab (HomeTabView, which SignupActivity opens from a deep link naming it): the
 * family map with each member's last location, the family list, a member's detail with its
 * history, and the floating call button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class HomeTabTest {

    private String parentId;

    private AppRun app;

    @Before
    public void setUp() {
        Address address = FedGeocoder.address(40.70, -74.30, "1 Main St, Springfield, NJ 07081, USA");
        address.setLocality("Springfield");
        FedGeocoder.ADDRESSES.clear();
        FedGeocoder.ADDRESSES.add(address);
        LocatorTestEnvironment.start();
        // The tests of this class share the app's store: each starts on a phone signed out.
        ServicesComponent.get().authenticationService().logout().MK();
        // The family was set up from another phone; the child's phone has reported a location.
        String childId = new ParentDevice("fb-parent", "Pat").addChild("Sam", "4155550123");
        GatewayServer.addLocation(childId, 40.70, -74.30, 20f, new Date());
        parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        // Sign-in stores only the group; the members come with the overview, which the dashboard
        // loads before the parent goes on to the home tab (the home tab reads them from the store once).
        ServicesComponent.get().overviewService().loadOverview().MK();
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    private AppRun openHomeTab() {
        ArrayList<String> deepLink = new ArrayList<>();
        deepLink.add(HomeTabView.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)
                .putStringArrayListExtra("EXTRA_DEEP_LINK", deepLink)
                .putExtra("UserId", parentId);
        app = AppRun.launch(intent);
        app.until(() -> app.controller() instanceof HomeTabView, 10000);
        return app;
    }

    private static List<Marker> markers(AppRun app) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) app.activity().findViewById(R.id.map_view)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get() == null ? Collections.emptyList() : map.get().getMarkers();
    }

    /** Opens the home tab and taps the child in the family list. */
    private AppRun openChildDetails() {
        AppRun app = openHomeTab();
        app.until(() -> app.texts().contains("Sam"), 20000);
        RecyclerView list = app.activity().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        app.until(() -> app.activity().findViewById(R.id.history_container) != null, 10000);
        return app;
    }

    @Test
    public void theFamilyMapShowsTheChildAtItsLastLocation() {
        AppRun app = openHomeTab();
        app.until(() -> !markers(app).isEmpty(), 20000);

        Marker marker = markers(app).get(0);
        app.until(() -> Math.abs(marker.getPosition().latitude - 40.70) < 1e-4, 10000);
        assertEquals(-74.30, marker.getPosition().longitude, 1e-4);
    }

    @Test
    public void tappingTheChildOnTheMapOpensItsDetail() {
        AppRun app = openHomeTab();
        app.until(() -> !markers(app).isEmpty(), 20000);
        MapView mapView = app.activity().findViewById(R.id.map_view);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();

        // A tap on the middle of the child's pin.
        RectF pin = markers(app).get(0).getScreenBounds(map.get().getProjection(),
                app.activity().getResources().getDisplayMetrics().density);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pin.centerX(), pin.centerY(), 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pin.centerX(), pin.centerY(), 0));

        app.until(() -> app.activity().findViewById(R.id.history_container) != null, 10000);
    }

    @Test
    public void theFamilyListOpensAMembersDetail() {
        AppRun app = openChildDetails();

        assertTrue(app.texts().contains("Sam"));
        assertTrue(app.activity().findViewById(R.id.btn_navigate).isShown());
    }

    @Test
    public void theMembersHistoryListsItsAddresses() {
        AppRun app = openChildDetails();

        app.until(() -> app.texts().contains("Near 1 Main St"), 20000);
    }

    @Test
    public void theFloatingCallButtonDialsTheMember() {
        AppRun app = openChildDetails();
        View fab = app.activity().findViewById(R.id.fab_menu);
        app.until(fab::isShown, 10000);

        // The menu button opens the menu; its items answer once it is open.
        FloatingActionMenu menu = (FloatingActionMenu) fab;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() != R.id.fab_menu_item_call) {
                child.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.activity().findViewById(R.id.fab_menu_item_call).performClick();
        app.until(() -> Intent.ACTION_DIAL.equals(lastStarted(app).getAction()), 10000);

        assertEquals("tel:4155550123", lastStarted(app).getDataString());
    }

    private static Intent lastStarted(AppRun app) {
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
