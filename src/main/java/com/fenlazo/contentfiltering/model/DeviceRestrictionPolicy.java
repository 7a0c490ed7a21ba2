/*
 * Holds a restriction policy as a Gson-mapped object whose fields keep their JSON names through
 * SerializedName. Each with method sets one field and returns the same object, so calls can be
 * chained.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the restriction policy: the blocked packages, the camera switch and whether the
 * app stays locked to the phone.
 */
public class DeviceRestrictionPolicy {
  @SerializedName("hash")
  public String hash = null;

  /**
   * The Boolean fields start as null rather than false, so an unset value can be told apart from
   * an explicit false. Gson leaves null fields out when it writes JSON unless it is configured to
   * keep them.
   */
  @SerializedName("lockAppToPhone")
  public Boolean lockAppToPhone = null;

  @SerializedName("cameraDisabled")
  public Boolean cameraDisabled = null;

  @SerializedName("blockedPackages")
  public List<String> blockedPackages = new ArrayList<>();

  public DeviceRestrictionPolicy withHash(String hash) {
    this.hash = hash;
    return this;
  }

  public DeviceRestrictionPolicy withLockAppToPhone(Boolean lockAppToPhone) {
    this.lockAppToPhone = lockAppToPhone;
    return this;
  }

  public DeviceRestrictionPolicy withCameraDisabled(Boolean cameraDisabled) {
    this.cameraDisabled = cameraDisabled;
    return this;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list show here.
   * Passing null replaces the default empty list.
   */
  public DeviceRestrictionPolicy withBlockedPackages(List<String> blockedPackages) {
    this.blockedPackages = blockedPackages;
    return this;
  }
}
