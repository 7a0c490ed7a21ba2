// Stand-in for Optimizely's data-file goal, written from the in-tree Optimizely files' calls.
package com.optimizely.JSON;

import java.util.List;

public class OptimizelyGoal {
    private Long id;
    private String type;
    private List<String> experimentIds;
    private List<String> elementIds;

    public OptimizelyGoal(Long id, String type, List<String> experimentIds, List<String> elementIds) {
        this.id = id;
        this.type = type;
        this.experimentIds = experimentIds;
        this.elementIds = elementIds;
    }

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<String> getExperimentIds() {
        return experimentIds;
    }

    public List<String> getElementIds() {
        return elementIds;
    }

    public void setElementIds(List<String> elementIds) {
        this.elementIds = elementIds;
    }
}
