/*
 * Battery status values for JSON; each constant's SerializedName and its toString are the same
 * upper-case text as its own name, so Gson and printed output match.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

public enum BatteryStatusV1 {
  
  @SerializedName("CHARGING")
  CHARGING("CHARGING"),
  
  @SerializedName("PLUGGED")
  PLUGGED("PLUGGED"),
  
  @SerializedName("UNKNOWN")
  UNKNOWN("UNKNOWN"),
  
  @SerializedName("UNPLUGGED")
  UNPLUGGED("UNPLUGGED");

  private String value;

  BatteryStatusV1(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
