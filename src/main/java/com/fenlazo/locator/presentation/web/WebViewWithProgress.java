/*
 * Wraps a WebView and a progress view in one layout and swaps them when a page finishes: the web
 * view becomes visible and the progress view is hidden. After each finished page it loads a script
 * that sets the body's word wrap to break-word, so long words wrap inside the page width.
 * JavaScript is enabled on the web view so that script can run.
 */
package com.fenlazo.locator.presentation.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;

public class WebViewWithProgress extends RelativeLayout {
    @BindView(R.id.progress_webview)
    public WebView webView;
    @BindView(R.id.progress_bar)
    View progressBar;

    public WebViewWithProgress(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.webview_with_progress, this, true);
        // Binding must follow the inflate into this layout, since the bound ids are children added
        // by it.
        ButterKnife.bind(this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Nothing in this class shows the progress view again, so it is visible only until
                // the first page finishes.
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                WebViewWithProgress.this.webView.loadUrl("javascript:(function() { " +
                        "document.body.style.wordWrap='break-word'; " +
                        "})()");
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
    }
}
