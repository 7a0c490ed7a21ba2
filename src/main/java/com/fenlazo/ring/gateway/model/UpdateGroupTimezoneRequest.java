/*
 * Request body with a single field, a time zone ID as text, written to JSON under the key
 * "timezone". Nothing here checks the ID against known zones, so whatever string is set is sent as
 * it is. The key is all lowercase, unlike User's "timeZone". Gson matches keys exactly, so the two
 * spellings are not interchangeable.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for updating the time zone of a group.
 */
public class UpdateGroupTimezoneRequest {
  
  @SerializedName("timezone")
  private String timezone = null;

  /**
   * Time zone ID
   **/
  public UpdateGroupTimezoneRequest timezone(String timezone) {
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
    UpdateGroupTimezoneRequest updateGroupTimezoneRequest = (UpdateGroupTimezoneRequest) o;
    return Objects.equals(this.timezone, updateGroupTimezoneRequest.timezone);
  }

  @Override
  public int hashCode() {
    // For a single field, Objects.hash(timezone) gives 31 plus the string's hash, or 31 when the
    // time zone is null.
    return Objects.hash(timezone);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateGroupTimezoneRequest {\n");
    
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
    return o.toString().replace("\n", "\n    ");
  }
}
