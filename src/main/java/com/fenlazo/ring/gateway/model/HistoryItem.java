/*
 * Wraps one history entry that Gson reads as an object with either a "geofenceRecord" key or a
 * "deviceLocateRecord" key, each mapped to its own record type. Nothing in the class keeps the two
 * fields exclusive, so a reader must check which getter returns non-null; both may be set, or both
 * may be null. Chaining setters, equals, hashCode and toString all cover the two fields together.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for one history item; one of its records is set.
 */
public class HistoryItem {
  
  @SerializedName("geofenceRecord")
  private GeofenceRecord geofenceRecord = null;

  /**
   * Holds a LocateRecord, whose own location and nearest place are nested objects, so this item's
   * toString output can run three levels deep.
   */
  @SerializedName("deviceLocateRecord")
  private LocateRecord deviceLocateRecord = null;

  /**
   * Arrival at or departure from a place
   **/
  public HistoryItem geofenceRecord(GeofenceRecord geofenceRecord) {
    this.geofenceRecord = geofenceRecord;
    return this;
  }

  /**
   * Get geofenceRecord
   * @return geofenceRecord
   **/
  public GeofenceRecord getGeofenceRecord() {
    return geofenceRecord;
  }

  public void setGeofenceRecord(GeofenceRecord geofenceRecord) {
    this.geofenceRecord = geofenceRecord;
  }

  /**
   * Location of a device
   **/
  public HistoryItem deviceLocateRecord(LocateRecord deviceLocateRecord) {
    this.deviceLocateRecord = deviceLocateRecord;
    return this;
  }

  /**
   * Get deviceLocateRecord
   * @return deviceLocateRecord
   **/
  public LocateRecord getDeviceLocateRecord() {
    return deviceLocateRecord;
  }

  public void setDeviceLocateRecord(LocateRecord deviceLocateRecord) {
    this.deviceLocateRecord = deviceLocateRecord;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryItem historyItem = (HistoryItem) o;
    // Two items are equal only when both slots match, so an item holding a geofence record never
    // equals one holding a locate record.
    return Objects.equals(this.geofenceRecord, historyItem.geofenceRecord) &&
        Objects.equals(this.deviceLocateRecord, historyItem.deviceLocateRecord);
  }

  @Override
  public int hashCode() {
    return Objects.hash(geofenceRecord, deviceLocateRecord);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryItem {\n");
    
    sb.append("    geofenceRecord: ").append(toIndentedString(geofenceRecord)).append("\n");
    sb.append("    deviceLocateRecord: ").append(toIndentedString(deviceLocateRecord)).append("\n");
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
