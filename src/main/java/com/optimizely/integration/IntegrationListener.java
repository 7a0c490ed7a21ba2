package com.optimizely.integration;

import java.util.List;

/**
 * Interface for integrations to receive updates from Optimizely
 */
public interface IntegrationListener {
    /**
     * Called once the integration may begin receiving events.
     */
    public void onReady();

    public void onTrack(IntegrationEvent event);

    /**
     * Delivers the full current event list for the given type.
     */
    public void onEventsChanged(String type, List<IntegrationEvent> events);
}
