/*
 * Base for operations that gather channel names for a client of type i and then run them through
 * execute. Both lists start empty for each instance.
 */
package com.pubnub.api.operations;

import com.pubnub.api.e.i;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOperation {

    List<String> channels = null;
    List<String> channelGroups = null;
    i pubnub = null;

    public BaseOperation(i pubnub){
        this.pubnub = pubnub;
        this.channels = new ArrayList<>();
        this.channelGroups = new ArrayList<>();
    }

    public abstract void execute();

    public BaseOperation addChannels(List<String> channels){
        // Appends without removing duplicates, and returns this so calls can be chained.
        this.channels.addAll(channels);
        return this;
    }
}
