/*
 * Lists the device states that Gson maps from and to JSON strings. Gson picks a constant by its
 * annotation text when reading; no code here maps other text to UNKNOWN.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a managed device. Serialized names match the constant names, so the JSON text equals toString().
 */
public enum DeviceStatus {
  
  @SerializedName("NEW")
  NEW("NEW"),
  
  @SerializedName("INVITED")
  INVITED("INVITED"),
  
  @SerializedName("ENROLLED")
  ENROLLED("ENROLLED"),
  
  @SerializedName("UNENROLLED")
  UNENROLLED("UNENROLLED"),
  
  @SerializedName("PROFILE_REMOVED")
  PROFILE_REMOVED("PROFILE_REMOVED"),
  
  @SerializedName("DISABLED")
  DISABLED("DISABLED"),
  
  @SerializedName("NO_ACTIVITY_ONE_DAY")
  NO_ACTIVITY_ONE_DAY("NO_ACTIVITY_ONE_DAY"),
  
  @SerializedName("UNKNOWN")
  UNKNOWN("UNKNOWN");

  /**
   * Set once by the constructor from a literal, so toString never returns null.
   */
  private String value;

  DeviceStatus(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
