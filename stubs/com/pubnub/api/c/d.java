// Stand-in for PubNub's PNPushType under its obfuscated name com.pubnub.api.c.d, written from the app's calls.
package com.pubnub.api.c;

public enum d {
    /**
     * Only GCM here; PubNub's PNPushType also has APNS and MPNS.
     */
    GCM
}
