/*
 * Tests the child app's first screens in MainActivity: a stored deep-link token leads to
 * registration and the pair screen, pairing leads on to accessibility setup, and the repair screen
 * asks again for what is missing. Each test builds the activity after setting the state in the
 * module's data store and MdmServer, waits for a view on the screen with await, and taps with
 * click, which idles the main looper. Started activities and services are read from shadows, each
 * read taking one item off its queue. The module is torn down after each test.
 */
package com.fenlazo.contentfiltering.app.screens;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import android.view.View;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.app.screens.services.PairingPhoneService;
import com.fenlazo.contentfiltering.app.screens.services.SetupToolTipService;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stubs.mdm.MdmServer;

@RunWith(RobolectricTestRunner.class)
public class ChildScreensTest {

    @After
    public void tearDown() {
        CfTestSupport.endProcess();
    }

    @Test
    public void deepLinkTokenRegistersTheDeviceAndOpensThePairScreen() {
        AppComponent app = CfTestSupport.module();
        // The host's Branch handling stores the invite token the child's deep link carried.
        app.dataStore().getBranchToken().set(MdmServer.createInvite("2468"));

        // setup() takes the activity through create, start and resume, so the screen logic runs as
        // on a real launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Registration runs in the background; the pair button shows only once it has finished.
        await("the pair screen", () -> isShown(activity, R.id.pair_phone_button));
        MdmServer.Device device = MdmServer.device();
        assertNotNull(device);
        assertTrue(app.dataStore().getDeviceRegistered().get());
        DeviceInfo stored = app.persistenceManager().findFirst(DeviceInfo.class);
        // The stored device id and auth token are those MdmServer issued.
        assertEquals(device.id, stored.getDeviceId());
        assertEquals(device.authToken, stored.getAuthToken());
        // The registration chain fetched the device's configuration too.
        assertEquals(1, device.configRequests);
    }

    @Test
    public void pairingOpensTheAccessibilitySettingsAndTheServiceCarriesTheSetupOn() {
        AppComponent app = CfTestSupport.module();
        CfTestSupport.registerDevice(app, "2468");
        // Location is granted before the activity starts; after the tap, the first started
        // activity is expected to be the accessibility settings.
        shadowOf(CfTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the pair screen", () -> isShown(activity, R.id.pair_phone_button));

        click(activity.findViewById(R.id.pair_phone_button));

        // This takes the settings intent off the queue, so the later read gets the next activity
        // started, the device-admin request.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(CfTestSupport.library().getLibPreferences().getAutoSetupActive().get());
        assertNotNull(CfTestSupport.nextStartedService(SetupToolTipService.class));

        // The user turns the accessibility service on; its first window change starts the setup.
        ContentFilteringService service = Robolectric.setupService(ContentFilteringService.class);
        // An ordinary window change in the settings app is enough; the setup starts when the
        // service sees its first event.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        event.setClassName("com.android.settings.SubSettings");
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.dataStore().getOnboardingStarted().get());
        assertNotNull(CfTestSupport.nextStartedService(PairingPhoneService.class));
        Intent deviceAdminRequest = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, deviceAdminRequest.getAction());
        assertEquals(new ComponentName(activity, CfDeviceAdminReceiver.class),
                deviceAdminRequest.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
    }

    @Test
    public void repairReopensTheAccessibilitySettingsOrMovesOnToTheMissingPermission() {
        AppComponent app = CfTestSupport.module();
        CfTestSupport.registerDevice(app, "2468");
        // With onboarding marked complete, the activity opens the repair screen instead of the
        // pair screen.
        app.dataStore().getOnboardingComplete().set(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the repair screen", () -> isShown(activity, R.id.repair_button));

        // Accessibility is off: repairing pairs again.
        click(activity.findViewById(R.id.repair_button));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With accessibility back on, the next missing permission (device admin) is asked for.
        CfTestSupport.enableAccessibilityService();
        click(activity.findViewById(R.id.repair_button));
        // The device-admin screen appears only after the second tap has been handled, so it is
        // awaited.
        await("the device admin screen", () -> isShown(activity, R.id.setup_manual_device_admin_button));
        assertTrue(app.dataStore().getRepairStatus().get());
        // The title uses its repair text, showing the screen knows it was reached from repair.
        assertEquals(activity.getString(R.string.setup_manual_device_admin_title_repair),
                ((TextView) activity.findViewById(R.id.manual_device_admin_title)).getText().toString());
    }

    /** A tap; ButterKnife ignores further taps until the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean isShown(MainActivity activity, int id) {
        // Null while the screen holding the id is not inflated; isShown also requires the view and
        // its parents to be visible.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
