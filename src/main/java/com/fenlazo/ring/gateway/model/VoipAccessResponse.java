/*
 * Carries the two tokens of a VoIP access reply as a Gson-mapped object whose JSON keys equal the
 * field names. Each token has a fluent setter returning this, a getter and a void setter, and both
 * start as null; equals, hashCode and toString all use the pair.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VoipAccessResponse {
  
  @SerializedName("voipAccessToken")
  private String voipAccessToken = null;

  @SerializedName("outboundCallFeatureToken")
  private String outboundCallFeatureToken = null;

  /**
   * Voip access token
   **/
  public VoipAccessResponse voipAccessToken(String voipAccessToken) {
    this.voipAccessToken = voipAccessToken;
    return this;
  }

  /**
   * Get voipAccessToken
   * @return voipAccessToken
   **/
  public String getVoipAccessToken() {
    return voipAccessToken;
  }

  public void setVoipAccessToken(String voipAccessToken) {
    this.voipAccessToken = voipAccessToken;
  }

  /**
   * Outbound call feature token
   **/
  public VoipAccessResponse outboundCallFeatureToken(String outboundCallFeatureToken) {
    this.outboundCallFeatureToken = outboundCallFeatureToken;
    return this;
  }

  /**
   * Get outboundCallFeatureToken
   * @return outboundCallFeatureToken
   **/
  public String getOutboundCallFeatureToken() {
    return outboundCallFeatureToken;
  }

  public void setOutboundCallFeatureToken(String outboundCallFeatureToken) {
    this.outboundCallFeatureToken = outboundCallFeatureToken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so subclass instances never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VoipAccessResponse voipAccessResponse = (VoipAccessResponse) o;
    // Two responses are equal when both tokens match, with two nulls counting as a match.
    return Objects.equals(this.voipAccessToken, voipAccessResponse.voipAccessToken) &&
        Objects.equals(this.outboundCallFeatureToken, voipAccessResponse.outboundCallFeatureToken);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal responses hash alike.
    return Objects.hash(voipAccessToken, outboundCallFeatureToken);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VoipAccessResponse {\n");
    
    sb.append("    voipAccessToken: ").append(toIndentedString(voipAccessToken)).append("\n");
    sb.append("    outboundCallFeatureToken: ").append(toIndentedString(outboundCallFeatureToken)).append("\n");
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
    // Indents each line after the first by four spaces so multi-line values nest under their
    // label; a null value prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }
}
