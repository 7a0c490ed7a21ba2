/*
 * Saves a place on the server and opens the places screen. It then starts adding a place through
 * the list's footer and waits for the map camera to reach the current location. It types the saved
 * place's name and saves. The app must show its duplicate-name message, keep the server at one
 * place, and leave the add screen open.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;
import com.fenlazo.locator.presentation.ui.ClearableEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.gateway.GatewayServer;

/**
 * The FedGeocoder shadow answers the geocoder calls the add-place screen makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class DuplicatePlaceNameTest extends PlacesScreens {

    @Test
    public void aNewPlaceWithTheNameOfAnotherIsRefused() {
        savePlace("Home", 40.8, -73.9);
        AppRun app = openPlaces();
        app.until(() -> app.texts().contains("Home"), 10000);

        // The add footer below the list.
        app.until(() -> app.texts().contains("Add place"), 10000);
        android.support.v7.widget.RecyclerView list = app.activity().findViewById(R.id.recycler_view);
        // The footer is the list's last child, below the saved place's row.
        list.getChildAt(list.getChildCount() - 1).performClick();
        app.until(() -> app.controller() instanceof AddPlaceView, 10000);
        Activity addPlace = app.activity();
        com.google.android.gms.maps.GoogleMap map = mapOf(addPlace);
        // Typing waits until the camera is near the location held in HERE_LAT and HERE_LON, so the
        // screen has finished placing its map.
        app.until(() -> near(map.getCameraPosition().target, HERE_LAT, HERE_LON), 10000);

        ((ClearableEditText) addPlace.findViewById(R.id.edit_text_place_name)).setText("Home");
        addPlace.findViewById(R.id.button_save).performClick();

        app.until(() -> dialogTexts().contains("A place with this name already exists."), 10000);
        // The refusal must happen before anything is stored: the server still holds only the first
        // place.
        assertEquals(1, GatewayServer.places(group.getId()).size());
        assertEquals(addPlace, app.activity());
    }
}
