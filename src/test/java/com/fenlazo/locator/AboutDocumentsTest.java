/*
 * Checks that each legal document row in the About list opens the web document screen with its own
 * address. The address is read from Robolectric's WebView shadow. The helper open taps one row,
 * waits for the web screen and for a load, and keeps the address. It then goes back and waits
 * until About lists that row again, so the three calls can run one after another on the same
 * AppRun.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fenlazo.locator.presentation.maintabs.settings.about.AboutView;
import com.fenlazo.locator.presentation.web.WebDocumentView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * About lists the legal documents; each opens in the web view with its address (the web view is
 * only asked to load it: nothing is fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutDocumentsTest {

    /**
     * The environment is started and the account signed in before any screen launches; the
     * settings screens opened in the test rely on this setup.
     */
    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-pat", "Pat");
    }

    @Test
    public void eachLegalDocumentOpensInTheWebView() {
        AppRun app = SettingsScreens.openSettings();
        SettingsScreens.tap(app, R.id.recycler_view, "About");
        // The wait needs the Licenses row as well as the controller, so the list is filled before
        // any row is tapped.
        app.until(() -> app.controller() instanceof AboutView
                && SettingsScreens.rowWith(app, R.id.recycler_view, "Licenses") != null, 10000);

        assertEquals("https://www.example.com/legal/terms", open(app, "Terms of service"));
        assertEquals("https://www.example.com/legal/privacy", open(app, "Privacy policy"));
        assertEquals("https://www.example.com/legal/licenses", open(app, "Licenses"));
    }

    /** Opens the document from the about list; returns the address the web view was given. */
    private static String open(AppRun app, String item) {
        SettingsScreens.tap(app, R.id.recycler_view, item);
        app.until(() -> app.controller() instanceof WebDocumentView, 5000);
        WebView webView = app.activity().findViewById(R.id.webview);
        // The web view may get its address a step after the controller shows, so the test polls
        // for a non-null last loaded URL instead of reading it at once.
        app.until(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Going back before returning leaves About on top for the next call, and the wait after it
        // confirms that the tapped row is listed again.
        app.activity().onBackPressed();
        app.until(() -> app.controller() instanceof AboutView
                && SettingsScreens.rowWith(app, R.id.recycler_view, item) != null, 5000);
        return url;
    }
}
