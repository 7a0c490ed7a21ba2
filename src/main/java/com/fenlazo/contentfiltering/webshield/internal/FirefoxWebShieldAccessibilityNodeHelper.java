/*
 * Supplies this browser's address bar id for the inherited lookup, gives no back button id,
 * enables the fallback scan and reports history as unavailable.
 */
package com.fenlazo.contentfiltering.webshield.internal;

public class FirefoxWebShieldAccessibilityNodeHelper extends
        WebShieldAccessibilityNodeHelper {
    @Override
    public String getAddressBarId() {
        return "org.mozilla.firefox:id/url_bar_title";
    }

    @Override
    public String getBackButtonId() {
        return null;
    }

    @Override
    public final boolean isFallbackScanEnabled() {
        return true;
    }

    @Override
    public boolean isHistoryAvailable() {
        return false;
    }
}
