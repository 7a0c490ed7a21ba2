/*
 * Lists the two sources a LocationV1 can come from.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized names match the constant names, so the JSON text equals toString().
 */
public enum LocationSourceV1 {

  @SerializedName("DEVICE")
  DEVICE("DEVICE"),

  @SerializedName("NETWORK")
  NETWORK("NETWORK");

  private String value;

  LocationSourceV1(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    // value is set only by the constructor, and both constants pass non-null text, so this never
    // returns "null".
    return String.valueOf(value);
  }
}
