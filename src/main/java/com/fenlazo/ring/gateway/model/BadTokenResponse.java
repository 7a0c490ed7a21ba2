/*
 * Gson model of an error body carrying one BadTokenReason. Gson maps the JSON reason text to the
 * constant with the matching serialized name; text that matches no constant leaves reason null.
 * equals, hashCode and toString use that single field.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body of a 401 reply, naming why the token was refused.
 */
public class BadTokenResponse {
  
  @SerializedName("reason")
  private BadTokenReason reason = null;

  /**
   * Why the token was refused
   **/
  public BadTokenResponse reason(BadTokenReason reason) {
    this.reason = reason;
    return this;
  }

  /**
   * Get reason
   * @return reason
   **/
  public BadTokenReason getReason() {
    return reason;
  }

  public void setReason(BadTokenReason reason) {
    this.reason = reason;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BadTokenResponse badTokenResponse = (BadTokenResponse) o;
    // Enum constants are singletons, so this comparison comes down to identity.
    return Objects.equals(this.reason, badTokenResponse.reason);
  }

  @Override
  public int hashCode() {
    return Objects.hash(reason);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BadTokenResponse {\n");
    
    // Prints the enum's toString, for example "    reason: EXPIRED".
    sb.append("    reason: ").append(toIndentedString(reason)).append("\n");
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
