package com.fenlazo.contentfiltering.app.screens;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.mdm.MdmServer;

@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {

    @Test
    public void deepLinkTokenRegistersTheDeviceAndOpensThePairScreen() {
        AppComponent app = CfTestSupport.startModule();
        // The host's Branch handling stores the invite token the child's deep link carried.
        app.dataStore().getBranchToken().set(MdmServer.createInvite("2468"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await("the pair screen", () -> isShown(activity, R.id.pair_phone_button));
        MdmServer.Device device = MdmServer.device();
        assertNotNull(device);
        assertTrue(app.dataStore().getDeviceRegistered().get());
        DeviceInfo stored = app.persistenceManager().findFirst(DeviceInfo.class);
        assertEquals(device.id, stored.getDeviceId());
        assertEquals(device.authToken, stored.getAuthToken());
        // The registration chain fetched the device's configuration too.
        assertEquals(1, device.configRequests);
    }

    static boolean isShown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
