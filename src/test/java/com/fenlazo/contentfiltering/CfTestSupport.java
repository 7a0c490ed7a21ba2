/*
 * Static helpers for Robolectric tests of the child content-filtering module. module() starts and
 * empties MdmServer and returns the application's component; registerDevice, signInChild and
 * completeSetup then put the phone into a given state. endProcess undoes the process-wide state
 * and belongs in each test's @After. await polls a condition while running the main looper and
 * giving background threads real time. nextStartedService reads started services from the
 * application's shadow.
 */
package com.fenlazo.contentfiltering;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.deviceadmin.CfDeviceAdminReceiver;
import com.fenlazo.contentfiltering.vpn.CfVpnService;
import com.fenlazo.locator.LocatorTestEnvironment;
import com.fenlazo.locator.ParentDevice;
import com.fenlazo.locator.bizlogic.ServicesComponent;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.mdm.MdmServer;

/**
 * The child module as the child flavor's RingApplication started it, against the MDM stand-in;
 * waits for work that runs on background threads and the main looper.
 */
public final class CfTestSupport {

    private CfTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The module the child flavor's RingApplication started, with the MDM stand-in running and
     * holding no invites or devices.
     */
    public static AppComponent module() {
        MdmServer.start();
        MdmServer.reset();
        return CFChildComponentHolder.getAppComponent();
    }

    /**
     * After a test: the library's component and the module's store are process-wide, so they are
     * dropped for the next test's application to build them afresh, as a new process would.
     */
    public static void endProcess() {
        // Clears the store's cache before the library component is dropped, so the next test does
        // not read data cached from this one.
        CFChildComponentHolder.getAppComponent().persistenceManager().clearCache();
        try {
            // The field is read by name through reflection; if it is renamed, every teardown fails
            // with an AssertionError instead of quietly leaving the old component in place.
            Field component = DaggerWrapper.class.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone was activated from its link for Sam, the child Pat added: the app's sign-in. */
    public static void signInChild() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInChild(new ParentDevice("fb-parent", "Pat").addChild("Sam", "4155550123"));
    }

    /** Whether the app (the host of the module) is signed in. */
    public static boolean signedIn() {
        return ServicesComponent.get().loginStateService().observeLoginState().bl(false).MR();
    }

    /** Registers the phone as the deep-link flow does, with an invite carrying the unlock code. */
    public static MdmServer.Device registerDevice(AppComponent app, String unlockCode) {
        // A non-null result from MK() means registration failed, and the throwable is passed on as
        // the cause of the test failure.
        Throwable error = app.deviceManager().registerDevice(MdmServer.createInvite(unlockCode)).MK();
        if (error != null) {
            throw new AssertionError(error);
        }
        // Returns the device that MdmServer recorded for this registration.
        return MdmServer.device();
    }

    public static LibraryComponent library() {
        return DaggerWrapper.getLibraryComponent();
    }

    /** Accessibility, device admin and a running VPN: the phone is set up. */
    public static void completeSetup() {
        // Needs module() first, since the library component and its preferences come from the
        // module's start.
        enableAccessibilityService();
        DevicePolicyManager devicePolicyManager = app().getSystemService(DevicePolicyManager.class);
        shadowOf(devicePolicyManager).setActiveAdmin(new ComponentName(app(), CfDeviceAdminReceiver.class));
        library().getLibPreferences().getVpnServiceEnabled().set(true);
        ActivityManager.RunningServiceInfo vpn = new ActivityManager.RunningServiceInfo();
        vpn.service = new ComponentName(app(), CfVpnService.class);
        // The running-service list is replaced by one holding only the VPN service, so a check for
        // that running service finds it.
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(vpn));
    }

    public static void enableAccessibilityService() {
        ContentResolver resolver = app().getContentResolver();
        Settings.Secure.putInt(resolver, "accessibility_enabled", 1);
        // Only this service is listed as enabled, replacing any service listed before.
        Settings.Secure.putString(resolver, "enabled_accessibility_services",
                new ComponentName(app(), ContentFilteringService.class).flattenToString());
    }

    /** Runs the main looper (and its due delayed tasks) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        // The limit is wall-clock time: 10 seconds, checked before each round.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round advances the main looper by 10 ms, which runs delayed tasks due by then,
            // and also sleeps 10 ms so work on other threads can finish; a condition met on the
            // third round costs about 30 ms.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted while the condition turned true, so callers see a
        // settled main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next service the app started, skipping services of other classes. */
    public static Intent nextStartedService(Class<?> serviceClass) {
        Intent intent;
        // Intents are taken off the shadow's queue, so intents for other classes that are skipped
        // are gone for later calls; an empty queue returns null.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && serviceClass.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
