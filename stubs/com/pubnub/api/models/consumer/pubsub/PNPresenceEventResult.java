// Stand-in for PubNub's PNPresenceEventResult, written from the app's calls.
package com.pubnub.api.models.consumer.pubsub;

public class PNPresenceEventResult {
    private final String event;
    private final String uuid;
    private final Long timestamp;
    private final Integer occupancy;
    private final String channel;
    private final String subscription;
    private final Long timetoken;

    public PNPresenceEventResult(String event, String uuid, Long timestamp, Integer occupancy,
                                 String channel, String subscription, Long timetoken) {
        this.event = event;
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.occupancy = occupancy;
        this.channel = channel;
        this.subscription = subscription;
        this.timetoken = timetoken;
    }

    /** "join" or "leave". */
    public String getEvent() {
        return event;
    }

    public String getUuid() {
        return uuid;
    }

    /** Seconds. */
    public Long getTimestamp() {
        return timestamp;
    }

    /** Occupancy after the event. */
    public Integer getOccupancy() {
        return occupancy;
    }

    /** The channel itself, without "-pnpres". */
    public String getChannel() {
        return channel;
    }

    /** The presence channel subscribed to. */
    public String getSubscription() {
        return subscription;
    }

    public Long getTimetoken() {
        return timetoken;
    }
}
