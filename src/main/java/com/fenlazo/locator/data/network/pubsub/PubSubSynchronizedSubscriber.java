/*
 * Declares subscribing and unsubscribing by channel name, plus a getter for an IPubNub.
 */
package com.fenlazo.locator.data.network.pubsub;

public interface PubSubSynchronizedSubscriber {

    void subscribe(String channelName);
    void unsubscribe(String channelName);
    IPubNub getPubNub();

}
