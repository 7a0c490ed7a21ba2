/*
 * Builds subscribe parameters from the collected channels, channel groups, timetoken and presence
 * flag, then hands them to the client's a method. withPresence starts false and timetoken null,
 * and nothing in this class changes either. Channels added through addChannels or withChannels go
 * into the inherited list.
 */
package com.pubnub.api.operations;

import com.pubnub.api.e.i;

import java.util.List;

public final class SubscribeOperation extends BaseOperation {

    private boolean withPresence = false;
    private Long timetoken = null;

    @Override
    public final BaseOperation addChannels(List<String> channels) {
        // Routes to withChannels, which calls the base version directly through super, so there is
        // no recursion.
        return withChannels(channels);
    }

    public SubscribeOperation(i pubnub) {
        super(pubnub);
    }

    @Override
    public final void execute(){
        com.pubnub.api.a.a.a_2.a_3 builder = new com.pubnub.api.a.a.a_2.a_3();
        builder.channels = channels;
        builder.dqo = channelGroups;
        builder.timetoken = timetoken;
        builder.dqn = withPresence;
        // The parameter object is built from the builder's fields in this exact argument order.
        com.pubnub.api.a.a.a_2 subParams = new com.pubnub.api.a.a.a_2(builder.channels, builder.dqo, builder.dqn, builder.timetoken);
        pubnub.a(subParams);
    }

    public final SubscribeOperation withChannels(List<String> channels) {
        // The cast always succeeds because the base method returns this.
        return (SubscribeOperation)super.addChannels(channels);
    }

}
