/*
 * Reads the survey status result in onPostExecute and starts the feedback activity through the
 * wrapper. It passes the returned HTML when the collector is open, and null when the collector is
 * closed or the result is null.
 */
package com.fenlazo.cni.contentfiltering.screens.customize;

import com.surveymonkey.surveymonkeyandroidsdk.a.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask that gets survey status.
 *
 */

class SurveyStatusTask extends c {
    final SurveyMonkeyAppControlsWrapper wrapper;

    SurveyStatusTask(SurveyMonkeyAppControlsWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    protected void onPostExecute(Object object) {
        JSONObject jsonObj = (JSONObject) object;

        try {
            if (jsonObj != null) {

                JSONObject json = jsonObj.getJSONObject("survey_status");

                // surveyHtml is stored before the collector check, so it is set even when null is
                // passed on. A missing "survey_status" or "html" key throws JSONException, which
                // is printed, and no activity is started.
                wrapper.surveyHtml = jsonObj.getString("html");

                if (!json.getBoolean("collector_closed")) {

                    wrapper.startFeedbackActivity(wrapper.surveyHtml);
                } else {

                    wrapper.startFeedbackActivity(null);
                }
            } else {
                wrapper.startFeedbackActivity(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
