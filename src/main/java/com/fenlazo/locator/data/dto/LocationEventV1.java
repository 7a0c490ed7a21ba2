/*
 * Carries a location event for Gson: the event, user and group ids, a nested LocationV1 with the
 * position, a time and a flag, each behind a getter and setter.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Location event
 */
public class LocationEventV1 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  /**
   * Gson reads and writes the nested position as its own JSON object under "location".
   */
  @SerializedName("location")
  private LocationV1 location = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  /**
   * This is a boxed Boolean, so the flag can be true, false, or null when the JSON leaves it out,
   * and unboxing the getter's result throws on null.
   */
  @SerializedName("firstAfterStreamingRequest")
  private Boolean firstAfterStreamingRequest = null;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public LocationV1 getLocation() {
    return location;
  }

  public void setLocation(LocationV1 location) {
    this.location = location;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  public Boolean getFirstAfterStreamingRequest() {
    return firstAfterStreamingRequest;
  }

  public void setFirstAfterStreamingRequest(Boolean firstAfterStreamingRequest) {
    this.firstAfterStreamingRequest = firstAfterStreamingRequest;
  }
}
