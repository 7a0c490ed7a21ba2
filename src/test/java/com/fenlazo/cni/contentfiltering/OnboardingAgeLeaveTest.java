package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingController;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockController;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeController;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Onboarding, left during the age-loading step: going back before the categories are loaded
 * opens none of them afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingAgeLeaveTest {

    @Test
    public void leavingTheAgeLoadingStepBeforeItEndsOpensNoCategory() {
        AppControlsRun run = AppControlsRun.parentWithChild().open();
        run.untilShown(AppControlsSetupController.class);
        run.click(R.id.get_started_btn);
        run.untilShown(AppControlsEnterAgeController.class);
        run.view(R.id.enter_age_text_input, EditText.class).setText("10");
        run.click(R.id.enter_age_button);
        run.untilShown(AppControlsAgeLoadingController.class);

        run.back();
        long waited = System.currentTimeMillis() + 4000;
        run.until(() -> System.currentTimeMillis() > waited, 5000);
        assertFalse(run.controller() instanceof AppControlsBlockController);
    }
}
