// Stand-in for PubNub's PNHereNowResult, written from the app's calls.
package com.pubnub.api.models.consumer.presence;

import java.util.Map;

public class PNHereNowResult {
    private final int totalChannels;
    private final int totalOccupancy;
    private final Map<String, PNHereNowChannelData> channels;

    public PNHereNowResult(int totalChannels, int totalOccupancy, Map<String, PNHereNowChannelData> channels) {
        this.totalChannels = totalChannels;
        this.totalOccupancy = totalOccupancy;
        this.channels = channels;
    }

    public int getTotalChannels() {
        return totalChannels;
    }

    public int getTotalOccupancy() {
        return totalOccupancy;
    }

    public Map<String, PNHereNowChannelData> getChannels() {
        return channels;
    }
}
