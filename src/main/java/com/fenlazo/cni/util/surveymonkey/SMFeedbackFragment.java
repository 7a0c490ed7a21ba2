package com.fenlazo.cni.util.surveymonkey;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.surveymonkey.surveymonkeyandroidsdk.b.a_2;
import com.surveymonkey.surveymonkeyandroidsdk.b.b;
import com.surveymonkey.surveymonkeyandroidsdk.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a SurveyMonkey survey in a web view, as a dialog over the activity that adds it. A page
 * that fails to load is reported to the activity when it listens for survey results.
 */
public class SMFeedbackFragment extends DialogFragment {

    public static final String TAG = "SMFeedbackFragment";

    private static final String SURVEY_HASH = "smSurveyHash";
    private static final String CUSTOM_VARIABLES = "smCustomVariables";

    public static SMFeedbackFragment newInstance(String surveyHash, JSONObject customVariables) {
        Bundle args = new Bundle();
        args.putString(SURVEY_HASH, surveyHash);
        args.putString(CUSTOM_VARIABLES, customVariables == null ? null : customVariables.toString());
        SMFeedbackFragment fragment = new SMFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && getActivity() instanceof c) {
                    ((c) getActivity()).a(new a_2(error.getErrorCode(), String.valueOf(error.getDescription())));
                }
            }
        });
        webView.loadUrl(b.h(getArguments().getString(SURVEY_HASH), customVariables()));
        return webView;
    }

    private JSONObject customVariables() {
        String json = getArguments().getString(CUSTOM_VARIABLES);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
