// Stand-in for PubNub's PNStatusCategory under its obfuscated name com.pubnub.api.c.f, written from the app's calls.
package com.pubnub.api.c;

/**
 * Only four values here; PubNub's PNStatusCategory also has reconnected, timeout and access-denied
 * categories.
 */
public enum f {
    PNConnectedCategory,
    PNDisconnectedCategory,
    PNAcknowledgmentCategory,
    PNBadRequestCategory
}
