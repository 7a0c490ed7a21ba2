/*
 * Writes the key/value pairs that event payloads share into a JSONObject supplied by the caller,
 * changing it in place and passing any JSONException back to the caller. addCommonParams writes
 * the identity, project, time, IP-anonymization and source fields. addExperimentParams calls it
 * first and then adds the event name, the group and one key per experiment.
 */
package com.optimizely.LogAndEvent.event;

import com.optimizely.JSON.OptimizelyConfig;
import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyVariation;
import com.optimizely.Optimizely;
import com.optimizely.SdkInfo;
import com.optimizely.support.Utils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class EventParams {
    static void addExperimentParams(final Optimizely optimizely, final String group, final String description, final List<OptimizelyExperiment> activeExperiments, final JSONObject json) throws JSONException {
        addCommonParams(optimizely, json);

        String nString = description;
        json.put("n", nString);

        // group id; "g[]"
        String gString = group;
        json.put("g[]", gString);

        // Each experiment adds "x" plus its id, mapped to the variation id; e.g. id 42 with
        // variation 7 gives "x42":"7". A missing variation or variation id writes the literal
        // string "null" rather than JSON null.
        for (final OptimizelyExperiment experiment : activeExperiments) {
            final String xKey = "x" + experiment.getExperimentId();
            final OptimizelyVariation variation = experiment.getActiveVariation();
            final String variationId;
            if (variation == null || variation.getVariationId() == null) {
                variationId = "null";
            } else {
                variationId = variation.getVariationId();
            }
            json.put(xKey, variationId);
        }
    }

    static void addCommonParams(final Optimizely optimizely, final JSONObject json) throws JSONException {
        final OptimizelyConfig config = optimizely.experimentManager.dataFile != null ? optimizely.experimentManager.dataFile.getConfig() : null;
        final boolean canEnrichEvent = config != null;

        // user id, always prefixed; "u"
        json.put("u", "oeu-" + optimizely.getOrCreateUserId(optimizely.context));

        // "p" is written only when a value exists, and is absent otherwise.
        if (optimizely.getPpid(optimizely.context) != null) {
            json.put("p", optimizely.getPpid(optimizely.context));
        }

        // project id; "a"
        String aString = optimizely.getProjectId();
        json.put("a", aString);

        // account id; "d"
        String dString = optimizely.experimentManager.accountId;
        json.put("d", dString);

        // time; "time"
        String timeString = Long.toString(System.currentTimeMillis() / 1000L);
        // The time is whole seconds as a string, made by integer division of milliseconds, e.g.
        // 5999 ms gives "5".
        json.put("time", timeString);

        // ip anonymization; "y"
        boolean usesIpAnonymization = false;
        // Without a loaded data file, config is null and "y" is sent as false.
        if (canEnrichEvent) {
            usesIpAnonymization = canEnrichEvent && config.isIpAnonymization();
        }
        json.put("y", usesIpAnonymization);

        // source; "src"
        String source = String.format("%s:%s", Utils2.getPlatform(), SdkInfo.getSdkVersion());
        json.put("src", source);
    }
}
