/*
 * Binds the web view and progress bar of a WebDocumentView from its layout and nulls them again on
 * unbind.
 */
package com.fenlazo.locator.presentation.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlazo.locator.R;

public class WebDocumentView_ViewBinding implements Unbinder {
    private WebDocumentView target;

    public WebDocumentView_ViewBinding(WebDocumentView target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id or a view of the wrong type fails at
        // construction; the quoted field name labels that error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'webProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebDocumentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind one-shot, so a second call throws
        // instead.
        this.target = null;

        target.webView = null;
        target.webProgress = null;
    }
}
