/*
 * Checks that a fix fed to the shadow LocationManager passes through ActiveLocationService and
 * comes out as the app's location broadcast. The service is started the way the app starts it, and
 * its start intent is replayed into a Robolectric-built service. The test then waits until that
 * service has asked for GPS updates, and only then simulates a fix. The fix returns as another
 * started-service intent, delivered to the same service instance. Finally the broadcast is found
 * by its action, and its location extra is compared.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FusedLocationStreamingTest {

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Robolectric records startService calls rather than running them. This polls that queue for
     * up to 10 s, idling the main looper so that posted work can make the call, and returns null
     * on timeout.
     */
    private Intent nextStartedService() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return intent;
    }

    /**
     * Broadcasts are recorded rather than delivered, so each turn rescans all recorded ones for
     * the location action. It returns null after 10 s so that assertNotNull reports the timeout;
     * any earlier matching broadcast would match too.
     */
    private Intent locationBroadcast() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                if ("com.fenlazo.location.action.ON_LOCATION_EVENT_ACTION".equals(intent.getAction())) {
                    return intent;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aFixTheLocationManagerGetsReachesTheStreamingServiceAndIsBroadcast() throws Exception {
        ActiveLocationService.startLocationService(app);
        Intent start = nextStartedService();
        ServiceController<ActiveLocationService> service =
                Robolectric.buildService(ActiveLocationService.class, start).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 10000;
        // A fix simulated before the service has requested GPS updates would reach no listener, so
        // wait up to 10 s for a request on that provider.
        while (shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7);
        fix.setLongitude(-74.0);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // The fix comes back to the service as a new start intent rather than a direct callback,
        // so it has to be fed in with withIntent.
        Intent update = nextStartedService();
        service.withIntent(update).startCommand(0, 2);

        Intent broadcast = locationBroadcast();
        assertNotNull(broadcast);
        Location broadcastFix = broadcast.getParcelableExtra("location");
        // Tolerance of 1e-9 because the coordinates are expected to pass through unchanged.
        assertEquals(40.7, broadcastFix.getLatitude(), 1e-9);
        assertEquals(-74.0, broadcastFix.getLongitude(), 1e-9);
    }
}
