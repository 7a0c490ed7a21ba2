// Stand-in for Optimizely's IntegrationEvent: an experiment and the variation a visitor saw.
package com.optimizely.integration;

public class IntegrationEvent {
    public final String experimentId;
    public final String experimentDescription;
    public final String variationId;
    public final String variationDescription;

    public IntegrationEvent(String experimentId, String experimentDescription, String variationId, String variationDescription) {
        this.experimentId = experimentId;
        this.experimentDescription = experimentDescription;
        this.variationId = variationId;
        this.variationDescription = variationDescription;
    }
}
