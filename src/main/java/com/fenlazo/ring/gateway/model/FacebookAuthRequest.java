/*
 * Forms the body of a Facebook login request, pairing an access token with a time zone ID, which
 * Gson writes under the annotated keys. Each field has a fluent method returning this for
 * chaining, a getter and a void setter over the same storage.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for a Facebook login.
 */
public class FacebookAuthRequest {
  
  @SerializedName("facebookAccessToken")
  private String facebookAccessToken = null;

  @SerializedName("timezone")
  private String timezone = null;

  /**
   * Facebook access token
   **/
  public FacebookAuthRequest facebookAccessToken(String facebookAccessToken) {
    this.facebookAccessToken = facebookAccessToken;
    return this;
  }

  /**
   * Get facebookAccessToken
   * @return facebookAccessToken
   **/
  public String getFacebookAccessToken() {
    return facebookAccessToken;
  }

  public void setFacebookAccessToken(String facebookAccessToken) {
    this.facebookAccessToken = facebookAccessToken;
  }

  /**
   * Time zone ID
   **/
  public FacebookAuthRequest timezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

  /**
   * Get timezone
   * @return timezone
   **/
  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FacebookAuthRequest facebookAuthRequest = (FacebookAuthRequest) o;
    // Two requests are equal only when both token and time zone match, with null counting as equal
    // to null.
    return Objects.equals(this.facebookAccessToken, facebookAuthRequest.facebookAccessToken) &&
        Objects.equals(this.timezone, facebookAuthRequest.timezone);
  }

  @Override
  public int hashCode() {
    return Objects.hash(facebookAccessToken, timezone);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FacebookAuthRequest {\n");
    
    sb.append("    facebookAccessToken: ").append(toIndentedString(facebookAccessToken)).append("\n");
    sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n");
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
    // If a value holds a newline, the following line is indented by four spaces so it stays under
    // its label.
    return o.toString().replace("\n", "\n    ");
  }
}
