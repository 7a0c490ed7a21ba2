/*
 * Checked exception whose message is always the fixed text "No network connection".
 */
package com.fenlazo.util.android.api;

/**
 * Reported by an {@link ApiTask} that could not start because the device has no network.
 */
public class NoNetworkConnection extends Exception {
    public NoNetworkConnection() {
        super("No network connection");
    }
}
