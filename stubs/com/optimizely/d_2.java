// Stand-in for Optimizely under its obfuscated name d_2, written from the app's calls: the settings
// it takes before start, and start itself. The instance is the Optimizely stand-in.
package com.optimizely;

import android.app.Application;

public class d_2 {
    static volatile boolean editorEnabled;
    static volatile boolean gestureDisabled;

    d_2() {
    }

    /** enableEditor: the visual editor may be opened in this build. */
    public static void Jd() {
        editorEnabled = true;
    }

    /** disableGesture: edit mode is not opened by the touch gesture. */
    public static void IQ() {
        gestureDisabled = true;
    }

    /**
     * startOptimizelyWithAPIToken: the project id is the part of the token after '~'. With no
     * Optimizely back end to fetch a data file from, the project runs with the data file it has
     * (none at first), and the listener hears that Optimizely started.
     */
    public static void a(String apiToken, Application application, com.optimizely.integration.a_2 listener) {
        Optimizely optimizely = Optimizely.getInstance();
        if (apiToken == null || application == null) {
            if (listener != null) {
                listener.onOptimizelyFailedToStart("API token and application are required");
            }
            return;
        }
        optimizely.start(apiToken, application);
        if (listener != null) {
            listener.onOptimizelyStarted();
        }
    }
}
