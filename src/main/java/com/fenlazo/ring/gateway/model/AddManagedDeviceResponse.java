/*
 * Gson model of the reply to adding a managed device: a device id and an SMS text. Both are null
 * until Gson fills them or a caller sets them. Each field has a fluent setter returning this, a
 * getter and a plain setter. equals, hashCode and toString use both fields together.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the reply to adding a managed device.
 */
public class AddManagedDeviceResponse {
  
  /**
   * Maps the JSON key deviceId. A key missing from the reply leaves the field null.
   */
  @SerializedName("deviceId")
  private String deviceId = null;

  /**
   * The SMS text is kept exactly as the server sent it; this class neither checks nor formats it.
   */
  @SerializedName("smsText")
  private String smsText = null;

  /**
   * Device ID
   **/
  public AddManagedDeviceResponse deviceId(String deviceId) {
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
   * Text of the SMS to send to the device
   **/
  public AddManagedDeviceResponse smsText(String smsText) {
    this.smsText = smsText;
    return this;
  }

  /**
   * Get smsText
   * @return smsText
   **/
  public String getSmsText() {
    return smsText;
  }

  public void setSmsText(String smsText) {
    this.smsText = smsText;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddManagedDeviceResponse addManagedDeviceResponse = (AddManagedDeviceResponse) o;
    // Both fields must match, and Objects.equals treats null as equal to null.
    return Objects.equals(this.deviceId, addManagedDeviceResponse.deviceId) &&
        Objects.equals(this.smsText, addManagedDeviceResponse.smsText);
  }

  @Override
  public int hashCode() {
    // Hashes both fields in the same order as equals, so equal objects always have equal hashes.
    return Objects.hash(deviceId, smsText);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddManagedDeviceResponse {\n");
    
    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    smsText: ").append(toIndentedString(smsText)).append("\n");
    // For a new instance this yields "class AddManagedDeviceResponse {", then "    deviceId:
    // null", "    smsText: null" and "}" on separate lines.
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
    return o.toString().replace("\n", "\n    ");
  }
}
