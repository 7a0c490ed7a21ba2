/*
 * Drives one place through save, update and delete with PlaceService. Each step is checked in
 * three spots: the stub gateway's list for the group, the service's getPlaces result, and the
 * local Realm store read directly by id. The delete step polls, because the store is cleared after
 * the delete completes rather than before the call returns.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.da;
import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class PlacesJobTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
    }

    /**
     * Reads the row with the given id from the local store without going through the service; the
     * delete check expects null here once the row is gone.
     */
    private static Place stored(String id) {
        return da.Oz().M(Place.class).aC("id", id).OK();
    }

    @Test
    public void aPlaceIsSavedUpdatedAndDeletedOnTheServerAndInTheStore() throws InterruptedException {
        PlaceService places = ServicesComponent.get().placeService();
        Group group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();

        Place saved = places.savePlace(group, new Place().setName("Home").setLatitude(40.7)
                .setLongitude(-74.0).setRadiusMeters(150.0)).MR();
        // get(0) assumes the group had no places before this test, which a fresh environment and
        // sign-in give.
        assertEquals("Home", GatewayServer.places(group.getId()).get(0).getName());
        // Saving clears the cached places; reading them again refills the store from the server.
        assertEquals("Home", places.getPlaces(group).MR().get(0).getName());
        assertEquals("Home", stored(saved.getId()).getName());

        // The same Place instance is renamed and sent as the update, so it keeps the id the save
        // assigned.
        places.updatePlace(group, saved.setName("School")).MR();
        assertEquals("School", GatewayServer.places(group.getId()).get(0).getName());
        assertEquals("School", places.getPlaces(group).MR().get(0).getName());
        assertEquals("School", stored(saved.getId()).getName());

        places.deletePlace(group, saved).MK();
        assertTrue(GatewayServer.places(group.getId()).isEmpty());
        // The delete clears the store after it completes, without waiting for it.
        long deadline = System.currentTimeMillis() + 5000;
        while (stored(saved.getId()) != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNull(stored(saved.getId()));
        // With both server and store empty, getPlaces also comes back empty.
        assertTrue(places.getPlaces(group).MR().isEmpty());
    }
}
