// Stand-in for Optimizely's IntegrationEventFactory, written from the in-tree Optimizely files' calls.
package com.optimizely.integration;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyVariation;
import com.optimizely.support.ProjectData;

public final class IntegrationEventFactory {
    private IntegrationEventFactory() {
    }

    public static IntegrationEvent create(ProjectData projectData, OptimizelyExperiment experiment) {
        OptimizelyVariation variation = experiment.getActiveVariation();
        return new IntegrationEvent(experiment.getExperimentId(), experiment.getDescription(),
                variation != null ? variation.getVariationId() : null, variation != null ? variation.getDescription() : null);
    }
}
