// Stand-in for Optimizely's default event listener under its obfuscated name integration.a_2: the
// listener the app hands to start; it does nothing with the events.
package com.optimizely.integration;

public class a_2 {
    public void onOptimizelyStarted() {
    }

    public void onOptimizelyFailedToStart(String errorMessage) {
    }
}
