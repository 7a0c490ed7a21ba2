// Stand-in for Optimizely's data-file experiment, written from the in-tree Optimizely files' calls.
package com.optimizely.JSON;

import java.util.ArrayList;
import java.util.List;

public class OptimizelyExperiment {
    private String experimentId;
    private String description;
    private List<OptimizelyVariation> variations = new ArrayList<>();
    private OptimizelyVariation activeVariation;
    private int visitedCount;

    public OptimizelyExperiment(String experimentId, String description) {
        this.experimentId = experimentId;
        this.description = description;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getDescription() {
        return description;
    }

    public List<OptimizelyVariation> getVariations() {
        return variations;
    }

    public OptimizelyVariation getActiveVariation() {
        return activeVariation;
    }

    public void setActiveVariation(OptimizelyVariation variation) {
        activeVariation = variation;
    }

    public int getVisitedCount() {
        return visitedCount;
    }

    public void incrementVisitedCount() {
        visitedCount++;
    }
}
