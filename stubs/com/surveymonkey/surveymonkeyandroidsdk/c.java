// Stand-in for SurveyMonkey's SMFeedbackFragmentListener under its obfuscated name c.
package com.surveymonkey.surveymonkeyandroidsdk;

import com.surveymonkey.surveymonkeyandroidsdk.b.a_2;

import org.json.JSONObject;

public interface c {
    /** The survey was answered; the response as JSON. */
    void k(JSONObject response);

    /** The survey could not be shown or answered. */
    void a(a_2 error);
}
