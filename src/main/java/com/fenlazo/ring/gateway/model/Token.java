/*
 * Holds an access token and a refresh token as plain strings, filled by Gson from the accessToken
 * and refreshToken keys. It has the same JSON shape as RefreshTokenResponse but is a separate
 * class, and because equals checks getClass() the two never compare equal. The chaining setters
 * return this, so a Token can be built in one expression, for example new
 * Token().accessToken(a).refreshToken(r).
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the tokens an activation or a Facebook login returns.
 */
public class Token {
  
  @SerializedName("accessToken")
  private String accessToken = null;

  @SerializedName("refreshToken")
  private String refreshToken = null;

  /**
   * The access token (JWT)
   **/
  public Token accessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /**
   * Get accessToken
   * @return accessToken
   **/
  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * The refresh token (JWT)
   **/
  public Token refreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
    return this;
  }

  /**
   * Get refreshToken
   * @return refreshToken
   **/
  public String getRefreshToken() {
    return refreshToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Token token = (Token) o;
    return Objects.equals(this.accessToken, token.accessToken) &&
        Objects.equals(this.refreshToken, token.refreshToken);
  }

  @Override
  public int hashCode() {
    // Both fields feed the hash and equals checks the same two, so equal tokens always share a
    // hash code.
    return Objects.hash(accessToken, refreshToken);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Token {\n");
    
    sb.append("    accessToken: ").append(toIndentedString(accessToken)).append("\n");
    sb.append("    refreshToken: ").append(toIndentedString(refreshToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns "null" for a missing token, so toString never throws on an empty Token.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
