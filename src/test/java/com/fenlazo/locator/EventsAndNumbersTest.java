package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.bizlogic.place.PlaceNotificationSettingsService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.PlacesUpdatedEvent;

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
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
    }

    /** Each test adds its own child: the store keeps the users of the test before. */
    private static User addChild(String mdn) {
        return ServicesComponent.get().userCreationService().createUserAccount("Sam", mdn).MR();
    }

    /** Listens as the places screens do (PlacesTabPresenter, MapLoader). */
    public static final class PlacesScreen {
        final List<Thread> updates = new CopyOnWriteArrayList<>();

        public void onEventMainThread(PlacesUpdatedEvent event) {
            updates.add(Thread.currentThread());
        }
    }

    @Test
    public void savingPlaceAlertsTellsTheRegisteredPlacesScreensOnTheMainThread() {
        User child = addChild("(212) 555-0199");
        Group group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        Place place = ServicesComponent.get().placeService().savePlace(group, new Place().setName("School")
                .setLatitude(40.7).setLongitude(-74.0).setRadiusMeters(150.0)).MR();
        PlacesScreen screen = new PlacesScreen();
        EventBus.getDefault().register(screen);
        PlaceNotificationSettingsService settings = ServicesComponent.get().placeNotificationSettingsService();
        PlaceNotificationSetting setting = settings.findSetting(place.getId(), child.getId()).MR();

        settings.saveSettings(Collections.singletonList(setting.setNotifyOnEnter(true))).MK();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.updates.size());
        assertSame(Looper.getMainLooper().getThread(), screen.updates.get(0));
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void aChildIsStoredUnderOneFormOfItsNumberAndAnotherFormIsRefused() {
        User child = addChild("(415) 555-0123");
        String stored = GatewayServer.user(child.getId()).getMdn();
        assertEquals("+14155550123", stored);

        Throwable refused = ServicesComponent.get().userCreationService().createUserAccount("Sammy", "415.555.0123").Ng().MK();

        assertTrue(String.valueOf(refused), refused instanceof EntityAlreadyExistsException);
    }
}
