/*
 * Tests the accessibility service's two paths of filtering. A window change from a blocked package
 * makes it go home and start the app-blocked service. An address-bar URL whose host resolved to a
 * blocked address starts the website-blocked service. The started services are not run by
 * Robolectric, so each test takes the started intent from the application's shadow and builds the
 * service with it, then looks for its overlay among the window manager's views. The module comes
 * from CfTestSupport and is torn down after each test.
 */
package com.fenlazo.contentfiltering.accessibility;

import static com.fenlazo.contentfiltering.CfTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.screens.services.AppBlockedService;
import com.fenlazo.contentfiltering.app.screens.services.WebsiteBlockedNotificationService;
import com.fenlazo.contentfiltering.vpn.DnsCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContentFilteringServiceTest {

    @After
    public void tearDown() {
        CfTestSupport.endProcess();
    }

    @Test
    public void aBlockedAppIsSentHomeAndCoveredByTheBlockedScreen() {
        AppComponent app = CfTestSupport.module();
        installApp("com.example.game", "Space Game");
        // Blocked apps are set before the service is created and before the event is sent.
        app.blockAppModule().setBlockedApps(Collections.singleton("com.example.game"));
        // Built before any window change is sent, so the service is created when the events
        // arrive.
        ContentFilteringService service = Robolectric.setupService(ContentFilteringService.class);

        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.game"));
        // Work the service posts to the main looper runs here, before the global actions and
        // started services are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(service).getGlobalActionsPerformed());
        // Taking the intent from the shadow and building the service with it stands in for the
        // system starting the service.
        Intent blocked = CfTestSupport.nextStartedService(AppBlockedService.class);
        Robolectric.buildService(AppBlockedService.class, blocked).create().startCommand(0, 1);
        View overlay = overlayWith(R.id.info_text);
        assertEquals("Space Game is blocked by your parent.", ((TextView) overlay.findViewById(R.id.info_text)).getText().toString());

        // Closing removes the overlay window, so no view with the info text is left in the window
        // manager.
        overlay.findViewById(R.id.close_button).performClick();
        assertNull(overlayWith(R.id.info_text));
    }

    @Test
    public void aBrowserUrlResolvedToTheBlockedAddressShowsTheBlockedWebsiteScreen() {
        CfTestSupport.module();
        DnsCache dnsCache = CfTestSupport.library().dnsCache();
        dnsCache.configure();
        await("the blocked domain's addresses", () -> dnsCache.blockedAddresses.contains("127.0.0.1"));
        // The tunnel relayed these answers: one name resolved to the blocked domain, one elsewhere.
        dnsCache.putResolvedIp("bad.example", "127.0.0.1", 300);
        // Both names get a time to live of 300, the same value for each.
        dnsCache.putResolvedIp("good.example", "198.51.100.7", 300);
        ContentFilteringService service = Robolectric.setupService(ContentFilteringService.class);

        showInChrome(service, "http://good.example/news");
        showInChrome(service, "http://bad.example/videos");

        // A one-element array lets the lambda store the intent it found, since locals captured by
        // a lambda must be effectively final.
        Intent[] blocked = new Intent[1];
        await("the blocked website screen", () -> (blocked[0] = CfTestSupport.nextStartedService(WebsiteBlockedNotificationService.class)) != null);
        assertEquals("bad.example", blocked[0].getStringExtra("url"));
        // The queue is empty after the first intent; had the good URL also started this service,
        // its intent would have come first and failed the check above, so one start happened, and
        // only for bad.example.
        assertNull(CfTestSupport.nextStartedService(WebsiteBlockedNotificationService.class));
        Robolectric.buildService(WebsiteBlockedNotificationService.class, blocked[0]).create().startCommand(0, 1);
        assertTrue(((TextView) overlayWith(R.id.message).findViewById(R.id.message)).getText().toString().contains("bad.example"));

        // Killed with the process, the sticky service is started again with no intent: it stops.
        WebsiteBlockedNotificationService restarted = Robolectric.buildService(WebsiteBlockedNotificationService.class).create().get();
        restarted.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    /** Chrome shows the URL in its address bar. */
    private static void showInChrome(ContentFilteringService service, String url) {
        // A root with one EditText child holding the URL, the shape of an address bar in the
        // active window.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo addressBar = AccessibilityNodeInfo.obtain();
        addressBar.setClassName("android.widget.EditText");
        addressBar.setText(url);
        shadowOf(root).addChild(addressBar);
        // As the system hands them out: read-only.
        addressBar.setSealed(true);
        root.setSealed(true);
        shadowOf(service).setRootInActiveWindow(root);
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, "com.android.chrome"));
    }

    /**
     * The class name is the package plus ".MainActivity", so every event looks like it comes from
     * an activity of that package.
     */
    private static AccessibilityEvent event(int type, String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(packageName);
        event.setClassName(packageName + ".MainActivity");
        return event;
    }

    private static void installApp(String packageName, String label) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // The label the blocked screen shows comes from this non-localized label.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(CfTestSupport.app().getPackageManager()).installPackage(packageInfo);
    }

    /** The overlay window holding a view with the id, or null. */
    private static View overlayWith(int id) {
        WindowManager windowManager = CfTestSupport.app().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }
}
