/*
 * Holds one managed device as Gson reads it from or writes it to JSON, with each field bound to
 * the key named in its annotation. Callers build an instance either with the fluent methods, which
 * set a field and return this so calls chain, or with the plain setters; both write the same
 * field. Fields start null, so a key absent from the JSON stays null. equals, hashCode and
 * toString all cover the same six fields.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a managed device.
 */
public class ManagedDevice {
  
  /**
   * The annotation string, not the Java field name, decides the JSON key, so renaming the field
   * keeps the wire format but changing the string changes it.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * Holds a Platform constant; a platform string that Gson cannot match to a constant leaves this
   * null.
   */
  @SerializedName("platform")
  private Platform platform = null;

  @SerializedName("status")
  private DeviceStatus status = null;

  @SerializedName("removeAppCode")
  private String removeAppCode = null;

  /**
   * Device ID
   **/
  public ManagedDevice id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Group ID
   **/
  public ManagedDevice groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Get groupId
   * @return groupId
   **/
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * User ID
   **/
  public ManagedDevice userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
   **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Platform
   **/
  public ManagedDevice platform(Platform platform) {
    this.platform = platform;
    return this;
  }

  /**
   * Get platform
   * @return platform
   **/
  public Platform getPlatform() {
    return platform;
  }

  public void setPlatform(Platform platform) {
    this.platform = platform;
  }

  /**
   * Status
   **/
  public ManagedDevice status(DeviceStatus status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   **/
  public DeviceStatus getStatus() {
    return status;
  }

  public void setStatus(DeviceStatus status) {
    this.status = status;
  }

  /**
   * Code to remove the app
   **/
  public ManagedDevice removeAppCode(String removeAppCode) {
    this.removeAppCode = removeAppCode;
    return this;
  }

  /**
   * Get removeAppCode
   * @return removeAppCode
   **/
  public String getRemoveAppCode() {
    return removeAppCode;
  }

  public void setRemoveAppCode(String removeAppCode) {
    this.removeAppCode = removeAppCode;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // ManagedDevice, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ManagedDevice managedDevice = (ManagedDevice) o;
    return Objects.equals(this.id, managedDevice.id) &&
        Objects.equals(this.groupId, managedDevice.groupId) &&
        Objects.equals(this.userId, managedDevice.userId) &&
        Objects.equals(this.platform, managedDevice.platform) &&
        Objects.equals(this.status, managedDevice.status) &&
        Objects.equals(this.removeAppCode, managedDevice.removeAppCode);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal devices always share a hash; a
    // field added to one method must be added to the other too.
    return Objects.hash(id, groupId, userId, platform, status, removeAppCode);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ManagedDevice {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    removeAppCode: ").append(toIndentedString(removeAppCode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first right by four spaces, e.g. "a\nb" becomes "a\n    b", so a
    // nested object's text lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
