/*
 * Request body that holds the client's settings as one string of JSON text under the key
 * "clientSettings". Because the field is a String, Gson writes it as a quoted, escaped JSON string
 * rather than a nested object. Anything reading the field back gets text, not an object.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for updating my account.
 */
public class UpdateMeRequest {
  
  @SerializedName("clientSettings")
  private String clientSettings = null;

  /**
   * Settings blob the client keeps, as JSON text
   **/
  public UpdateMeRequest clientSettings(String clientSettings) {
    this.clientSettings = clientSettings;
    return this;
  }

  /**
   * Get clientSettings
   * @return clientSettings
   **/
  public String getClientSettings() {
    return clientSettings;
  }

  public void setClientSettings(String clientSettings) {
    this.clientSettings = clientSettings;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateMeRequest updateMeRequest = (UpdateMeRequest) o;
    return Objects.equals(this.clientSettings, updateMeRequest.clientSettings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clientSettings);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateMeRequest {\n");
    
    // Prints the whole settings text. toIndentedString indents any newlines in it by four spaces,
    // so pretty-printed JSON stays inside the braces.
    sb.append("    clientSettings: ").append(toIndentedString(clientSettings)).append("\n");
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
