/*
 * Gson body carrying one invite token under inviteToken; while it is null, Gson leaves the field
 * out.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a device registration: the invite token the child's deep link carried.
 */
public class RegistrationRequest {
  @SerializedName("inviteToken")
  public String inviteToken = null;
}
