/*
 * Builds unsubscribe parameters from the inherited channel and channel group lists and passes them
 * to the client's a method when execute runs.
 */
package com.pubnub.api.operations;

import com.pubnub.api.e.i;

public final class UnsubscribeOperation extends BaseOperation {

    public UnsubscribeOperation(i pubnub) {
        super(pubnub);
    }

    @Override
    public final void execute(){
        com.pubnub.api.a.a.b.a_2 builder = new com.pubnub.api.a.a.b.a_2();
        builder.channels = channels;
        builder.dqo = channelGroups;
        com.pubnub.api.a.a.b unsubParams = new com.pubnub.api.a.a.b(builder.channels, builder.dqo);
        super.pubnub.a(unsubParams);
    }
}
