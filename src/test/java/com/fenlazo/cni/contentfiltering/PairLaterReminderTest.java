/*
 * Checks that choosing later on the Pair screen's invite dialog still adds the phone as INVITED
 * but sends no text. It then confirms the saved filters, accepts the reminder, and lands on the
 * unfinished-pairing screen. Advancing the main-looper clock by two days must bring the reminder
 * notification, whose tap opens SplashActivity.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairIncompleteController;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.splash.SplashActivity;
import com.fenlazo.ring.gateway.model.DeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.gateway.GatewayServer;

/**
 * "Later" on the Pair screen enrolls the phone without a text and offers a reminder; the pairing
 * reminder job then posts a notification that opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PairLaterReminderTest {

    @Test
    public void laterEnrollsWithoutTextAndTheReminderNotificationOpensTheApp() {
        AppControlsRun run = AppControlsRun.parentWithChild().toPairScreen();
        run.click(R.id.pair_phone_button);
        // The negative button is the "later" choice; the positive one would send the text as in
        // OnboardingPairTest.
        run.untilDialog("Send a text to Sam").negativeButton.performClick();

        run.untilDialog("Filters for Sam are saved.").positiveButton.performClick();
        assertEquals(DeviceStatus.INVITED, GatewayServer.devices(run.childId).get(0).getStatus());
        // With no started activity queued, no SMS intent was fired.
        assertNull("no text is sent", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        run.untilDialog("Remind me later to pair Sam's phone?").positiveButton.performClick();
        run.untilShown(AppControlsPairIncompleteController.class);

        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Moves the looper clock forward by two days so the delayed reminder work falls due; a
        // plain idle runs only tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        // The notification may be posted after more rounds of work, so the test polls for it
        // instead of reading it at once.
        run.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 20000);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Pair your child's phone", shadowOf(reminder).getContentTitle().toString());
        // The notification's content intent must target SplashActivity, so tapping it opens the
        // app from its start.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
