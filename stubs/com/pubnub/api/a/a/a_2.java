// Stand-in for PubNub's subscribe request (SubscribeOperation, with its builder a_3) under the obfuscated name com.pubnub.api.a.a.a_2, written from the app's calls.
package com.pubnub.api.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> channels;
    /** Channel groups. */
    public final List<String> dqo;
    /** Also subscribe to each channel's "-pnpres" presence channel. */
    public final boolean dqn;
    /** Kept only: the broker stores no history to catch up from. */
    public final Long timetoken;

    public a_2(List<String> channels, List<String> channelGroups, boolean withPresence, Long timetoken) {
        this.channels = channels != null ? channels : new ArrayList<String>();
        this.dqo = channelGroups != null ? channelGroups : new ArrayList<String>();
        this.dqn = withPresence;
        this.timetoken = timetoken;
    }

    public static class a_3 {
        public List<String> channels = new ArrayList<>();
        public List<String> dqo = new ArrayList<>();
        public Long timetoken;
        public boolean dqn;
    }
}
