/*
 * Carries one location fix for a user in a group as a mutable object with chainable setters, along
 * with the fix's observation time, accuracy, source and a flag for being first after a streaming
 * request. Accuracy is stored in meters and converted to yards only on read.
 * ScheduleCheckResultEvent extends this class, so that subclass shares these setters, which return
 * LocationEvent.
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * Location event entity
 */
public class LocationEvent implements Event {

    /**
     * Meters to yards.
     */
    private static final float METERS_TO_YARD_FACTOR = 1.0936f;

    private String id;

    private String groupId;

    private String userId;

    private Date timestamp;

    private Date locationObservedTime;

    /**
     * Boxed coordinates: null means unset, and no range check is made on latitude or longitude.
     */
    private Double latitude;

    private Double longitude;

    private Float accuracyMeters;

    /**
     * Defaults to false, so a fix counts as not the first unless
     * setFirstAfterStreamingRequest(true) is called.
     */
    private boolean firstAfterStreamingRequest = false;

    private String source;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public LocationEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public LocationEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public LocationEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public LocationEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Date getLocationObservedTime() {
        return locationObservedTime;
    }

    public LocationEvent setLocationObservedTime(Date locationObservedTime) {
        this.locationObservedTime = locationObservedTime;
        return this;
    }

    public Double getLatitude() {
        return latitude;
    }

    public LocationEvent setLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Double getLongitude() {
        return longitude;
    }

    public LocationEvent setLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public Float getAccuracyMeters() {
        return accuracyMeters;
    }

    /**
     * Multiplies the stored meters by the factor, so 10 m gives about 10.94 yd; setAccuracyMeters
     * must have been called first, because unboxing a null accuracyMeters throws
     * NullPointerException.
     */
    public Float getAccuracyYards() {
        return accuracyMeters * METERS_TO_YARD_FACTOR;
    }

    /**
     * Takes a primitive float and autoboxes it, so this setter can never store null.
     */
    public LocationEvent setAccuracyMeters(float accuracyMeters) {
        this.accuracyMeters = accuracyMeters;
        return this;
    }

    public String getSource() {
        return source;
    }

    public LocationEvent setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Returns whether the location is the first received after a location request to the backend.
     */
    public boolean isFirstAfterStreamingRequest() {
        return firstAfterStreamingRequest;
    }

    public LocationEvent setFirstAfterStreamingRequest(boolean firstAfterStreamingRequest) {
        this.firstAfterStreamingRequest = firstAfterStreamingRequest;
        return this;
    }
}
