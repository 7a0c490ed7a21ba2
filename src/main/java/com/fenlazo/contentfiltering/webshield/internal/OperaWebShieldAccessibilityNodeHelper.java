/*
 * Supplies both an address bar and a back button id and reports no history. It keeps the inherited
 * false for isFallbackScanEnabled.
 */
package com.fenlazo.contentfiltering.webshield.internal;

public class OperaWebShieldAccessibilityNodeHelper extends WebShieldAccessibilityNodeHelper {

    @Override
    public String getAddressBarId() {
        return "com.opera.browser:id/url_field";
    }

    @Override
    public String getBackButtonId() {
        return "com.opera.browser:id/bottom_navigation_bar_back_button";
    }

    @Override
    public boolean isHistoryAvailable() {
        return false;
    }
}
