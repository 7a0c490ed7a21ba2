package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenlazo.cni.ui.CustomAlertDialog;
import com.fenlazo.locator.presentation.dashboard.dashboardbanner.DashboardBannerView;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

/**
 * The dashboard's banner tells a child's internet is paused, then that protection on the child's
 * phone is off; tapping it offers to text the child, and sending opens a text message to them.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBannerTest {

    private DashboardFamily family;
    private String sam;
    private String samsPhone;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        sam = family.addChild("Sam", "4155550123");
        samsPhone = family.protect(sam, DeviceStatus.ENROLLED);
        family.pauseFromOtherPhone(sam);
    }

    @Test
    public void thePausedAndTamperBannersAndTheRepairText() {
        AppRun app = family.openDashboard("Sam");
        app.until(() -> app.texts().contains("Internet is paused for Sam"), 20000);

        // The server cannot be reached for a poll (every 5 s); the banner follows again afterwards.
        GatewayServer.stop();
        app.settle(7000, 7000);
        GatewayServer.start();

        // Sam turns protection off on the phone.
        GatewayServer.setDeviceStatus(samsPhone, DeviceStatus.DISABLED, Platform.ANDROID);
        app.until(() -> app.texts().contains("Protection on Sam's phone is off"), 20000);

        DashboardFamily.widget(app, DashboardBannerView.class).getView().performClick();
        CustomAlertDialog repair = DashboardFamily.dialog(app, CustomAlertDialog.class);
        assertEquals("Send a text to Sam", repair.title.getText().toString());
        repair.positiveButton.performClick();

        Intent chooser = DashboardFamily.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:4155550123", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("deviceId=" + samsPhone));
    }
}
