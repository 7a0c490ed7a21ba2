/*
 * Exercises the parent's home tab through the UI. setUp gives FedGeocoder two addresses and builds
 * a family of two enrolled children whose last fixes sit on those addresses. It then signs the
 * parent in and launches the app, waiting for the dashboard to offer a call to the first child.
 * Each test reaches the home tab through the location widget's map, then checks markers, list
 * rows, a member's history, back navigation or the call button. openSamsDetails builds on
 * openHomeTab, and tearDown closes the run after every test.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.locator.presentation.dashboard.location.LocationWidgetView;
import com.fenlazo.locator.presentation.maintabs.home.HomeTabView;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubs.gateway.GatewayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The parent's home tab, opened from the dashboard (the app started from the launcher) by a tap on
 * a child's location widget: the family map with each member's last location, the family list, a
 * member's detail with its history, and the floating call button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class HomeTabTest {

    private AppRun app;

    @Before
    public void setUp() {
        Address springfield = FedGeocoder.address(40.70, -74.30, "1 Main St, Springfield, NJ 07081, USA");
        springfield.setLocality("Springfield");
        Address millburn = FedGeocoder.address(40.72, -74.32, "9 Oak Ave, Millburn, NJ 07041, USA");
        millburn.setLocality("Millburn");
        // ADDRESSES is static and survives between tests in one run, so it is cleared first;
        // HistoryJobTest, for one, adds without clearing.
        FedGeocoder.ADDRESSES.clear();
        FedGeocoder.ADDRESSES.add(springfield);
        FedGeocoder.ADDRESSES.add(millburn);
        // The family was set up from the parent's other phone; both children's phones are
        // protected and have reported a location, 10 and 5 minutes ago.
        DashboardFamily family = new DashboardFamily();
        String ana = family.addChild("Ana", "4155550111");
        String sam = family.addChild("Sam", "4155550123");
        family.protect(ana, DeviceStatus.ENROLLED);
        family.protect(sam, DeviceStatus.ENROLLED);
        long now = System.currentTimeMillis();
        GatewayServer.addLocation(ana, 40.72, -74.32, 20f, new Date(now - TimeUnit.MINUTES.toMillis(10)));
        // The later fix lies on the Springfield address, which the history test expects to see as
        // "Near 1 Main St" under Today.
        GatewayServer.addLocation(sam, 40.70, -74.30, 20f, new Date(now - TimeUnit.MINUTES.toMillis(5)));
        // The parent, signed in on this phone too, opens the app: the dashboard shows Ana (first by
        // name).
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        app = AppRun.launch();
        // The controller type alone can be reached before any child is loaded; the call text ties
        // the wait to the family data. Allows up to 30 s.
        app.until(() -> app.controller() instanceof DashboardView && app.texts().contains("Call Ana"), 30000);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Taps the location widget of the child the dashboard shows. */
    private void openHomeTab() {
        // widget returns null until the location widget is in the view tree, so wait before
        // clicking its map view.
        app.until(() -> DashboardFamily.widget(app, LocationWidgetView.class) != null, 20000);
        DashboardFamily.click(DashboardFamily.widget(app, LocationWidgetView.class), R.id.map_view);
        app.until(() -> app.controller() instanceof HomeTabView, 10000);
    }

    /**
     * getMapAsync hands over the map in a callback, so the main looper is idled before reading it.
     * If the callback has not run, an empty list comes back, which is why callers poll with
     * app.until.
     */
    private List<Marker> markers() {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) app.activity().findViewById(R.id.map_view)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get() == null ? Collections.emptyList() : map.get().getMarkers();
    }

    private RecyclerView familyList() {
        return app.activity().findViewById(R.id.recycler_view);
    }

    /** Opens the home tab and taps Sam in the family list. */
    private void openSamsDetails() {
        openHomeTab();
        // Both rows must show their towns before the list is searched, so the wanted row exists.
        app.until(() -> app.texts().contains("In Springfield") && app.texts().contains("In Millburn"), 20000);
        RecyclerView list = familyList();
        // Clicks every row whose texts contain the name; with these two names only one matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.textsOf(list.getChildAt(i)).contains("Sam")) {
                list.getChildAt(i).performClick();
            }
        }
        app.until(() -> app.activity().findViewById(R.id.history_container) != null, 10000);
    }

    @Test
    public void theFamilyMapShowsEachChildAtItsLastLocation() {
        openHomeTab();
        app.until(() -> markers().size() == 2, 20000);

        // Matches each child by latitude within 1e-4° (about 11 m), without relying on marker
        // order.
        app.until(() -> markers().stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 40.70) < 1e-4)
                && markers().stream().anyMatch(m -> Math.abs(m.getPosition().latitude - 40.72) < 1e-4), 10000);
    }

    @Test
    public void theFamilyListShowsBothChildrenWhereTheyAre() {
        openHomeTab();

        // Each child's fix is shown with its town (a fix that came before the updater's first look
        // waited a whole minute, the row out of date meanwhile).
        app.until(() -> app.texts().contains("In Springfield") && app.texts().contains("In Millburn"), 20000);
        assertFalse(app.texts().contains("Location is out of date"));
        assertEquals(2, familyList().getChildCount());
    }

    @Test
    public void tappingAChildOnTheMapOpensItsDetail() {
        openHomeTab();
        app.until(() -> markers().size() == 2, 20000);
        MapView mapView = app.activity().findViewById(R.id.map_view);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();

        // A tap on the middle of a child's pin.
        RectF pin = markers().get(0).getScreenBounds(map.get().getProjection(),
                app.activity().getResources().getDisplayMetrics().density);
        // Down and up at one point, 50 ms apart, make a tap rather than a drag or long press.
        // uptimeMillis is the clock MotionEvent times use.
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pin.centerX(), pin.centerY(), 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pin.centerX(), pin.centerY(), 0));

        // The detail is open once the history container is in the view tree.
        app.until(() -> app.activity().findViewById(R.id.history_container) != null, 10000);
    }

    @Test
    public void theMembersHistoryListsItsAddressesUnderToday() {
        openSamsDetails();

        assertTrue(app.activity().findViewById(R.id.btn_navigate).isShown());
        // Sam's fix of five minutes ago is today's.
        app.until(() -> app.texts().contains("Near 1 Main St") && app.texts().contains("Today"), 20000);
        assertFalse(app.texts().contains("Yesterday"));
    }

    @Test
    public void backReturnsToTheDashboard() {
        openSamsDetails();

        app.activity().onBackPressed();
        // The first back closes the member detail; the second leaves the home tab for the
        // dashboard.
        app.until(() -> app.activity().findViewById(R.id.history_container) == null, 10000);
        app.activity().onBackPressed();
        app.until(() -> app.controller() instanceof DashboardView && app.texts().contains("Call Ana"), 10000);
    }

    @Test
    public void theFloatingCallButtonDialsTheMember() {
        openSamsDetails();
        View fab = app.activity().findViewById(R.id.fab_menu);
        app.until(fab::isShown, 10000);

        // The menu button opens the menu; its items answer once it is open.
        FloatingActionMenu menu = (FloatingActionMenu) fab;
        // Clicks every floating button except the call item, the menu's own button among them, so
        // that the menu is open before the call item is used.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && child.getId() != R.id.fab_menu_item_call) {
                child.performClick();
            }
        }
        // Runs one second of main-looper time so the menu finishes opening before the call item is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.activity().findViewById(R.id.fab_menu_item_call).performClick();
        app.until(() -> Intent.ACTION_DIAL.equals(lastStarted().getAction()), 10000);

        // The dial intent carries the number given to addChild, under the tel: scheme.
        assertEquals("tel:4155550123", lastStarted().getDataString());
    }

    /**
     * The dial intent is expected to be the most recently started one.
     */
    private Intent lastStarted() {
        return app.startedIntents().get(app.startedIntents().size() - 1);
    }
}
