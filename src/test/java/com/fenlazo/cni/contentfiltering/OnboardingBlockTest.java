/*
 * Checks the onboarding Block screen: blocking the first category advances to the next one, and
 * Customize opens the restrictions of the category shown.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;

import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Block, one onboarding category after another, and from a category on to Customize. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingBlockTest {

    @Test
    public void blockingACategoryShowsTheNextOneAndCustomizeOpensItsRestrictions() {
        AppControlsRun run = AppControlsRun.parentWithChild().toFirstCategory();
        assertEquals("Adult content", run.categoryShown());

        run.click(R.id.block_button);
        // The next title appears only after the block is processed, so the test polls rather than
        // reading the title once.
        run.until(() -> "Social media".equals(run.categoryShown()), 20000);

        run.click(R.id.customize_button);
        run.untilShown(AppControlsCustomizeController.class);
        // The Customize screen's list loads after the controller is shown, so the test waits for
        // the category name to appear in it.
        run.until(() -> run.texts().contains("Social media"), 20000);
    }
}
