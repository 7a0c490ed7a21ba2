// Stand-in for PubNub's PNConfiguration under its obfuscated name com.pubnub.api.a_2 (the name the client is built with), written from the app's calls.
package com.pubnub.api;

import com.pubnub.api.c.e;

public class a_2 extends PNConfiguration {
    public boolean secure;
    /** Connection setting the app picks; the in-process broker has no network, so it is only kept. */
    public e doT;
    /** Presence timeout in seconds; kept only, clients in one JVM leave by unsubscribing. */
    int presenceTimeout = 300;

    public a_2 eA(int presenceTimeout) {
        this.presenceTimeout = presenceTimeout;
        return this;
    }
}
