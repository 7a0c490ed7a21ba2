package com.fenlazo.util.android;

/**
 * Shows a titled message to the user; {@link FenlaZoApplication} keeps the one in use and
 * {@link Popup} shows through it.
 */
public class PopupBuilder {
    public void show(String title, String message) {
        // Sends the title and message as one toast text on two lines. It uses the application
        // context, so no activity is needed.
        Toaster.showMessage(FenlaZoApplication.getAppContext(), title + "\n" + message);
    }
}
