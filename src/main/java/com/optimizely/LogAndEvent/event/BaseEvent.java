/*
 * Builds the JSON payload and the integration events for a named event group. Both cover only
 * experiments the user has visited that also belong to that group. getVisitedExperiments is the
 * shared filter: buildJson turns its result into one JSON object through EventParams plus the
 * dispatcher's extra params, and getIntegrationEvents makes one integration event per experiment.
 * Subclasses such as TimedEvent override buildJson, and getJsonString serializes whatever the
 * override returns.
 */
package com.optimizely.LogAndEvent.event;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.Optimizely;
import com.optimizely.core.EventDispatcher;
import com.optimizely.integration.IntegrationEvent;
import com.optimizely.integration.IntegrationEventFactory;
import com.optimizely.support.ProjectData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEvent {
    private final EventDispatcher dispatcher;
    private final Optimizely optimizely;
    private final String group;
    private final String description;

    public BaseEvent(final Optimizely optimizely, final String group, final String description) {
        this.optimizely = optimizely;
        this.group = group;
        // A null description becomes an empty string, so the "n" key is always written as a
        // string.
        this.description = description != null ? description : "";
        this.dispatcher = optimizely.getUserProfile(optimizely.context);
    }

    /**
     * Returns null when no visited experiment belongs to the group, or when a JSON error happens
     * midway, so a partly built object is never returned.
     */
    protected JSONObject buildJson() {
        final List<OptimizelyExperiment> activeExperiments = getVisitedExperiments();
        JSONObject json = null;
        if (!activeExperiments.isEmpty()) {
            json = new JSONObject();
            try {
                EventParams.addExperimentParams(optimizely, group, description, activeExperiments, json);
                dispatcher.addEventParams(json);
            } catch (final JSONException e) {
                json = null;
            }
        }
        return json;
    }

    @SuppressWarnings("PMD.CyclomaticComplexity")
    private List<OptimizelyExperiment> getVisitedExperiments() {
        final List<OptimizelyExperiment> activeExperiments = new ArrayList<OptimizelyExperiment>();
        // Send all active experiments that they visited for that event group
        for (final Map.Entry<String, OptimizelyExperiment> entry : optimizely.experimentManager.experiments.entrySet()) {
            final OptimizelyExperiment experiment = entry.getValue();
            // Only add a non-null experiment, with an experiment id, with a chosen variation and a visit count > 0
            if (experiment != null && experiment.getExperimentId() != null && experiment.getActiveVariation() != null && experiment.getVisitedCount() > 0) {
                final ProjectData experimentManager = optimizely.experimentManager;
                // An experiment counts only if the group is mapped and its list holds this
                // experiment id; an unmapped group yields an empty list and hence a null payload.
                boolean eventGroupHasContainedExperiment = experimentManager.eventGroupExperiments.containsKey(group) && experimentManager.eventGroupExperiments.get(group).contains(experiment.getExperimentId());
                // Ensure the event group contains the experiment
                if (eventGroupHasContainedExperiment) {
                    activeExperiments.add(experiment);
                }
            }
        }
        return activeExperiments;
    }

    public final List<IntegrationEvent> getIntegrationEvents() {
        final List<OptimizelyExperiment> activeExperiments = getVisitedExperiments();
        final List<IntegrationEvent> integrationEvents = new ArrayList<IntegrationEvent>(activeExperiments.size());
        for(final OptimizelyExperiment activeExperiment : activeExperiments) {
            integrationEvents.add(IntegrationEventFactory.create(optimizely.experimentManager, activeExperiment));
        }
        return integrationEvents;
    }

    /**
     * Null means there was nothing to send for this group or the build failed.
     */
    public final String getJsonString() {
        final JSONObject json = buildJson();
        return json != null ? json.toString() : null;
    }
}
