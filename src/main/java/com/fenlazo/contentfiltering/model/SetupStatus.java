/*
 * Carries a device's setup state as a Gson model: device-admin and accessibility flags, a VPN mode
 * taken from VpnEnum, and a push token. All fields are public and start null, so null means the
 * value was never set rather than false or OFF. equals, hashCode and toString each walk the same
 * four fields, so a new field needs adding to all three.
 */
package com.fenlazo.contentfiltering.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SetupStatus {
  @SerializedName("deviceAdmin")
  public Boolean deviceAdmin = null;

  public enum VpnEnum {
    @SerializedName("OFF")
    OFF("OFF"),
    
    @SerializedName("ON")
    ON("ON"),
    
    @SerializedName("ALWAYS_ON")
    ALWAYS_ON("ALWAYS_ON");

    private String value;

    VpnEnum(String value) {
      this.value = value;
    }
    @Override
    public final String toString() {
      // String.valueOf would give "null" for a null value, though every constant here is built
      // with a non-null string.
      return String.valueOf(value);
    }
  }

  @SerializedName("vpn")
  public VpnEnum vpn = null;

  @SerializedName("accessibility")
  public Boolean accessibility = null;

  @SerializedName("pushToken")
  public String pushToken = null;

  

   /**
   * Get deviceAdmin
   * @return deviceAdmin
  **/
  public Boolean getDeviceAdmin() {
    return deviceAdmin;
  }

  public void setDeviceAdmin(Boolean deviceAdmin) {
    this.deviceAdmin = deviceAdmin;
  }

  

   /**
   * Get vpn
   * @return vpn
  **/
  public VpnEnum getVpn() {
    return vpn;
  }

  public void setVpn(VpnEnum vpn) {
    this.vpn = vpn;
  }

  

   /**
   * Get accessibility
   * @return accessibility
  **/
  public Boolean getAccessibility() {
    return accessibility;
  }

  public void setAccessibility(Boolean accessibility) {
    this.accessibility = accessibility;
  }

  

   /**
   * Get pushToken
   * @return pushToken
  **/
  public String getPushToken() {
    return pushToken;
  }

  public void setPushToken(String pushToken) {
    this.pushToken = pushToken;
  }

  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() comparison keeps a subclass instance from ever equalling a SetupStatus.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetupStatus setupStatus = (SetupStatus) o;
    // Objects.equals is null-safe, and enum constants are equal only to themselves, so vpn matches
    // only when both sides hold the same mode or both are null.
    return Objects.equals(this.deviceAdmin, setupStatus.deviceAdmin) &&
        Objects.equals(this.vpn, setupStatus.vpn) &&
        Objects.equals(this.accessibility, setupStatus.accessibility) &&
        Objects.equals(this.pushToken, setupStatus.pushToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceAdmin, vpn, accessibility, pushToken);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetupStatus {\n");
    
    sb.append("    deviceAdmin: ").append(toIndentedString(deviceAdmin)).append("\n");
    // vpn is printed through VpnEnum.toString, so the line reads e.g. "    vpn: ALWAYS_ON".
    sb.append("    vpn: ").append(toIndentedString(vpn)).append("\n");
    sb.append("    accessibility: ").append(toIndentedString(accessibility)).append("\n");
    sb.append("    pushToken: ").append(toIndentedString(pushToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Each line break in a value gets four spaces after it, so multi-line values stay indented
    // under their field.
    return o.toString().replace("\n", "\n    ");
  }

}
