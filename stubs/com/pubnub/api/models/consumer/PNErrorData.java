// Stand-in for PubNub's PNErrorData, written from the app's calls.
package com.pubnub.api.models.consumer;

public class PNErrorData {
    private final String information;
    private final Exception throwable;

    public PNErrorData(String information, Exception throwable) {
        this.information = information;
        this.throwable = throwable;
    }

    public String getInformation() {
        return information;
    }

    public Exception getThrowable() {
        return throwable;
    }
}
