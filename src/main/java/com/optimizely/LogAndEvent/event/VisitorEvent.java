/*
 * Builds the JSON payload for a single experiment, independent of event groups and visit counts.
 * It writes the common params from EventParams, a fixed event name, the experiment id as the
 * group, the variation under the "x" key, and then the dispatcher's extra params.
 */
package com.optimizely.LogAndEvent.event;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyVariation;
import com.optimizely.Optimizely;
import com.optimizely.core.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorEvent {
    private final OptimizelyExperiment experiment;
    private final EventDispatcher dispatcher;
    private final Optimizely optimizely;

    public VisitorEvent(final Optimizely optimizely, final OptimizelyExperiment experiment) {
        this.optimizely = optimizely;
        this.experiment = experiment;
        this.dispatcher = optimizely.getUserProfile(optimizely.context);
    }

    /**
     * Returns null after reporting the error if any JSON step fails.
     */
    public final String getJsonString() {
        String retValue;
        final JSONObject json = new JSONObject();
        try {
            EventParams.addCommonParams(optimizely, json);

            // name; "n"
            String nString = "visitor-event";
            json.put("n", nString);

            // experiment id; "g[]"
            String gString = experiment.getExperimentId();
            // Unlike BaseEvent, the group key holds the experiment id itself; e.g. experiment 42
            // sends "g[]":"42" together with "x42" and its variation.
            json.put("g[]", gString);

            // chosen variation id; "x[expId]"
            final String xKey = "x" + experiment.getExperimentId();
            final OptimizelyVariation variation = experiment.getActiveVariation();
            final String variationId;
            // A missing variation or variation id is sent as the string "null", the same as in
            // EventParams.
            if (variation == null || variation.getVariationId() == null) {
                variationId = "null";
            } else {
                variationId = variation.getVariationId();
            }
            json.put(xKey, variationId);

            dispatcher.addEventParams(json);
            retValue = json.toString();
        } catch (final JSONException e) {
            optimizely.reportError(false, VisitorEvent.class.getSimpleName(), JSONException.class.getSimpleName(), "Error serializing visitor event to json");
            retValue = null;
        }
        return retValue;
    }
}
