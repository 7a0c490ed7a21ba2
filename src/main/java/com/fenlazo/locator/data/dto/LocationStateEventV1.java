/*
 * Carries a location-state event for Gson: the event, user and group ids, a time, and three flags
 * about the device's location permission and settings, each with a getter and setter.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Location state event: location permission and settings of the user's device
 */
public class LocationStateEventV1 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  /**
   * All three flags are boxed Booleans, so each may be true, false or null when the JSON omits it,
   * and callers that unbox them must handle null.
   */
  @SerializedName("isAppAuthorized")
  private Boolean isAppAuthorized = null;

  @SerializedName("isLocationServiceEnabled")
  private Boolean isLocationServiceEnabled = null;

  @SerializedName("isUserSharingLocation")
  private Boolean isUserSharingLocation = null;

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

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Returns the boxed value exactly as stored, so the result can be null.
   */
  public Boolean getIsAppAuthorized() {
    return isAppAuthorized;
  }

  public void setIsAppAuthorized(Boolean isAppAuthorized) {
    this.isAppAuthorized = isAppAuthorized;
  }

  public Boolean getIsLocationServiceEnabled() {
    return isLocationServiceEnabled;
  }

  public void setIsLocationServiceEnabled(Boolean isLocationServiceEnabled) {
    this.isLocationServiceEnabled = isLocationServiceEnabled;
  }

  public Boolean getIsUserSharingLocation() {
    return isUserSharingLocation;
  }

  public void setIsUserSharingLocation(Boolean isUserSharingLocation) {
    this.isUserSharingLocation = isUserSharingLocation;
  }
}
