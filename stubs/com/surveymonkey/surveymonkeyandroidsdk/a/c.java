// Stand-in for SurveyMonkey's survey status task under its obfuscated name a.c: an AsyncTask that
// asks the survey service for the status of the survey at the given address. The service cannot
// be reached from here, so the result is null, as it is when the request fails.
package com.surveymonkey.surveymonkeyandroidsdk.a;

import android.os.AsyncTask;

public class c extends AsyncTask<String, Void, Object> {
    @Override
    protected Object doInBackground(String... surveyUrls) {
        return null;
    }
}
