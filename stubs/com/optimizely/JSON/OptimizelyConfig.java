// Stand-in for Optimizely's data-file project settings, written from the in-tree Optimizely files' calls.
package com.optimizely.JSON;

public class OptimizelyConfig {
    private final boolean ipAnonymization;

    public OptimizelyConfig(boolean ipAnonymization) {
        this.ipAnonymization = ipAnonymization;
    }

    public boolean isIpAnonymization() {
        return ipAnonymization;
    }
}
