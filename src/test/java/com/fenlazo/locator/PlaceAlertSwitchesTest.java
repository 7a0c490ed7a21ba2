/*
 * Checks that turning on a child's arrive alert from a saved place's edit screen does three
 * things: it stores the setting on the gateway under the parent, it leaves the leave alert off,
 * and it changes the places list entry from Off to On. It relies on the signed-in parent, the
 * child and the places navigation that PlacesScreens sets up. Each step waits up to ten seconds on
 * the screen or the service before the next one acts.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class PlaceAlertSwitchesTest extends PlacesScreens {

    @Test
    public void theArriveSwitchOfAMemberIsSavedAndShownInTheList() {
        // Saved through the service before the app opens, so the list already has a row when it is
        // first shown.
        Place school = savePlace("School", 40.7, -74.0);
        AppRun app = openPlaces();
        // Off means no alert is set yet for this place; waiting for it also shows the list has
        // bound its first row, which the click below needs.
        app.until(() -> app.texts().contains("School") && app.texts().contains("Off"), 10000);

        ((RecyclerView) app.activity().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The edit view fills in asynchronously; the child's name and a SwitchCompat somewhere in
        // the view tree show its rows are bound, so the switch lookups below find their views.
        app.until(() -> app.controller() instanceof AddPlaceView && app.texts().contains("Sam")
                && findView(app.activity(), SwitchCompat.class) != null, 10000);
        Activity edit = app.activity();
        SwitchCompat arrives = edit.findViewById(R.id.arrives_switch);
        SwitchCompat leaves = edit.findViewById(R.id.leaves_switch);
        // A place with no stored setting starts with the arrive alert off.
        assertFalse(arrives.isChecked());

        // Clicking toggles the switch as a user tap would, which is what makes the app save the
        // setting.
        arrives.performClick();

        // Kept in the parent's settings on the gateway, read back by the app.
        app.until(() -> ServicesComponent.get().placeNotificationSettingsService()
                .findSetting(school.getId(), child.getId()).MR().isNotifyOnEnter(), 10000);
        // Only the presence of the place id is checked, since the stored settings text is not
        // parsed here.
        assertTrue(GatewayServer.clientSettings(parentId).contains(school.getId()));
        PlaceNotificationSetting saved = ServicesComponent.get().placeNotificationSettingsService()
                .findSetting(school.getId(), child.getId()).MR();
        assertFalse(saved.isNotifyOnExit());
        // Turning on arrive must not flip the leave switch on the same row.
        assertFalse(leaves.isChecked());

        // Back in the list the place's alerts read On.
        edit.onBackPressed();
        // The list must rebind after going back for the alert state to read On.
        app.until(() -> app.controller() != null && app.texts().contains("School") && app.texts().contains("On"), 10000);
    }
}
