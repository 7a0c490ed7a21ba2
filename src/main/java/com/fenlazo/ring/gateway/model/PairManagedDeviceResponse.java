/*
 * Carries the SMS text returned from pairing a managed device, which Gson reads from the smsText
 * key.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the reply to pairing a managed device.
 */
public class PairManagedDeviceResponse {
  
  /**
   * Null when the reply lacks the smsText key, so callers should check it before using its
   * contents.
   */
  @SerializedName("smsText")
  private String smsText = null;

  /**
   * Text of the SMS to send to the device
   **/
  public PairManagedDeviceResponse smsText(String smsText) {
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
    PairManagedDeviceResponse pairManagedDeviceResponse = (PairManagedDeviceResponse) o;
    // Equal when the texts match by String.equals, which is sensitive to case and whitespace.
    return Objects.equals(this.smsText, pairManagedDeviceResponse.smsText);
  }

  @Override
  public int hashCode() {
    return Objects.hash(smsText);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PairManagedDeviceResponse {\n");
    
    sb.append("    smsText: ").append(toIndentedString(smsText)).append("\n");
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
    // A multi-line SMS keeps its shape, with each line after the first pushed right by four
    // spaces, so "Hi\nCode" prints as "Hi\n    Code".
    return o.toString().replace("\n", "\n    ");
  }
}
