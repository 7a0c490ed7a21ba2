/*
 * Checks that Pair's SMS invite, sent after all onboarding categories are blocked, does three
 * things. It adds the child's phone as INVITED, saves the chosen filters as predefined policy ids,
 * and starts an activity whose wrapped intent texts the child an activation link. After that the
 * pairing screen opens.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingController;
import com.fenlazo.locator.R;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubs.gateway.GatewayServer;

/**
 * After the onboarding categories, Pair sends the SMS invite: the child's phone is enrolled and the
 * chosen filters are pushed on the server, the invite goes out as a text, and the pairing screen
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPairTest {

    @Test
    public void sendingTheInviteEnrollsThePhonePushesTheFiltersAndTextsTheChild() {
        AppControlsRun run = AppControlsRun.parentWithChild().toPairScreen();

        run.click(R.id.pair_phone_button);
        // The positive button of the invite dialog sends the text; PairLaterReminderTest takes the
        // negative one instead.
        run.untilDialog("Send a text to Sam").positiveButton.performClick();
        // The device enrolment and the SMS activity start arrive asynchronously, so the test waits
        // for both before asserting either.
        run.until(() -> !GatewayServer.devices(run.childId).isEmpty()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);

        assertEquals(DeviceStatus.INVITED, GatewayServer.devices(run.childId).get(0).getStatus());
        List<String> pushed = GatewayServer.controlsSettings(run.childId).getPredefinedPolicyIds();
        // The filters chosen during onboarding are expected on the server as exactly these ids, in
        // this order.
        assertEquals(Arrays.asList("1", "2"), pushed);
        // The started activity carries the SMS intent in its EXTRA_INTENT extra, so the assertions
        // read that inner intent.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        // The stored number 4155550123 is addressed with a +1 prefix.
        assertEquals("sms:+14155550123", sms.getDataString());
        // The body must contain an activation link that carries the child's id.
        assertTrue(sms.getStringExtra("sms_body").contains("ring://activate?userId=" + run.childId));

        run.untilShown(AppControlsPairingController.class);
    }
}
