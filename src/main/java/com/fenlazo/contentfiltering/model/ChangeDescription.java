/*
 * Both fields start null and stay null when their keys are missing; the new value always arrives
 * as a string.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one attribute change of a PatchDevice: the attribute's name and its new value.
 */
public class ChangeDescription {
  @SerializedName("attribute")
  public String attribute = null;

  @SerializedName("to")
  public String to = null;
}
