// Stand-in for Optimizely's SdkInfo, written from the in-tree Optimizely files' calls.
package com.optimizely;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getSdkVersion() {
        return "1.0.0-standin";
    }
}
