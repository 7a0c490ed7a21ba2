/*
 * Enumerates the platforms a managed device may run on; Gson reads a JSON string that matches
 * neither annotation as null.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

/**
 * Platform of a managed device. Serialized names match the constant names, so the JSON text equals toString().
 */
public enum Platform {
  
  @SerializedName("ANDROID")
  ANDROID("ANDROID"),
  
  @SerializedName("IOS")
  IOS("IOS");

  private String value;

  Platform(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
