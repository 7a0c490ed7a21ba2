/*
 * Saves one place, renames it from its edit screen, then deletes it from the same screen. After
 * each step the test waits for the list or empty state and checks the server's places for the
 * group. openPlace always taps the first row, so it expects the place to be the only one in the
 * list.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;
import com.fenlazo.locator.presentation.places.notificationsettings.PlaceNotificationSettingsActivity;
import com.fenlazo.locator.presentation.ui.ClearableEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class EditPlaceTest extends PlacesScreens {

    /** Taps the place's row in the list and waits for its edit screen. */
    private Activity openPlace(AppRun app, String name) {
        // Waits until the place's row shows, then taps index 0. The wait for the edit screen
        // requires the right activity, the add-place controller, and the name field holding the
        // place's name, which shows the place's data has been loaded into the form.
        app.until(() -> app.texts().contains(name), 10000);
        RecyclerView list = app.activity().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        app.until(() -> app.activity() instanceof PlaceNotificationSettingsActivity
                && app.controller() instanceof AddPlaceView
                && name.equals(((ClearableEditText) app.activity().findViewById(R.id.edit_text_place_name)).getText()), 10000);
        return app.activity();
    }

    @Test
    public void aPlaceIsRenamedThenDeleted() {
        savePlace("Home", 40.8, -73.9);
        AppRun app = openPlaces();

        Activity edit = openPlace(app, "Home");
        mapOf(edit);
        ((ClearableEditText) edit.findViewById(R.id.edit_text_place_name)).setText("Grandma's");
        edit.findViewById(R.id.button_save).performClick();
        // Done once the edit activity is gone and the list shows the new name.
        app.until(() -> app.activity() != edit && app.texts().contains("Grandma's"), 10000);
        assertEquals("Grandma's", GatewayServer.places(group.getId()).get(0).getName());
        // The rename changes the existing place; a second place would make the size 2.
        assertEquals(1, GatewayServer.places(group.getId()).size());

        Activity again = openPlace(app, "Grandma's");
        mapOf(again);
        // On the edit screen of a saved place, this button leads to the delete confirmation.
        again.findViewById(R.id.button_cancel).performClick();
        app.until(() -> dialogTexts().contains("Delete this place? Alerts for it will stop."), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the add button of the empty places screen must be present and shown, and
        // the server must hold no places.
        app.until(() -> app.activity().findViewById(R.id.add_place_button) != null
                && app.activity().findViewById(R.id.add_place_button).isShown(), 10000);
        assertTrue(GatewayServer.places(group.getId()).isEmpty());
    }
}
