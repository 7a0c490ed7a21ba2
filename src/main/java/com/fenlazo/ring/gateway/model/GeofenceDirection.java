/*
 * Gson reads the annotation text to pick a constant, and toString returns value, which the
 * constructor sets from the same literal.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a place was entered or left. Serialized names match the constant names, so the JSON text equals toString().
 */
public enum GeofenceDirection {
  
  @SerializedName("ENTER")
  ENTER("ENTER"),
  
  @SerializedName("EXIT")
  EXIT("EXIT");

  private String value;

  GeofenceDirection(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
