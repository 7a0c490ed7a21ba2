package com.fenlazo.contentfiltering.app.screens;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import android.view.View;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.app.screens.services.PairingPhoneService;
import com.fenlazo.contentfiltering.app.screens.services.SetupToolTipService;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.vpn.CfVpnService;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.model.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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

    @Test
    public void pairingOpensTheAccessibilitySettingsAndTheServiceCarriesTheSetupOn() {
        AppComponent app = CfTestSupport.startModule();
        CfTestSupport.registerDevice(app, "2468");
        shadowOf(CfTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the pair screen", () -> isShown(activity, R.id.pair_phone_button));

        click(activity.findViewById(R.id.pair_phone_button));

        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(CfTestSupport.library().getLibPreferences().getAutoSetupActive().get());
        assertNotNull(CfTestSupport.nextStartedService(SetupToolTipService.class));

        // The user turns the accessibility service on; its first window change starts the setup.
        ContentFilteringService service = Robolectric.setupService(ContentFilteringService.class);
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
        AppComponent app = CfTestSupport.startModule();
        CfTestSupport.registerDevice(app, "2468");
        app.dataStore().getOnboardingComplete().set(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the repair screen", () -> isShown(activity, R.id.repair_button));

        // Accessibility is off: repairing pairs again.
        click(activity.findViewById(R.id.repair_button));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With accessibility back on, the next missing permission (device admin) is asked for.
        enableAccessibilityService();
        click(activity.findViewById(R.id.repair_button));
        await("the device admin screen", () -> isShown(activity, R.id.setup_manual_device_admin_button));
        assertTrue(app.dataStore().getRepairStatus().get());
        assertEquals(activity.getString(R.string.setup_manual_device_admin_title_repair),
                ((TextView) activity.findViewById(R.id.manual_device_admin_title)).getText().toString());
    }

    @Test
    public void homeDeactivatesOnlyWithTheParentsUnlockCode() {
        AppComponent app = CfTestSupport.startModule();
        MdmServer.Device device = CfTestSupport.registerDevice(app, "2468");
        app.dataStore().getOnboardingComplete().set(true);
        completeSetup();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("the home screen", () -> isShown(activity, R.id.deactivate_button));
        assertTrue(childDashboardStates(activity).contains("SHOW_STATUS_CONNECTED"));

        click(activity.findViewById(R.id.deactivate_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.dialog_edit_text);
        View error = dialog.findViewById(R.id.dialog_error_message);

        code.setText("1357");
        click(dialog.findViewById(R.id.dialog_btn_positive));
        await("the wrong code refused", () -> error.getVisibility() == View.VISIBLE);
        assertFalse(childDashboardStates(activity).contains("SHOW_STATUS_DEACTIVATING"));

        code.setText("2468");
        click(dialog.findViewById(R.id.dialog_btn_positive));
        await("the deactivating dashboard", () -> childDashboardStates(activity).contains("SHOW_STATUS_DEACTIVATING"));

        // The deactivating dashboard unlocks the device on the server and logs the child app out.
        AtomicBoolean unlocked = new AtomicBoolean();
        app.deviceManager().unlockDevice().a(() -> unlocked.set(true), t -> { throw new AssertionError(t); });
        await("the unlock", unlocked::get);
        assertTrue(device.unlocked);
        assertEquals(1, CfTestSupport.logouts.get());
        assertFalse(app.dataStore().getDeviceRegistered().get());
    }

    /** Accessibility, device admin and a running VPN: the phone is set up. */
    static void completeSetup() {
        enableAccessibilityService();
        DevicePolicyManager devicePolicyManager = CfTestSupport.app().getSystemService(DevicePolicyManager.class);
        shadowOf(devicePolicyManager).setActiveAdmin(new ComponentName(CfTestSupport.app(), CfDeviceAdminReceiver.class));
        CfTestSupport.library().getLibPreferences().getVpnServiceEnabled().set(true);
        ActivityManager.RunningServiceInfo vpn = new ActivityManager.RunningServiceInfo();
        vpn.service = new ComponentName(CfTestSupport.app(), CfVpnService.class);
        shadowOf(CfTestSupport.app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(vpn));
    }

    /** The states the child dashboard (the host's screen) was opened with since the last call. */
    static List<String> childDashboardStates(Activity activity) {
        List<String> states = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("ChildDashboardActivity")) {
                states.add(intent.getStringExtra("PanelDisplayState"));
            }
        }
        return states;
    }

    /** A tap; ButterKnife ignores further taps until the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void enableAccessibilityService() {
        ContentResolver resolver = CfTestSupport.app().getContentResolver();
        Settings.Secure.putInt(resolver, "accessibility_enabled", 1);
        Settings.Secure.putString(resolver, "enabled_accessibility_services",
                new ComponentName(CfTestSupport.app(), ContentFilteringService.class).flattenToString());
    }

    static boolean isShown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
