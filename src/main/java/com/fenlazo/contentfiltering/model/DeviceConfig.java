/*
 * Read-only view of the parsed configuration: each getter returns its field as parsed. All three
 * are null when the matching key is absent, so callers must check before use.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a device's configuration: its restriction and DNS policies and the hash the server
 * sends as ETag for them.
 */
public class DeviceConfig {
  @SerializedName("restrictionPolicy")
  public DeviceRestrictionPolicy restrictionPolicy = null;

  @SerializedName("dnsPolicy")
  public DeviceDnsPolicy dnsPolicy = null;

  @SerializedName("configHash")
  public String configHash = null;

  public DeviceRestrictionPolicy getRestrictionPolicy() {
    return restrictionPolicy;
  }

  public DeviceDnsPolicy getDnsPolicy() {
    return dnsPolicy;
  }

  public String getConfigHash() {
    return configHash;
  }
}
