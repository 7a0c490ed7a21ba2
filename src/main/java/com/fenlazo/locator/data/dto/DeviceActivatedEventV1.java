/*
 * Carries a device-activated event that Gson maps to and from JSON, with a plain getter and setter
 * for each of five fields named by their SerializedName keys.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Device activated event
 */
public class DeviceActivatedEventV1 {
  /**
   * Fields start null and use reference types, so a key missing from the JSON stays null instead
   * of taking a default value.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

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

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }
}
