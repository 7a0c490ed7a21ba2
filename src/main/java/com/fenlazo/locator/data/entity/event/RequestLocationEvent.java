/*
 * Minimal event holding an id, a user, a group and a time; every setter returns this, so all four
 * fields can be filled in one chain.
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * Request location event. Not backed by Realm.
 */
public class RequestLocationEvent implements Event {

    private String id;

    private String userId;

    private Date timestamp;

    /**
     * Not part of the Event interface, so code that holds only an Event reference cannot read it
     * without a cast.
     */
    private String groupId;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public RequestLocationEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public RequestLocationEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public RequestLocationEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public RequestLocationEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

}
