// Stand-in for SurveyMonkey's SMFeedbackActivity, written from the app's calls: it shows the
// survey (its HTML when given, else its address) in a WebView and finishes with RESULT_CANCELED
// when left, as no response is sent.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class SMFeedbackActivity extends Activity {
    static final String EXTRA_SURVEY_URL = "smSPageURL";
    static final String EXTRA_SURVEY_HTML = "smSPageHTML";

    /** startActivityForResult(activity, requestCode, surveyUrl, surveyHtml). */
    public static void a(Activity activity, int requestCode, String surveyUrl, String surveyHtml) {
        Intent intent = new Intent(activity, SMFeedbackActivity.class);
        intent.putExtra(EXTRA_SURVEY_URL, surveyUrl);
        intent.putExtra(EXTRA_SURVEY_HTML, surveyHtml);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        String url = getIntent().getStringExtra(EXTRA_SURVEY_URL);
        String html = getIntent().getStringExtra(EXTRA_SURVEY_HTML);
        if (html != null) {
            webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        } else if (url != null) {
            webView.loadUrl(url);
        }
        setContentView(webView);
        setResult(RESULT_CANCELED);
    }
}
