/*
 * Captures three yes/no states of a device's location setup and when they last changed, read from
 * and written to JSON under the keys in @SerializedName. Each flag is a boxed Boolean with three
 * states: true, false, or null when the key was absent; the getters return that value unchanged.
 * Fluent setters return this for chaining, and equals, hashCode and toString all cover the four
 * fields.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for the location settings of a device.
 */
public class LocationSettings {
  
  /**
   * The Java field keeps the "is" prefix of its JSON key, so the accessor is getIsAppAuthorized
   * rather than isAppAuthorized; the chaining setter is the method named isAppAuthorized.
   */
  @SerializedName("isAppAuthorized")
  private Boolean isAppAuthorized = null;

  @SerializedName("isLocationServiceEnabled")
  private Boolean isLocationServiceEnabled = null;

  @SerializedName("isUserSharingLocation")
  private Boolean isUserSharingLocation = null;

  /**
   * The time any of the three flags last changed, as given in the JSON; nothing here updates it
   * when a setter changes a flag.
   */
  @SerializedName("lastChangedTimestamp")
  private Date lastChangedTimestamp = null;

  /**
   * Whether the app may read the location
   **/
  public LocationSettings isAppAuthorized(Boolean isAppAuthorized) {
    this.isAppAuthorized = isAppAuthorized;
    return this;
  }

  /**
   * Get isAppAuthorized
   * @return isAppAuthorized
   **/
  public Boolean getIsAppAuthorized() {
    // May return null; test it with Boolean.TRUE.equals(...) rather than unboxing, which throws
    // NullPointerException on null.
    return isAppAuthorized;
  }

  public void setIsAppAuthorized(Boolean isAppAuthorized) {
    this.isAppAuthorized = isAppAuthorized;
  }

  /**
   * Whether the location service is on
   **/
  public LocationSettings isLocationServiceEnabled(Boolean isLocationServiceEnabled) {
    this.isLocationServiceEnabled = isLocationServiceEnabled;
    return this;
  }

  /**
   * Get isLocationServiceEnabled
   * @return isLocationServiceEnabled
   **/
  public Boolean getIsLocationServiceEnabled() {
    return isLocationServiceEnabled;
  }

  public void setIsLocationServiceEnabled(Boolean isLocationServiceEnabled) {
    this.isLocationServiceEnabled = isLocationServiceEnabled;
  }

  /**
   * Whether the user shares the location
   **/
  public LocationSettings isUserSharingLocation(Boolean isUserSharingLocation) {
    this.isUserSharingLocation = isUserSharingLocation;
    return this;
  }

  /**
   * Get isUserSharingLocation
   * @return isUserSharingLocation
   **/
  public Boolean getIsUserSharingLocation() {
    return isUserSharingLocation;
  }

  public void setIsUserSharingLocation(Boolean isUserSharingLocation) {
    this.isUserSharingLocation = isUserSharingLocation;
  }

  /**
   * Time of the last change
   **/
  public LocationSettings lastChangedTimestamp(Date lastChangedTimestamp) {
    this.lastChangedTimestamp = lastChangedTimestamp;
    return this;
  }

  /**
   * Get lastChangedTimestamp
   * @return lastChangedTimestamp
   **/
  public Date getLastChangedTimestamp() {
    return lastChangedTimestamp;
  }

  public void setLastChangedTimestamp(Date lastChangedTimestamp) {
    this.lastChangedTimestamp = lastChangedTimestamp;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationSettings locationSettings = (LocationSettings) o;
    // A null flag and a false flag are unequal, so settings read without a key do not equal
    // settings that state false.
    return Objects.equals(this.isAppAuthorized, locationSettings.isAppAuthorized) &&
        Objects.equals(this.isLocationServiceEnabled, locationSettings.isLocationServiceEnabled) &&
        Objects.equals(this.isUserSharingLocation, locationSettings.isUserSharingLocation) &&
        Objects.equals(this.lastChangedTimestamp, locationSettings.lastChangedTimestamp);
  }

  @Override
  public int hashCode() {
    // With every field null the hash is 31^4 = 923521, since each null adds 0 at its step.
    return Objects.hash(isAppAuthorized, isLocationServiceEnabled, isUserSharingLocation, lastChangedTimestamp);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LocationSettings {\n");
    
    sb.append("    isAppAuthorized: ").append(toIndentedString(isAppAuthorized)).append("\n");
    sb.append("    isLocationServiceEnabled: ").append(toIndentedString(isLocationServiceEnabled)).append("\n");
    sb.append("    isUserSharingLocation: ").append(toIndentedString(isUserSharingLocation)).append("\n");
    sb.append("    lastChangedTimestamp: ").append(toIndentedString(lastChangedTimestamp)).append("\n");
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
    // Every field in this class prints on one line, so the replace leaves them unchanged; it
    // matters only when a multi-line value is passed in.
    return o.toString().replace("\n", "\n    ");
  }
}
