/*
 * Exercises the place notification settings service with no screens. A parent signs in, creates a
 * child and saves one place; the test then turns on the child's arrive alert for that place,
 * checks that the parent's client settings on the gateway mention the place, and reads the setting
 * back. Setup order matters: the child and the place must exist in the current group before a
 * setting can be looked up for them.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceNotificationSettingsJobTest {

    private String parentId;
    private User child;
    private Place place;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        Group group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        place = ServicesComponent.get().placeService().savePlace(group, new Place().setName("School")
                .setLatitude(40.7).setLongitude(-74.0).setRadiusMeters(150.0)).MR();
    }

    @Test
    public void aPlaceNotificationSettingIsKeptInMeAndReadBack() {
        PlaceNotificationSettingsService settings = ServicesComponent.get().placeNotificationSettingsService();
        // Before anything is saved, the lookup still yields a setting object for the place and
        // child, with the arrive flag off.
        PlaceNotificationSetting setting = settings.findSetting(place.getId(), child.getId()).MR();
        assertFalse(setting.isNotifyOnEnter());

        // The looked-up object is changed in place and saved as a one-element list.
        settings.saveSettings(Collections.singletonList(setting.setNotifyOnEnter(true))).MK();

        String clientSettings = GatewayServer.clientSettings(parentId);
        // The settings text doubles as the failure message, so a miss shows what the gateway
        // actually holds.
        assertTrue(clientSettings, clientSettings.contains(place.getId()));
        PlaceNotificationSetting readBack = settings.findSetting(place.getId(), child.getId()).MR();
        assertTrue(readBack.isNotifyOnEnter());
        // Only the arrive flag was set, so the leave flag stays off after the round trip.
        assertFalse(readBack.isNotifyOnExit());
    }
}
