// Stand-in for PubNub's PNOperationType under its obfuscated name com.pubnub.api.c.c, written from the app's calls.
package com.pubnub.api.c;

/**
 * Only these six operations here; PubNub's PNOperationType has many more, such as history and
 * heartbeat.
 */
public enum c {
    PNSubscribeOperation,
    PNUnsubscribeOperation,
    PNPublishOperation,
    PNHereNowOperation,
    PNTimeOperation,
    PNAddPushNotificationsOnChannelsOperation
}
