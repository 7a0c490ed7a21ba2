// Stand-in for Amplitude, written from the app's calls: the shared client (obfuscated name c).
package com.amplitude.api;

public class Amplitude {
    private Amplitude() {
    }

    public static c getInstance() {
        return c.jg();
    }
}
