// Stand-in for SurveyMonkey's URL helper under its obfuscated name b.b, written from the app's calls.
package com.surveymonkey.surveymonkeyandroidsdk.b;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

public final class b {
    private b() {
    }

    /** The survey's web address, with the custom variables as query parameters. */
    public static String h(String surveyHash, JSONObject customVariables) {
        Uri.Builder builder = Uri.parse("https://www.surveymonkey.com/r/").buildUpon().appendPath(surveyHash);
        if (customVariables != null) {
            for (Iterator<String> it = customVariables.keys(); it.hasNext(); ) {
                String key = it.next();
                builder.appendQueryParameter(key, customVariables.optString(key));
            }
        }
        return builder.build().toString();
    }
}
