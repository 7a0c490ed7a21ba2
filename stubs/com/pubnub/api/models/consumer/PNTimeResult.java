// Stand-in for PubNub's PNTimeResult, written from the app's calls.
package com.pubnub.api.models.consumer;

public class PNTimeResult {
    /** 17 digits, in 100 ns units. */
    private final Long timetoken;

    public PNTimeResult(Long timetoken) {
        this.timetoken = timetoken;
    }

    public Long getTimetoken() {
        return timetoken;
    }
}
