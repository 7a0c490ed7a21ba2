/*
 * Checks the pairing screen after the invite is sent. Resend fires a new SMS to the child's
 * number, the help dialog opens and closes, and once GatewayServer marks the phone paired the
 * screen moves on to the dashboard by itself.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The pairing screen after the invite was sent: the SMS can be sent again, the help dialog opens,
 * and the screen polls the server until the child's phone is paired, then opens the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    @Test
    public void resendAndHelpWorkAndThePairedPhoneOpensTheDashboard() {
        AppControlsRun run = AppControlsRun.parentWithChild().toPairScreen();
        run.click(R.id.pair_phone_button);
        run.untilDialog("Send a text to Sam").positiveButton.performClick();
        run.untilShown(AppControlsPairingController.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every activity start queued so far, including the first invite, so the next one
        // found is the resent SMS.
        while (app.getNextStartedActivity() != null) {
            // the invite sent from the Pair screen
        }

        run.click(R.id.resend_sms_button);
        run.until(() -> app.peekNextStartedActivity() != null, 20000);
        Intent resent = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sms:+14155550123", resent.getDataString());

        run.click(R.id.need_help_button);
        assertNotNull(run.untilDialog("Help pairing Sam's phone"));
        run.dialog().positiveButton.performClick();

        // Only the server state changes here, so reaching the dashboard shows that the pairing
        // screen polls GatewayServer on its own.
        run.childPhonePairs();
        run.untilShown(DashboardController.class);
    }
}
