package com.fenlazo.util.android.accessibility;

/**
 * Common Accessibility helper methods.
 */
public class AccessibilityUtils {

    /**
     * Make constructor private for Utility class
     */
    private AccessibilityUtils() {
    }
    
}
