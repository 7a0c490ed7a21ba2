// Stand-in for PubNub's PubNubException, written from the app's calls.
package com.pubnub.api;

public class PubNubException extends Exception {
    /** Error message. */
    public final String dpn;

    public PubNubException(String message) {
        super(message);
        this.dpn = message;
    }
}
