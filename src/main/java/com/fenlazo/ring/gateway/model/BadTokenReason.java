/*
 * Enum of the reasons a token is refused. Gson reads it from the reason field of a
 * BadTokenResponse. Each constant's JSON name and stored value both equal the constant's own name.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

/**
 * Why a token was refused. Serialized names match the constant names, so the JSON text equals toString().
 */
public enum BadTokenReason {
  
  @SerializedName("EXPIRED")
  EXPIRED("EXPIRED"),
  
  @SerializedName("INVALID_TOKEN")
  INVALID_TOKEN("INVALID_TOKEN"),
  
  @SerializedName("MISSING_CLAIM")
  MISSING_CLAIM("MISSING_CLAIM");

  private String value;

  BadTokenReason(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // String.valueOf would print a null value as "null". Every constructor call here passes a
    // non-null literal.
    return String.valueOf(value);
  }
}
