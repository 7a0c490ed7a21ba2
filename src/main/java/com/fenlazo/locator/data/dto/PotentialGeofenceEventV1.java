/*
 * Carries a potential geofence event for Gson with the same fields as GeofenceEventV1: the ids,
 * the direction, the Place and two times, each with a getter and setter. The two classes share no
 * base type, so neither can stand in for the other.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import com.fenlazo.ring.gateway.model.Place;
import java.util.Date;

/**
 * Potential geofence event: a geofence transition seen on the device, before the server checks it
 */
public class PotentialGeofenceEventV1 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("direction")
  private GeofenceDirectionV1 direction = null;

  /**
   * The gateway model's Place, nested in the JSON under "place".
   */
  @SerializedName("place")
  private Place place = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  /**
   * Set apart from timestamp; nothing here requires either time to be present.
   */
  @SerializedName("observedTimestamp")
  private Date observedTimestamp = null;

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

  public GeofenceDirectionV1 getDirection() {
    return direction;
  }

  public void setDirection(GeofenceDirectionV1 direction) {
    this.direction = direction;
  }

  public Place getPlace() {
    return place;
  }

  public void setPlace(Place place) {
    this.place = place;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  public Date getObservedTimestamp() {
    return observedTimestamp;
  }

  public void setObservedTimestamp(Date observedTimestamp) {
    this.observedTimestamp = observedTimestamp;
  }
}
