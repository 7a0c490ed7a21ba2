// Stand-in for PubNub's PNHereNowChannelData, written from the app's calls.
package com.pubnub.api.models.consumer.presence;

import java.util.List;

public class PNHereNowChannelData {
    private final String channelName;
    private final int occupancy;
    private final List<PNHereNowOccupantData> occupants;

    public PNHereNowChannelData(String channelName, int occupancy, List<PNHereNowOccupantData> occupants) {
        this.channelName = channelName;
        this.occupancy = occupancy;
        this.occupants = occupants;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getOccupancy() {
        return occupancy;
    }

    public List<PNHereNowOccupantData> getOccupants() {
        return occupants;
    }
}
