/*
 * Gson model with chainable setters: each with method assigns its field and returns the same
 * object. servers starts as an empty list, so a missing key leaves it empty rather than null.
 * withServers stores the given list itself, null included.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the DNS policy: the EDNS identifier tagged onto each query and the DNS servers the
 * queries go to.
 */
public class DeviceDnsPolicy {
  @SerializedName("hash")
  public String hash = null;

  @SerializedName("ednsIdentifier")
  public String ednsIdentifier = null;

  @SerializedName("servers")
  public List<String> servers = new ArrayList<>();

  public DeviceDnsPolicy withHash(String hash) {
    this.hash = hash;
    return this;
  }

  public DeviceDnsPolicy withEdnsIdentifier(String ednsIdentifier) {
    this.ednsIdentifier = ednsIdentifier;
    return this;
  }

  public DeviceDnsPolicy withServers(List<String> servers) {
    this.servers = servers;
    return this;
  }
}
