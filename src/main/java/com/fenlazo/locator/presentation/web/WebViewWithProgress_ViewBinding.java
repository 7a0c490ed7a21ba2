/*
 * Binds the progress view and WebView of a WebViewWithProgress and nulls both fields on unbind.
 */
package com.fenlazo.locator.presentation.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class WebViewWithProgress_ViewBinding implements Unbinder {
    private WebViewWithProgress target;

    public WebViewWithProgress_ViewBinding(WebViewWithProgress target) {
        // Uses the target as its own view source, matching a layout that inflated its children
        // into itself.
        this(target, target);
    }

    public WebViewWithProgress_ViewBinding(WebViewWithProgress target, View source) {
        this.target = target;

        // progressBar is bound as a plain View without a type check, while webView must be a
        // WebView or binding fails.
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewWithProgress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        this.target = null;

        target.progressBar = null;
        target.webView = null;
    }
}
