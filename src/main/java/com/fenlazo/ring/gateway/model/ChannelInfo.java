/*
 * Gson model of a group's two channel ids, one for the managed devices and one for the admins,
 * each under its own JSON key. Both start null. The fluent methods return this, so new
 * ChannelInfo().managedChannelId(a).adminChannelId(b) builds a full instance in one expression.
 * Equality and hashing need both ids to match, and toString lists both.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the PubNub channels of a group.
 */
public class ChannelInfo {
  
  /**
   * Maps the JSON key managedChannelId. It stays null when the reply omits it.
   */
  @SerializedName("managedChannelId")
  private String managedChannelId = null;

  /**
   * Stays null when the reply omits it. Nothing here ties it to managedChannelId or checks that
   * the two differ.
   */
  @SerializedName("adminChannelId")
  private String adminChannelId = null;

  /**
   * Channel the managed devices listen on
   **/
  public ChannelInfo managedChannelId(String managedChannelId) {
    this.managedChannelId = managedChannelId;
    return this;
  }

  /**
   * Get managedChannelId
   * @return managedChannelId
   **/
  public String getManagedChannelId() {
    return managedChannelId;
  }

  public void setManagedChannelId(String managedChannelId) {
    this.managedChannelId = managedChannelId;
  }

  /**
   * Channel the admins listen on
   **/
  public ChannelInfo adminChannelId(String adminChannelId) {
    this.adminChannelId = adminChannelId;
    return this;
  }

  /**
   * Get adminChannelId
   * @return adminChannelId
   **/
  public String getAdminChannelId() {
    return adminChannelId;
  }

  public void setAdminChannelId(String adminChannelId) {
    this.adminChannelId = adminChannelId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelInfo channelInfo = (ChannelInfo) o;
    // Each id is compared with its own counterpart, so the same two ids swapped between the fields
    // are not equal.
    return Objects.equals(this.managedChannelId, channelInfo.managedChannelId) &&
        Objects.equals(this.adminChannelId, channelInfo.adminChannelId);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike. Swapped ids usually hash
    // differently because Objects.hash depends on argument order.
    return Objects.hash(managedChannelId, adminChannelId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChannelInfo {\n");
    
    sb.append("    managedChannelId: ").append(toIndentedString(managedChannelId)).append("\n");
    sb.append("    adminChannelId: ").append(toIndentedString(adminChannelId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // replace works on the whole string, so every line after the first gets four extra spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
