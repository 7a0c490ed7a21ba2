/*
 * Checks the places list for a child who has two saved places and whose device the gateway reports
 * as disabled. Both place names appear, ordered by name, under an alert banner saying location is
 * off, and the list comes back after the screen is rotated.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.locator.presentation.ui.AlertBannerView;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class PlacesListTest extends PlacesScreens {

    @Test
    public void theListShowsThePlacesByNameUnderTheLocationLostBanner() {
        savePlace("School", 40.7, -74.0);
        savePlace("Home", 40.8, -73.9);
        // The child's phone stopped protecting: its location is lost.
        ParentDevice parentPhone = new ParentDevice("fb-parent", "Pat");
        // addDevice registers a device for the child and returns its id; marking that device
        // disabled on Android is what the banner text waited for below depends on.
        GatewayServer.setDeviceStatus(parentPhone.addDevice(child.getId()), DeviceStatus.DISABLED, Platform.ANDROID);

        AppRun app = openPlaces();
        app.until(() -> app.texts().contains("School") && app.texts().contains("Home")
                && app.texts().contains("Location on Sam's phone is off"), 10000);

        // School was saved first, so finding Home before it shows the list sorts by name, not by
        // save order.
        assertTrue(app.texts().indexOf("Home") < app.texts().indexOf("School"));
        // The banner is the first child of its container and must be an AlertBannerView that is
        // visible.
        View banner = ((ViewGroup) app.activity().findViewById(R.id.banner_container)).getChildAt(0);
        assertTrue(banner instanceof AlertBannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Turned sideways, the phone shows the places again.
        app.rotate();
        app.until(() -> app.texts().contains("School") && app.texts().contains("Home"), 10000);
    }
}
