/*
 * Gson request body with a single mdn field, serialized under the name "mdn". The fluent
 * mdn(String) returns this for chaining. equals, hashCode and toString all derive from that one
 * field, so two requests with the same number are equal.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for adding a managed device.
 */
public class AddManagedDeviceRequest {
  
  /**
   * Null until set. With Gson's default settings, a null field is left out of the JSON.
   */
  @SerializedName("mdn")
  private String mdn = null;

  /**
   * Phone number of the device
   **/
  public AddManagedDeviceRequest mdn(String mdn) {
    this.mdn = mdn;
    return this;
  }

  /**
   * Get mdn
   * @return mdn
   **/
  public String getMdn() {
    return mdn;
  }

  public void setMdn(String mdn) {
    this.mdn = mdn;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because getClass is compared, an instance of a subclass never equals an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddManagedDeviceRequest addManagedDeviceRequest = (AddManagedDeviceRequest) o;
    return Objects.equals(this.mdn, addManagedDeviceRequest.mdn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mdn);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddManagedDeviceRequest {\n");
    
    sb.append("    mdn: ").append(toIndentedString(mdn)).append("\n");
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
    // Indents continuation lines of multi-line values so nested objects line up under their field
    // name.
    return o.toString().replace("\n", "\n    ");
  }
}
