/*
 * Describes one geofence event as Gson maps it from and to JSON: record, group and user IDs, the
 * event time as a java.util.Date, the direction, the place as stored with the record, and the
 * device location. Each of the seven fields has a fluent method returning this, a getter and a
 * void setter; all start null and none checks its input. equals, hashCode and toString cover every
 * field, so two records match only when all seven, including the nested Place and Location, are
 * equal.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for an arrival at or departure from a place.
 */
public class GeofenceRecord {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  @SerializedName("direction")
  private GeofenceDirection direction = null;

  @SerializedName("historicalPlace")
  private Place historicalPlace = null;

  @SerializedName("location")
  private Location location = null;

  /**
   * Record ID
   **/
  public GeofenceRecord id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Group ID
   **/
  public GeofenceRecord groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Get groupId
   * @return groupId
   **/
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * User ID
   **/
  public GeofenceRecord userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
   **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Time of the event
   **/
  public GeofenceRecord timestamp(Date timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * Get timestamp
   * @return timestamp
   **/
  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Whether the place was entered or left
   **/
  public GeofenceRecord direction(GeofenceDirection direction) {
    this.direction = direction;
    return this;
  }

  /**
   * Get direction
   * @return direction
   **/
  public GeofenceDirection getDirection() {
    return direction;
  }

  public void setDirection(GeofenceDirection direction) {
    this.direction = direction;
  }

  /**
   * The place as it was at the time
   **/
  public GeofenceRecord historicalPlace(Place historicalPlace) {
    this.historicalPlace = historicalPlace;
    return this;
  }

  /**
   * Get historicalPlace
   * @return historicalPlace
   **/
  public Place getHistoricalPlace() {
    return historicalPlace;
  }

  public void setHistoricalPlace(Place historicalPlace) {
    this.historicalPlace = historicalPlace;
  }

  /**
   * Where the device was
   **/
  public GeofenceRecord location(Location location) {
    this.location = location;
    return this;
  }

  /**
   * Get location
   * @return location
   **/
  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GeofenceRecord geofenceRecord = (GeofenceRecord) o;
    // Example: two records equal in every field except timestamps one millisecond apart are not
    // equal, since Date.equals compares milliseconds.
    return Objects.equals(this.id, geofenceRecord.id) &&
        Objects.equals(this.groupId, geofenceRecord.groupId) &&
        Objects.equals(this.userId, geofenceRecord.userId) &&
        Objects.equals(this.timestamp, geofenceRecord.timestamp) &&
        Objects.equals(this.direction, geofenceRecord.direction) &&
        Objects.equals(this.historicalPlace, geofenceRecord.historicalPlace) &&
        Objects.equals(this.location, geofenceRecord.location);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals; a record placed in a HashSet must not be changed
    // afterwards, or lookups by its new value miss it.
    return Objects.hash(id, groupId, userId, timestamp, direction, historicalPlace, location);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GeofenceRecord {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    // Date.toString prints in the JVM's default time zone, so this line can differ between
    // machines for the same instant.
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    direction: ").append(toIndentedString(direction)).append("\n");
    sb.append("    historicalPlace: ").append(toIndentedString(historicalPlace)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Place and Location text that spans lines gets four extra spaces per line, so nested blocks
    // stay one level in.
    return o.toString().replace("\n", "\n    ");
  }
}
