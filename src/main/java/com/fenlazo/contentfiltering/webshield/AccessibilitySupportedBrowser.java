/*
 * Maps a browser's package name to the helper that locates its address bar.
 * WebShieldAccessibilityService calls fromPackageName on each event's package to decide whether to
 * examine the window at all. Each constant owns one helper instance for the life of the process,
 * shared by all events.
 */
package com.fenlazo.contentfiltering.webshield;

import com.fenlazo.contentfiltering.webshield.internal.ChromeWebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.DolphinWebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.FirefoxWebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.OperaWebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.UCBrowserWebShieldAccessibilityNodeHelper;
import com.fenlazo.contentfiltering.webshield.internal.WebShieldAccessibilityNodeHelper;

/**
 * The browsers whose address bar the web shield can read, by package name, each with the helper
 * that finds its address bar.
 */
public enum AccessibilitySupportedBrowser {
    /**
     * Package names must match exactly, including case, so a build of the same browser under
     * another package name is not recognized.
     */
    CHROME("com.android.chrome", new ChromeWebShieldAccessibilityNodeHelper()),
    FIREFOX("org.mozilla.firefox", new FirefoxWebShieldAccessibilityNodeHelper()),
    OPERA("com.opera.browser", new OperaWebShieldAccessibilityNodeHelper()),
    DOLPHIN("mobi.mgeek.TunnyBrowser", new DolphinWebShieldAccessibilityNodeHelper()),
    UC_BROWSER("com.UCMobile.intl", new UCBrowserWebShieldAccessibilityNodeHelper());

    private final String packageName;
    private final WebShieldAccessibilityNodeHelper nodeHelper;

    AccessibilitySupportedBrowser(String packageName, WebShieldAccessibilityNodeHelper nodeHelper) {
        this.packageName = packageName;
        this.nodeHelper = nodeHelper;
    }

    public WebShieldAccessibilityNodeHelper getNodeHelper() {
        return nodeHelper;
    }

    /**
     * The browser with the given package, or null for any other app.
     */
    public static AccessibilitySupportedBrowser fromPackageName(CharSequence packageName) {
        // A linear scan over five entries. contentEquals compares characters, so the event's
        // CharSequence matches without being converted to a String, and a null package returns
        // null.
        if (packageName != null) {
            for (AccessibilitySupportedBrowser browser : values()) {
                if (browser.packageName.contentEquals(packageName)) {
                    return browser;
                }
            }
        }
        return null;
    }
}
