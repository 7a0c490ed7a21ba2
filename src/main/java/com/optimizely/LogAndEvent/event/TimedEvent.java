/*
 * Variant of BaseEvent whose payload carries a time and a version supplied by the caller instead
 * of the current clock.
 */
package com.optimizely.LogAndEvent.event;

import com.optimizely.Optimizely;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedEvent extends BaseEvent {
    private final long timestamp;
    private final long version;

    public TimedEvent(final Optimizely optimizely, final String group, final String description, final long timestamp, final long version) {
        super(optimizely, group, description);

        // time
        this.timestamp = timestamp;
        // version
        this.version = version;
    }

    @Override
    protected final JSONObject buildJson() {
        JSONObject json = super.buildJson();
        if(json != null) {
            try {
                // The timestamp is written as given, with no conversion from milliseconds to
                // seconds. A JSON error here is ignored, so the object may be returned with "time"
                // removed or without "v".
                json.remove("time");
                // timestamp
                json.put("time", Long.toString(timestamp));
                // version
                json.put("v", Long.toString(version));
            } catch (JSONException ignored) {}
        }
        return json;
    }
}
