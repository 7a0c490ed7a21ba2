package com.fenlazo.util.android;

/**
 * Shows a titled message through the application's {@link PopupBuilder}.
 */
public class Popup {
    public static void show(String title, String message) {
        // Looks up the application's popup builder on every call instead of keeping one.
        FenlaZoApplication.getPopupBuilder().show(title, message);
    }
}
