/*
 * Implements IntegrationListener with empty bodies for all three callbacks, so ready, track and
 * event-change notifications are received and ignored.
 */
package com.optimizely.integration;

import java.util.List;

public class EmptyIntegrationListener implements IntegrationListener {

    @Override
    public void onReady() {

    }

    @Override
    public void onTrack(IntegrationEvent event) {

    }

    @Override
    public void onEventsChanged(String eventName, List<IntegrationEvent> events) {

    }
}
