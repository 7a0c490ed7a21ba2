// Stand-in for Optimizely's data-file variation, written from the in-tree Optimizely files' calls.
package com.optimizely.JSON;

import java.util.ArrayList;
import java.util.List;

public class OptimizelyVariation {
    private String variationId;
    private String description;
    private List<OptimizelyView> views = new ArrayList<>();

    public OptimizelyVariation(String variationId, String description) {
        this.variationId = variationId;
        this.description = description;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getDescription() {
        return description;
    }

    public List<OptimizelyView> getViews() {
        return views;
    }
}
