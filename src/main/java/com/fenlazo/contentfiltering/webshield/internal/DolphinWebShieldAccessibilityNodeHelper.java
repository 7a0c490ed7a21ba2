/*
 * Supplies this browser's address bar id for the inherited lookup, gives no back button id,
 * enables the fallback scan and reports history as unavailable.
 */
package com.fenlazo.contentfiltering.webshield.internal;

public class DolphinWebShieldAccessibilityNodeHelper extends
        WebShieldAccessibilityNodeHelper {
    @Override
    public String getAddressBarId() {
        return "mobi.mgeek.TunnyBrowser:id/title";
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
