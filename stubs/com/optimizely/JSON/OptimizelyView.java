// Stand-in for Optimizely's data-file view change, written from the in-tree Optimizely files' calls.
package com.optimizely.JSON;

import java.util.HashMap;
import java.util.Map;

public class OptimizelyView {
    private String optimizelyId;
    private Map<String, Object> properties = new HashMap<>();

    public OptimizelyView(String optimizelyId) {
        this.optimizelyId = optimizelyId;
    }

    public String getOptimizelyId() {
        return optimizelyId;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
