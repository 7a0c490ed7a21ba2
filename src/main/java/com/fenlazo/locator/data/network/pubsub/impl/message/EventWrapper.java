/*
 * Envelope that Gson maps, pairing a media type string with any event payload; the constants
 * repeat the JSON keys named in @SerializedName.
 */
package com.fenlazo.locator.data.network.pubsub.impl.message;

import com.google.gson.annotations.SerializedName;

public class EventWrapper {
    public static final String MEDIA_TYPE = "mediatype";
    public static final String PAYLOAD_KEY = "event";

    @SerializedName("mediatype")
    private String mediatype;

    @SerializedName("event")
    private Object event;

    /**
     * This empty constructor lets Gson create an instance before it fills the fields.
     */
    public EventWrapper() {
    }

    public EventWrapper(String mediatype, Object event) {
        this.mediatype = mediatype;
        this.event = event;
    }

    public String getMediatype() {
        return mediatype;
    }

    public void setMediatype(String mediatype) {
        this.mediatype = mediatype;
    }

    public Object getEvent() {
        return event;
    }

    public void setEvent(Object event) {
        this.event = event;
    }
}
