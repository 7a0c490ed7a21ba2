// Stand-in for PubNub's unsubscribe request (UnsubscribeOperation, with its builder a_2) under the obfuscated name com.pubnub.api.a.a.b, written from the app's calls.
package com.pubnub.api.a.a;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<String> channels;
    /** Channel groups. */
    public final List<String> dqo;

    public b(List<String> channels, List<String> channelGroups) {
        this.channels = channels != null ? channels : new ArrayList<String>();
        this.dqo = channelGroups != null ? channelGroups : new ArrayList<String>();
    }

    public static class a_2 {
        public List<String> channels = new ArrayList<>();
        public List<String> dqo = new ArrayList<>();
    }
}
