/*
 * Enumerates the OS of a mobile client, and Gson maps each JSON string to the constant whose
 * annotation it matches.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

/**
 * OS of a mobile client. Serialized names match the constant names, so the JSON text equals toString().
 */
public enum MobileClientOs {
  
  /**
   * A JSON string other than these two names matches no constant, and Gson then reads the field as
   * null.
   */
  @SerializedName("ANDROID")
  ANDROID("ANDROID"),
  
  @SerializedName("IOS")
  IOS("IOS");

  private String value;

  MobileClientOs(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
