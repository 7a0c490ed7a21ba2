// Stand-in for PubNub's PNMessageResult, written from the app's calls.
package com.pubnub.api.models.consumer.pubsub;

import com.google.gson.JsonElement;

public class PNMessageResult {
    private final JsonElement message;
    private final String channel;
    private final String subscription;
    private final Long timetoken;
    private final JsonElement userMetadata;
    private final String publisher;

    public PNMessageResult(JsonElement message, String channel, String subscription, Long timetoken,
                           JsonElement userMetadata, String publisher) {
        this.message = message;
        this.channel = channel;
        this.subscription = subscription;
        this.timetoken = timetoken;
        this.userMetadata = userMetadata;
        this.publisher = publisher;
    }

    public JsonElement getMessage() {
        return message;
    }

    public String getChannel() {
        return channel;
    }

    /** The channel group it came through, or null when the channel itself is subscribed. */
    public String getSubscription() {
        return subscription;
    }

    public Long getTimetoken() {
        return timetoken;
    }

    public JsonElement getUserMetadata() {
        return userMetadata;
    }

    /** Uuid of the publishing client. */
    public String getPublisher() {
        return publisher;
    }
}
