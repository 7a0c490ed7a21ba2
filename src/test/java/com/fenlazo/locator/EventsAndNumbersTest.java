/*
 * Tests two things a signed-in parent's services depend on. The first test registers a subscriber
 * on the default event bus, starts a map loader, and checks that saving a place's alert settings
 * makes the loader start a new drawing that includes a newly saved place. The second checks that a
 * child's number is stored in one normalised form and that a differently punctuated form of the
 * same number is refused as a duplicate. Both tests add children through the user creation
 * service.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.map.MapRequestEvents;
import com.fenlazo.locator.presentation.map.MapLoader;
import com.fenlazo.contentfiltering.CfTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import stubs.gateway.GatewayServer;

/** The event bus and the phone numbers the parent's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndNumbersTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // Every test runs as a signed-in parent, so the current group and the user creation
        // service are available.
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
    }

    /** Each test adds its own child: the store keeps the users of the test before. */
    private static User addChild(String mdn) {
        // Always uses the same name; only the number differs from test to test.
        return ServicesComponent.get().userCreationService().createUserAccount("Sam", mdn).MR();
    }

    /** Draws what the map loader asks for, as the map screen does. */
    public static final class MapScreen {
        final List<MapRequestEvents.ShowPlaces> drawn = new CopyOnWriteArrayList<>();

        public void onEventMainThread(MapRequestEvents.ShowPlaces request) {
            drawn.add(request);
        }

        /**
         * Looks only at the most recent request and gives false before any. For example, with
         * requests holding School and then School and Park, shows("Park") is true, while after
         * only the first it is false.
         */
        boolean shows(String placeName) {
            if (drawn.isEmpty()) {
                return false;
            }
            for (Object place : drawn.get(drawn.size() - 1).places) {
                if (placeName.equals(((Place) place).getName())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void savingPlaceAlertsMakesTheMapLoaderRedrawThePlaces() {
        // The child is added first so that a notification setting for the child and the new place
        // can be found later.
        User child = addChild("(212) 555-0199");
        ServicesComponent services = ServicesComponent.get();
        Group group = services.currentGroupAndUserService().getCurrentGroup().MR();
        services.placeService().savePlace(group, new Place().setName("School")
                .setLatitude(40.7).setLongitude(-74.0).setRadiusMeters(150.0)).MR();
        MapScreen map = new MapScreen();
        EventBus.getDefault().register(map);
        MapLoader loader = new MapLoader(services.locationSubscriberService(), services.localDeviceLocationService(),
                services.currentGroupAndUserService(), services.userFinderService(), services.placeService());
        // setUserFilter is what makes the loader begin drawing; the first drawing must include the
        // place saved before it.
        loader.setUserFilter();
        CfTestSupport.await("the places drawn", () -> map.shows("School"));
        // The first drawing's session id is kept so the redraw can be told apart from it.
        long firstDrawing = map.drawn.get(0).sessionId;

        Place park = services.placeService().savePlace(group, new Place().setName("Park")
                .setLatitude(40.71).setLongitude(-74.01).setRadiusMeters(200.0)).MR();
        PlaceNotificationSettingsService settings = services.placeNotificationSettingsService();
        // Finds the existing setting for the park and the child, turns on notify-on-enter and
        // saves it; this save is what starts the redraw.
        PlaceNotificationSetting setting = settings.findSetting(park.getId(), child.getId()).MR();
        settings.saveSettings(Collections.singletonList(setting.setNotifyOnEnter(true))).MK();

        // The PlacesUpdatedEvent the save posts makes the loader start over and draw both places.
        CfTestSupport.await("the places drawn again", () -> map.shows("Park"));
        assertTrue(map.shows("School"));
        // A new session id shows that the loader started over rather than adding to the first
        // drawing.
        assertNotEquals(firstDrawing, map.drawn.get(map.drawn.size() - 1).sessionId);
        // Stopping the loader and unregistering the subscriber keeps later tests from receiving
        // these events.
        loader.stop();
        EventBus.getDefault().unregister(map);
    }

    @Test
    public void aChildIsStoredUnderOneFormOfItsNumberAndAnotherFormIsRefused() {
        User child = addChild("(415) 555-0123");
        String stored = GatewayServer.user(child.getId()).getMdn();
        // The parenthesised national form is stored with a plus and country code.
        assertEquals("+14155550123", stored);

        // The same number with dots instead of brackets and dashes must be refused, so duplicates
        // are found by the normalised number, not by the text typed.
        Throwable refused = ServicesComponent.get().userCreationService().createUserAccount("Sammy", "415.555.0123").Ng().MK();

        // The failure message carries whatever came back, so an unexpected result is visible.
        assertTrue(String.valueOf(refused), refused instanceof EntityAlreadyExistsException);
    }
}
