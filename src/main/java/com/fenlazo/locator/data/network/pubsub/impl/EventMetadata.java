package com.fenlazo.locator.data.network.pubsub.impl;

/**
 * Sent along with events that are published to pubnub and used by {@link EventMessageListener}
 * to determine who the sender of the push was.
 *
 */
public class EventMetadata {
    /**
     * Receivers drop a message whose sender id equals their current user's id.
     */
    final String senderId;

    /**
     * Constructor
     *
     * @param senderId The sender id to send along with the message.
     */
    public EventMetadata(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }
}
