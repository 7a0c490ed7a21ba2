/*
 * Holds what a survey launch needs: the activity, request code, survey id and parameters.
 * startFeedbackActivity hands these, together with a survey response string, to
 * SMFeedbackActivity.a. SurveyStatusTask sets surveyHtml and calls startFeedbackActivity once the
 * status result arrives.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import android.app.Activity;

import com.surveymonkey.surveymonkeyandroidsdk.SMFeedbackActivity;
import com.surveymonkey.surveymonkeyandroidsdk.b.b;
import com.surveymonkey.surveymonkeyandroidsdk.d;

import org.json.JSONObject;

public class SurveyMonkeyAppControlsWrapper extends d {
    private String surveyId;
    private JSONObject surveyParams;
    private int requestCode;
    private Activity activity;

    // Survey HTML taken from the status response
    String surveyHtml;

    public SurveyMonkeyAppControlsWrapper(Activity activity, int requestCode, String surveyId, JSONObject surveyParams) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.surveyId = surveyId;
        this.surveyParams = surveyParams;
    }

    final void startFeedbackActivity(String surveyResponse) {

        // surveyResponse may be null, because SurveyStatusTask passes null when the collector is
        // closed or no status came back.
        SMFeedbackActivity.a(activity, this.requestCode, b.h(this.surveyId, this.surveyParams), surveyResponse);

    }



}
