// Stand-in for PubNub's PNConfiguration (keys and uuid of one client), written from the app's calls.
package com.pubnub.api;

import java.util.UUID;

public class PNConfiguration {
    // Keys may be set from another thread after the client is built; the client reads them at each call.
    private volatile String publishKey;
    private volatile String subscribeKey;
    private volatile String authKey;
    private volatile String uuid = "pn-" + UUID.randomUUID();

    public String getPublishKey() {
        return publishKey;
    }

    public PNConfiguration setPublishKey(String publishKey) {
        this.publishKey = publishKey;
        return this;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public PNConfiguration setSubscribeKey(String subscribeKey) {
        this.subscribeKey = subscribeKey;
        return this;
    }

    public String getAuthKey() {
        return authKey;
    }

    public PNConfiguration setAuthKey(String authKey) {
        this.authKey = authKey;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public PNConfiguration setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
