// Stand-in for the PubNub connection-setting enum the app sets as PNConfiguration.doT (obfuscated com.pubnub.api.c.e), written from the app's calls.
package com.pubnub.api.c;

public enum e {
    dry
}
