/*
 * Checks that opening app controls for a child whose phone was invited but has not paired lands on
 * the unfinished-pairing screen; untilShown fails after 20 seconds otherwise.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairIncompleteController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A child whose phone was invited but has not paired opens on the unfinished pairing. */
@RunWith(RobolectricTestRunner.class)
public class AppControlsInvitedRoutingTest {

    @Test
    public void anInvitedPhoneOpensTheUnfinishedPairing() {
        AppControlsRun run = AppControlsRun.parentWithChild().childPhoneInvited().open();
        run.untilShown(AppControlsPairIncompleteController.class);
    }
}
