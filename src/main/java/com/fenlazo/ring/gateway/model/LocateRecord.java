/*
 * Records where one user's device was at one time, tied to a group by ID, with the nearest known
 * place attached as a nested HistoricalNearestPlace. Gson maps each field to the JSON key in
 * @SerializedName and leaves missing keys as null. A LocateRecord holds a Location and a
 * HistoricalNearestPlace, and the latter holds a Place. equals, hashCode and toString follow this
 * nesting by calling each nested object's own methods.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for the location of a device at a time.
 */
public class LocateRecord {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * This is the record's own time; the nested Location carries a separate observedTimestamp, and
   * nothing here keeps the two in step.
   */
  @SerializedName("timestamp")
  private Date timestamp = null;

  @SerializedName("location")
  private Location location = null;

  /**
   * Null when the JSON had no nearest place, so callers must check it before reading its distance.
   */
  @SerializedName("historicalNearestPlace")
  private HistoricalNearestPlace historicalNearestPlace = null;

  /**
   * Record ID
   **/
  public LocateRecord id(String id) {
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
  public LocateRecord groupId(String groupId) {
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
  public LocateRecord userId(String userId) {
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
   * Time of the record
   **/
  public LocateRecord timestamp(Date timestamp) {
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
   * Where the device was
   **/
  public LocateRecord location(Location location) {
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

  /**
   * The nearest place at the time
   **/
  public LocateRecord historicalNearestPlace(HistoricalNearestPlace historicalNearestPlace) {
    this.historicalNearestPlace = historicalNearestPlace;
    return this;
  }

  /**
   * Get historicalNearestPlace
   * @return historicalNearestPlace
   **/
  public HistoricalNearestPlace getHistoricalNearestPlace() {
    return historicalNearestPlace;
  }

  public void setHistoricalNearestPlace(HistoricalNearestPlace historicalNearestPlace) {
    this.historicalNearestPlace = historicalNearestPlace;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocateRecord locateRecord = (LocateRecord) o;
    // The record ID alone does not decide equality: two records with the same id but a different
    // timestamp or location compare unequal.
    return Objects.equals(this.id, locateRecord.id) &&
        Objects.equals(this.groupId, locateRecord.groupId) &&
        Objects.equals(this.userId, locateRecord.userId) &&
        Objects.equals(this.timestamp, locateRecord.timestamp) &&
        Objects.equals(this.location, locateRecord.location) &&
        Objects.equals(this.historicalNearestPlace, locateRecord.historicalNearestPlace);
  }

  @Override
  public int hashCode() {
    // Hashes the nested Location and HistoricalNearestPlace through their own hashCode methods, so
    // a change inside a nested object also changes this record's hash; a record used as a HashMap
    // key must not be changed afterwards.
    return Objects.hash(id, groupId, userId, timestamp, location, historicalNearestPlace);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LocateRecord {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    // Location prints its fields four spaces in; toIndentedString shifts them to eight spaces
    // here, and to twelve if this record is itself printed inside a HistoryItem.
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    historicalNearestPlace: ").append(toIndentedString(historicalNearestPlace)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
