/*
 * Conductor controller that shows an HTML string in a WebView with JavaScript off and sets up the
 * shared toolbar. onAttach puts the title bar in a fixed state, with a more-info title, a back
 * arrow and the child name hidden. onChangeStarted shows the title bar unless hideTitleBar is set
 * and shows the child name again.
 */
package com.fenlazo.cni.contentfiltering.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.c.a.a.e;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.locator.R;

/**
 * This provides a simple wrapper around a web view and displays html text
 */
public class WebViewController extends Controller implements e {

    private ToolbarStateHandler toolbarStateHandler;
    protected String html;
    private boolean hideTitleBar;

    public WebViewController(Bundle bundle) {
        super(bundle);
    }

    public WebViewController(String html, ToolbarStateHandler toolbarStateHandler, boolean hideTitleBar) {
        this.html = html;
        this.toolbarStateHandler = toolbarStateHandler;
        this.hideTitleBar = hideTitleBar;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        WebView webView = (WebView) inflater.inflate(R.layout.cf_webview, container, false);
        // Loads the text directly as data with MIME type text/html, not from a URL.
        webView.loadData(html, "text/html", null);
        webView.getSettings().setJavaScriptEnabled(false);
        return webView;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        toolbarStateHandler.showTitleBar(true);
        toolbarStateHandler.setTitleBarTitle(R.string.cf_more_info);
        toolbarStateHandler.setBackNavigation(ToolbarStateHandler.BackImageType.BACK_ARROW);
        toolbarStateHandler.showTitleBarChildName(false);
    }

    @Override
    protected void onChangeStarted(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        // Runs for every change this controller takes part in, whatever changeType is; where this
        // method and onAttach set the same toolbar property, whichever runs later decides the
        // result.
        toolbarStateHandler.showTitleBar(!hideTitleBar);
        toolbarStateHandler.showTitleBarChildName(true);
        super.onChangeStarted(changeHandler, changeType);
    }
}
