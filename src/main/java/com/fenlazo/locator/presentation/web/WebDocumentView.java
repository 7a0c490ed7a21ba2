/*
 * Shows a web page in a WebView with a progress bar, taking the URL and a title from its argument
 * bundle. The two-argument constructor packs both values into a bundle and delegates, so the
 * bundle constructor is the one place they are read. The presenter it creates gets only the URL
 * and calls loadUrl back on attach. onAttach sets up the WebView settings and a chrome client that
 * drives the progress bar. The bound fields webView and webProgress are set and cleared by the
 * generated binding class, so they can be null.
 */
package com.fenlazo.locator.presentation.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

public class WebDocumentView extends BaseViewController implements WebDocumentContract.View {
    // Views
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.web_progress_bar)
    ProgressBar webProgress;

    // Arguments
    private final String webUrl;
    private final String webTitle;

    /**
     * Stores url and title under the same keys the bundle constructor reads, so both constructors
     * end in the same state.
     */
    public WebDocumentView(String url, String webTitle) {
        this(new BundleBuilder()
                 .putString("stallone.EXTRA_WEB_URL", url)
                 .putString("stallone.EXTRA_WEB_TITLE", webTitle).bundle);
    }

    public WebDocumentView(Bundle args) {
        super(args);
        // A key absent from the bundle leaves the URL or title null.
        webUrl = args.getString("stallone.EXTRA_WEB_URL");
        webTitle = args.getString("stallone.EXTRA_WEB_TITLE");
    }

    @Override
    public d createPresenter() {
        // Only the URL goes to the presenter; the title serves as the subtitle instead.
        return new WebDocumentPresenter(webUrl);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the layout is not added to the container here; the returned view
        // is attached by the caller.
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);

        // When the web view is not bound, neither the settings nor the progress callback are
        // installed.
        if (null != webView) {
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Overview mode with a wide viewport lays the page out at its own width and then fits
            // it to the screen; zoom is allowed with built-in controls.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    if (null != webProgress) {
                        // Brings the bar back when a new load starts after an earlier one hid it;
                        // e.g. progress 30 with the bar gone makes it visible, then sets it to 30.
                        if (progress < 100 && webProgress.getVisibility() == View.GONE) {
                            webProgress.setVisibility(View.VISIBLE);
                        }

                        webProgress.setProgress(progress);
                        // The bar is set to 100 first and then hidden, so it vanishes at full
                        // rather than staying on screen.
                        if (progress == 100) {
                            webProgress.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public String getSubTitle() {
        return webTitle;
    }

    @Override
    public final void loadUrl(String url) {
        // Call only while the view is bound, because webView is used here without the null check
        // onAttach makes.
        webView.loadUrl(url);
    }
}
