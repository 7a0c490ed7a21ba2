/*
 * Wraps an event for publishing and puts a GCM push body beside it. The two-argument constructor
 * builds both from the same media type and event. The parent keeps the media type and event, and a
 * GcmPayload gets a string map of the two under the parent's MEDIA_TYPE and PAYLOAD_KEY.
 */
package com.fenlazo.locator.data.network.pubsub.impl.message.push;

import com.google.gson.annotations.SerializedName;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.data.network.pubsub.impl.message.EventWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link EventWrapper} that also carries the event as a GCM push under "pn_gcm", so a device that
 * is not subscribed receives it as a data map with "mediatype" and "event" (the event as a JSON
 * string), the keys GcmMessageConverter reads.
 */
public class PushWrapper extends EventWrapper {
    public static final String GCM_KEY = "pn_gcm";

    @SerializedName("pn_gcm")
    private GcmPayload pnGcm;

    /**
     * Leaves pnGcm null; only the two-argument constructor fills it.
     */
    public PushWrapper() {
    }

    public PushWrapper(String mediatype, Object event) {
        super(mediatype, event);
        Map<String, String> data = new HashMap<>();
        data.put(MEDIA_TYPE, mediatype);
        // A String event is taken as JSON that is already serialized, because toJson would wrap it
        // in quotes and escape it a second time.
        data.put(PAYLOAD_KEY, event instanceof String ? (String) event : Json.getInstance().getGson().toJson(event));
        this.pnGcm = new GcmPayload(data);
    }

    public GcmPayload getPnGcm() {
        return pnGcm;
    }

    /**
     * GCM message body; its "data" reaches the device as the message's data map.
     */
    public static class GcmPayload {
        @SerializedName("data")
        private Map<String, String> data;

        public GcmPayload(Map<String, String> data) {
            this.data = data;
        }

        public Map<String, String> getData() {
            return data;
        }
    }
}
