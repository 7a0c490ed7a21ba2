/*
 * Holds one battery reading as a mutable object whose setters each store their argument and return
 * this with the concrete type, so calls chain without casts. Status is kept as the enum constant's
 * name string and turned back into a BatteryStatus on read, so the two status accessors work as a
 * pair.
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * Battery event entity.
 * This entity is not backed by Realm.
 */
public class BatteryStateEvent implements Event {

    private String id;

    private String groupId;

    private String userId;

    private String deviceId;

    private String membershipId;

    private Date timestamp;

    /**
     * Boxed, so null means no level was set; the code puts no range on the value.
     */
    private Integer level;

    private String status;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public BatteryStateEvent setId(String id) {
        this.id = id;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BatteryStateEvent setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public BatteryStateEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public BatteryStateEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;

    }

    public String getMembershipId() {
        return membershipId;
    }

    public BatteryStateEvent setMembershipId(String membershipId) {
        this.membershipId = membershipId;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public BatteryStateEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Integer getLevel() {
        return level;
    }

    public BatteryStateEvent setLevel(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * Rebuilds the enum from the stored name with BatteryStatus.valueOf; setStatus must have run
     * first, because valueOf throws NullPointerException for a null name.
     */
    public BatteryStatus getStatus() {
        return BatteryStatus.valueOf(status);
    }

    /**
     * Stores status.name(), so CHARGING is kept as the text "CHARGING"; status must not be null,
     * since name() is called on it.
     */
    public BatteryStateEvent setStatus(BatteryStatus status) {
        this.status = status.name();
        return this;
    }
}
