package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;
import com.fenlazo.locator.presentation.maintabs.places.search.SearchAddressActivity;
import com.fenlazo.locator.presentation.ui.ClearableEditText;
import com.fenlazo.locator.presentation.ui.map.AddPlaceIndicator;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.da;
import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class AddPlaceTest extends PlacesScreens {

    @Test
    public void aPlaceIsAddedFromAnAddressSearchWithTheRadiusSetOnTheMapAndAName() {
        FedGeocoder.ADDRESSES.add(FedGeocoder.address(40.7527, -73.9772, "89 E 42nd St, New York", "NY 10017", "USA"));
        AppRun app = openPlaces();
        app.until(() -> app.activity().findViewById(R.id.add_place_button).isShown(), 10000);

        Intent modeChanged = new Intent(LocationManager.MODE_CHANGED_ACTION);
        int modeReceivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(modeChanged).size();
        app.activity().findViewById(R.id.add_place_button).performClick();
        app.until(() -> app.controller() instanceof AddPlaceView, 10000);
        Activity addPlace = app.activity();
        GoogleMap map = mapOf(addPlace);
        // A new place starts where the phone is, its address looked up.
        ClearableEditText address = addPlace.findViewById(R.id.edit_text_place_address);
        app.until(() -> near(map.getCameraPosition().target, HERE_LAT, HERE_LON) && !address.getText().isEmpty(), 10000);
        // The screen leaves no receiver of its own registered with the application.
        assertEquals(modeReceivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(modeChanged).size());
        address.setText("");

        // The address field's search icon opens the search; the picked address moves the map there.
        addPlace.findViewById(R.id.edit_text_place_address).findViewById(R.id.left_icon).performClick();
        app.until(() -> app.activity() instanceof SearchAddressActivity, 10000);
        Activity search = app.activity();
        app.until(() -> findView(search, SearchView.class) != null, 10000);
        findView(search, SearchView.class).setQuery("42nd", false);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        app.until(() -> results.getChildCount() == 1, 10000);
        results.getChildAt(0).performClick();
        app.until(() -> app.activity() == addPlace && near(map.getCameraPosition().target, 40.7527, -73.9772), 10000);
        app.until(() -> address.getText().startsWith("89 E 42nd St"), 10000);

        // Zooming out widens the circle the indicator draws over the map; its radius is saved.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, map.getCameraPosition().zoom - 2));
        app.until(() -> true, 1000);
        draw(addPlace);
        int radius = (int) ((AddPlaceIndicator) addPlace.findViewById(R.id.map_add_place_view)).getRadiusMeters();
        assertTrue(String.valueOf(radius), radius > 150 && radius < 5000);

        ((ClearableEditText) addPlace.findViewById(R.id.edit_text_place_name)).setText("Office");
        addPlace.findViewById(R.id.button_save).performClick();
        app.until(() -> app.activity() != addPlace && app.texts().contains("Office"), 10000);

        com.fenlazo.ring.gateway.model.Place onServer = GatewayServer.places(group.getId()).get(0);
        assertEquals("Office", onServer.getName());
        assertEquals("89 E 42nd St", onServer.getAddressString());
        assertEquals(radius, onServer.getRadiusMeters().intValue());
        assertTrue(near(new LatLng(onServer.getLat(), onServer.getLon()), 40.7527, -73.9772));
        // Both alert switches start on, and that is the setting stored for the new place.
        String stored = GatewayServer.clientSettings(parentId);
        assertTrue(stored, stored.contains("{\"placeId\":\"" + onServer.getId() + "\",\"userId\":\"" + child.getId()
                + "\",\"notifyOnEnter\":true,\"notifyOnExit\":true"));
        app.until(() -> da.Oz().M(Place.class).aC("id", onServer.getId()).OK() != null, 10000);
        assertEquals("Office", da.Oz().M(Place.class).aC("id", onServer.getId()).OK().getName());
    }
}
