/*
 * Geofence crossing directions, enter or exit; each constant's JSON name and toString equal its
 * own name.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

public enum GeofenceDirectionV1 {
  
  @SerializedName("ENTER")
  ENTER("ENTER"),
  
  @SerializedName("EXIT")
  EXIT("EXIT");

  private String value;

  GeofenceDirectionV1(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
