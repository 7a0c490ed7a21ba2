/*
 * Gson body of a device patch; the changes list starts as null, so Gson omits it until it is set.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a partial device update: a list of attribute changes.
 */
public class PatchDevice {
  @SerializedName("changes")
  public List<ChangeDescription> changes = null;
}
