/*
 * Checks the flow for a child whose invited phone reports DISABLED on Android. App controls open
 * on the tamper screen, which says the filters were turned off. Its more-info page explains why
 * and back returns to it. Its pair button then sends a new SMS invite and leaves the device
 * INVITED again.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoController;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperController;
import com.fenlazo.locator.R;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stubs.gateway.GatewayServer;

/**
 * App controls of a child whose paired phone turned the filters off: the tamper screen tells so,
 * its more-info page explains it, and the repair sends the child a new invite by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class TamperTest {

    @Test
    public void aTamperedPhoneShowsWhyAndIsInvitedAgain() {
        // DISABLED on the child's device is the status that routes app controls to the tamper
        // screen.
        AppControlsRun run = AppControlsRun.parentWithChild().childPhoneInvited()
                .childPhone(DeviceStatus.DISABLED, Platform.ANDROID).open();
        run.untilShown(AppControlsTamperController.class);
        run.until(() -> run.texts().contains("Filters were turned off on Sam's phone."), 20000);

        run.click(R.id.more_info_button);
        run.untilShown(AppControlsMoreInfoController.class);
        run.until(() -> run.texts().contains("Talk with Sam"), 20000);
        // Back pops the more-info controller, and the tamper screen must be on top again.
        run.back();
        run.untilShown(AppControlsTamperController.class);

        // Taken before the click so the started activity it later reads is the invite sent by the
        // tamper screen.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        run.click(R.id.pair_phone_button);
        run.untilDialog("Fix filters on Sam's phone").positiveButton.performClick();
        run.until(() -> app.peekNextStartedActivity() != null, 20000);
        Intent sms = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sms:+14155550123", sms.getDataString());
        // The new invite's body starts with a set-up line addressed to Sam.
        assertTrue(sms.getStringExtra("sms_body").startsWith("Set up Sam's phone: "));
        // Sending the new invite returns the device's status from DISABLED to INVITED.
        assertEquals(DeviceStatus.INVITED, GatewayServer.devices(run.childId).get(0).getStatus());
    }
}
