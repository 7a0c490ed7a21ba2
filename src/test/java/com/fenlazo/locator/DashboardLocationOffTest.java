/*
 * Sets up an enrolled child with no location reported and waits for the location widget's not-seen
 * state. It then uses both of the widget's text buttons. The turn-on button shows a confirmation
 * dialog whose positive button starts the message, and the send-text button starts it directly.
 * Each started intent is taken from the queue and checked by assertTextToSam.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.fenlazo.locator.presentation.dashboard.location.LocationWidgetView;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A protected child the family has not seen: the location widget offers to turn on location, which
 * asks to text the child, and to text the child directly; both open a text message to the child.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardLocationOffTest {

    /**
     * The exact body both paths must prefill; it has to change together with the app's message.
     */
    private static final String ASK_FOR_LOCATION = "Please turn on location on your phone so the family app can find you.";

    private DashboardFamily family;

    @Before
    public void setUp() {
        family = new DashboardFamily();
        String sam = family.addChild("Sam", "4155550123");
        family.protect(sam, DeviceStatus.ENROLLED);
    }

    @Test
    public void turnOnLocationAndSendTextTextTheChild() {
        AppRun app = family.openDashboard("Sam");
        // Both texts must be present, so the widget is known to show the not-seen state with its
        // turn-on button; the wait allows 30 seconds.
        app.until(() -> app.texts().contains("Sam has not been seen recently") && app.texts().contains("Turn on location"), 30000);

        DashboardFamily.click(DashboardFamily.widget(app, LocationWidgetView.class), R.id.btn_turn_on_location);
        AlertDialog askToText = DashboardFamily.dialog(app, AlertDialog.class);
        // Confirming the dialog is what starts the text; the intent is then taken from the queue
        // before the second button is tried.
        askToText.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTextToSam(DashboardFamily.nextStarted());

        DashboardFamily.click(DashboardFamily.widget(app, LocationWidgetView.class), R.id.btn_send_text);
        assertTextToSam(DashboardFamily.nextStarted());
    }

    /**
     * The app wraps the message in a chooser, so the SMS intent is read from EXTRA_INTENT. It must
     * address the number given to addChild in the sms: scheme and carry the message under
     * "sms_body".
     */
    private static void assertTextToSam(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sms:4155550123", sms.getDataString());
        assertEquals(ASK_FOR_LOCATION, sms.getStringExtra("sms_body"));
    }
}
