/*
 * Records a data change within a group as a mutable object with chainable setters, keeping userId
 * and updatedUserId as two independent fields that no code here links or checks against each
 * other.
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * DataChangeEvent entity. Not backed by Realm.
 */
public class DataChangeEvent implements Event {

    private String id;

    private String groupId;

    private String userId;

    private String updatedUserId;

    private Date timestamp;

    /**
     * Stored as given; null is allowed and nothing validates it.
     */
    private Category category;

    /**
     * The Event interface declares a return type of Event, but this returns DataChangeEvent, so a
     * chain can go on to setGroupId or setCategory without a cast.
     */
    @Override
    public DataChangeEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public DataChangeEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public DataChangeEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public DataChangeEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUpdatedUserId() {
        return updatedUserId;
    }

    public DataChangeEvent setUpdatedUserId(String updatedUserId) {
        this.updatedUserId = updatedUserId;
        return this;
    }

    public Category getCategory() {
        return category;
    }

    public DataChangeEvent setCategory(Category category) {
        this.category = category;
        return this;
    }
}
