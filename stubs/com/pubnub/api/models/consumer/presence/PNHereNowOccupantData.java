// Stand-in for PubNub's PNHereNowOccupantData, written from the app's calls.
package com.pubnub.api.models.consumer.presence;

public class PNHereNowOccupantData {
    private final String uuid;

    public PNHereNowOccupantData(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
