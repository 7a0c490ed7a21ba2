/*
 * Checks the age step of onboarding for a child with no paired phone. Setup's get-started leads to
 * the age screen, an empty age keeps Next disabled, and age 10 passes through the age-loading
 * screen to the Block screen. The child's birth year is then stored on the server as the current
 * year minus the age.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingController;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockController;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeController;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubs.gateway.GatewayServer;

/**
 * Onboarding of a child without a paired phone: Setup's "get started", the child's age, and the
 * age-loading step that stores the birth year and loads the onboarding categories.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingAgeTest {

    @Test
    public void theEnteredAgeIsStoredAsBirthYearAndTheFirstCategoryIsShown() {
        AppControlsRun run = AppControlsRun.parentWithChild().open();
        run.untilShown(AppControlsSetupController.class);
        run.click(R.id.get_started_btn);
        run.untilShown(AppControlsEnterAgeController.class);

        Button next = run.view(R.id.enter_age_button, Button.class);
        EditText age = run.view(R.id.enter_age_text_input, EditText.class);
        // Typing and then clearing the field tests the button after an edit that empties it, not
        // just its initial state.
        age.setText("1");
        age.setText("");
        assertFalse("an empty age cannot be submitted", next.isEnabled());
        age.setText("10");
        run.click(R.id.enter_age_button);

        // The loading controller has to appear before the Block screen; waiting for it first makes
        // the test fail if the step is skipped.
        run.untilShown(AppControlsAgeLoadingController.class);
        run.untilShown(AppControlsBlockController.class);
        // The birth year is derived from the current calendar year, so age 10 in year Y is
        // expected as Y minus 10.
        assertEquals(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 10),
                GatewayServer.user(run.childId).getYearOfBirth());
        assertEquals("Adult content", run.view(R.id.category_title, TextView.class).getText().toString());
    }
}
