// Stand-in for PubNub's PNStatus, written from the app's calls.
package com.pubnub.api.models.consumer;

import com.pubnub.api.c.c;
import com.pubnub.api.c.f;

import java.util.List;

public class PNStatus {
    private final f category;
    private final c operation;
    private final boolean error;
    private final int statusCode;
    private final PNErrorData errorData;
    private final List<String> affectedChannels;
    private final List<String> affectedChannelGroups;

    public PNStatus(f category, c operation, boolean error, int statusCode, PNErrorData errorData,
                    List<String> affectedChannels, List<String> affectedChannelGroups) {
        this.category = category;
        this.operation = operation;
        this.error = error;
        this.statusCode = statusCode;
        this.errorData = errorData;
        this.affectedChannels = affectedChannels;
        this.affectedChannelGroups = affectedChannelGroups;
    }

    public f getCategory() {
        return category;
    }

    public c getOperation() {
        return operation;
    }

    public boolean isError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PNErrorData getErrorData() {
        return errorData;
    }

    public List<String> getAffectedChannels() {
        return affectedChannels;
    }

    public List<String> getAffectedChannelGroups() {
        return affectedChannelGroups;
    }

    @Override
    public String toString() {
        return "PNStatus(category=" + category + ", operation=" + operation + ", error=" + error
                + ", statusCode=" + statusCode + ", affectedChannels=" + affectedChannels
                + (errorData != null ? ", information=" + errorData.getInformation() : "") + ")";
    }
}
