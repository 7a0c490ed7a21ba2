/*
 * Forms the body of a device activation request: user ID, activation secret, device ID and the
 * device's MobileClientOs, which Gson writes under the annotated keys. Each field can be filled by
 * a fluent method that returns this, so a request can be built in one chain, or by a void setter;
 * the getters return the stored values. None of the methods checks for null, so any field left
 * unset stays null and, under Gson's default settings, is dropped from the JSON.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for activating a device.
 */
public class DeviceActivationAuthRequest {
  
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("activationSecret")
  private String activationSecret = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  @SerializedName("mobileClientOs")
  private MobileClientOs mobileClientOs = null;

  /**
   * User ID
   **/
  public DeviceActivationAuthRequest userId(String userId) {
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
   * Activation secret
   **/
  public DeviceActivationAuthRequest activationSecret(String activationSecret) {
    this.activationSecret = activationSecret;
    return this;
  }

  /**
   * Get activationSecret
   * @return activationSecret
   **/
  public String getActivationSecret() {
    return activationSecret;
  }

  public void setActivationSecret(String activationSecret) {
    this.activationSecret = activationSecret;
  }

  /**
   * Device ID
   **/
  public DeviceActivationAuthRequest deviceId(String deviceId) {
    // Returns this so calls can chain, as in new
    // DeviceActivationAuthRequest().userId(u).deviceId(d); a later call on the same field replaces
    // the earlier value.
    this.deviceId = deviceId;
    return this;
  }

  /**
   * Get deviceId
   * @return deviceId
   **/
  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * OS of the device
   **/
  public DeviceActivationAuthRequest mobileClientOs(MobileClientOs mobileClientOs) {
    this.mobileClientOs = mobileClientOs;
    return this;
  }

  /**
   * Get mobileClientOs
   * @return mobileClientOs
   **/
  public MobileClientOs getMobileClientOs() {
    return mobileClientOs;
  }

  public void setMobileClientOs(MobileClientOs mobileClientOs) {
    this.mobileClientOs = mobileClientOs;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because getClass is compared, only objects of exactly this class can be equal, never a
    // subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceActivationAuthRequest deviceActivationAuthRequest = (DeviceActivationAuthRequest) o;
    return Objects.equals(this.userId, deviceActivationAuthRequest.userId) &&
        Objects.equals(this.activationSecret, deviceActivationAuthRequest.activationSecret) &&
        Objects.equals(this.deviceId, deviceActivationAuthRequest.deviceId) &&
        Objects.equals(this.mobileClientOs, deviceActivationAuthRequest.mobileClientOs);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null fields, so an empty request hashes without error; it agrees with
    // equals because both use the same four fields.
    return Objects.hash(userId, activationSecret, deviceId, mobileClientOs);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceActivationAuthRequest {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    activationSecret: ").append(toIndentedString(activationSecret)).append("\n");
    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    mobileClientOs: ").append(toIndentedString(mobileClientOs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returning the word null for absent fields means toString never throws on a partly filled
    // request.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
