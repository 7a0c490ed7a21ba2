/*
 * Drives the parent app from the dashboard into the adult-content category and checks two ways out
 * of it. The filter's more-info link must open the web view with inline content, and the footer
 * link must open the survey. Each step waits on the run for the next screen or view, because
 * controllers and fragments appear after the click returns. The survey fragment's arguments are
 * then read back to check the survey hash and the JSON custom variables built from the category
 * screen's state.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.fenlazo.cni.contentfiltering.screens.WebViewController;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeController;
import com.fenlazo.cni.contentfiltering.screens.survey.SurveyMonkeyController;
import com.fenlazo.cni.util.surveymonkey.SMFeedbackFragment;
import com.fenlazo.locator.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From a category opened on the dashboard: its filter's more info opens in the web view, and the
 * footer's link opens the survey with what the parent was looking at.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewSurveyTest {

    @Test
    public void theFiltersMoreInfoAndTheSurveyOpen() throws Exception {
        AppControlsRun run = AppControlsRun.parentWithChild().toDashboard();
        run.clickText("Adult content");
        run.untilShown(AppControlsCustomizeController.class);
        // The more-info view is looked up again on every poll, so the test goes on only once the
        // category screen has inflated it, with 20000 as the limit.
        run.until(() -> run.controller().getView().findViewById(R.id.summary_more_info) != null, 20000);

        run.click(R.id.summary_more_info);
        WebView webView = (WebView) run.untilShown(WebViewController.class).getView();
        // The shadow records the last loadData call, so non-empty data shows the page was filled
        // from content handed to the view.
        assertFalse(shadowOf(webView).getLastLoadData().data.isEmpty());
        run.back();

        run.untilShown(AppControlsCustomizeController.class);
        // opened from the dashboard, not during onboarding: the category keeps its title bar
        assertTrue(run.activity().isTitleBarVisible());
        // Each poll scrolls to the end again, so the footer text shows up in the collected texts
        // even if it is laid out only after the list has scrolled.
        run.until(() -> {
            run.scrollToEnd();
            return run.texts().contains("Tell us what is missing");
        }, 20000);
        run.clickText("Tell us what is missing");
        run.untilShown(SurveyMonkeyController.class);
        // The survey fragment is added after the controller is shown, so its tag is polled before
        // the fragment is read.
        run.until(() -> run.activity().getSupportFragmentManager().findFragmentByTag(SMFeedbackFragment.TAG) != null, 20000);
        Fragment survey = run.activity().getSupportFragmentManager().findFragmentByTag(SMFeedbackFragment.TAG);
        assertEquals("cf-survey", survey.getArguments().getString("smSurveyHash"));
        // The custom variables come as one JSON string argument and are parsed to check single
        // keys.
        JSONObject data = new JSONObject(survey.getArguments().getString("smCustomVariables"));
        assertEquals("off", data.getString("blockAllToggle"));
        assertEquals("Android", data.getString("deviceType"));
        // Only the presence of sourcePage is checked, not its value.
        assertTrue(data.has("sourcePage"));
    }
}
