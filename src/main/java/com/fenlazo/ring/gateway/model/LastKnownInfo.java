/*
 * Gathers what is last known about one user's device: an OS value, three timestamps, a Location
 * and a LocationSettings, each read from or written to the JSON key named in @SerializedName.
 * Every field defaults to null, so a key missing from the JSON leaves its field null, and callers
 * must null-check each getter. Fluent setters return this so that an object can be built in one
 * chain. equals, hashCode and toString all walk the same seven fields, and nested Location and
 * LocationSettings objects are compared and printed through their own methods.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for what is last known of a user's device.
 */
public class LastKnownInfo {
  
  /**
   * Identifies whose device this describes; stored as given, with no format check.
   */
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("lastActivationMobileClientOs")
  private MobileClientOs lastActivationMobileClientOs = null;

  /**
   * The three Date fields hold instants, and Date.equals compares their millisecond values, so two
   * dates at the same millisecond match.
   */
  @SerializedName("lastActivationTimestamp")
  private Date lastActivationTimestamp = null;

  @SerializedName("lastInviteTimestamp")
  private Date lastInviteTimestamp = null;

  @SerializedName("lastKnownEventTimestamp")
  private Date lastKnownEventTimestamp = null;

  /**
   * Holds a Location whose lat and lon are floats, so coordinates read from JSON keep only float
   * precision.
   */
  @SerializedName("lastKnownDeviceLocation")
  private Location lastKnownDeviceLocation = null;

  /**
   * A LocationSettings whose three flags can each be null; a null here means the whole settings
   * object was absent, not that every flag is false.
   */
  @SerializedName("lastKnownLocationSettings")
  private LocationSettings lastKnownLocationSettings = null;

  /**
   * User ID
   **/
  public LastKnownInfo userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
   **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * OS of the device last activated
   **/
  public LastKnownInfo lastActivationMobileClientOs(MobileClientOs lastActivationMobileClientOs) {
    this.lastActivationMobileClientOs = lastActivationMobileClientOs;
    return this;
  }

  /**
   * Get lastActivationMobileClientOs
   * @return lastActivationMobileClientOs
   **/
  public MobileClientOs getLastActivationMobileClientOs() {
    return lastActivationMobileClientOs;
  }

  public void setLastActivationMobileClientOs(MobileClientOs lastActivationMobileClientOs) {
    this.lastActivationMobileClientOs = lastActivationMobileClientOs;
  }

  /**
   * Time of the last activation
   **/
  public LastKnownInfo lastActivationTimestamp(Date lastActivationTimestamp) {
    // Stores the Date object that is passed in, so a later change through the caller's reference
    // also changes this value.
    this.lastActivationTimestamp = lastActivationTimestamp;
    return this;
  }

  /**
   * Get lastActivationTimestamp
   * @return lastActivationTimestamp
   **/
  public Date getLastActivationTimestamp() {
    return lastActivationTimestamp;
  }

  public void setLastActivationTimestamp(Date lastActivationTimestamp) {
    this.lastActivationTimestamp = lastActivationTimestamp;
  }

  /**
   * Time of the last invite
   **/
  public LastKnownInfo lastInviteTimestamp(Date lastInviteTimestamp) {
    this.lastInviteTimestamp = lastInviteTimestamp;
    return this;
  }

  /**
   * Get lastInviteTimestamp
   * @return lastInviteTimestamp
   **/
  public Date getLastInviteTimestamp() {
    return lastInviteTimestamp;
  }

  public void setLastInviteTimestamp(Date lastInviteTimestamp) {
    this.lastInviteTimestamp = lastInviteTimestamp;
  }

  /**
   * Time of the last event
   **/
  public LastKnownInfo lastKnownEventTimestamp(Date lastKnownEventTimestamp) {
    this.lastKnownEventTimestamp = lastKnownEventTimestamp;
    return this;
  }

  /**
   * Get lastKnownEventTimestamp
   * @return lastKnownEventTimestamp
   **/
  public Date getLastKnownEventTimestamp() {
    return lastKnownEventTimestamp;
  }

  public void setLastKnownEventTimestamp(Date lastKnownEventTimestamp) {
    this.lastKnownEventTimestamp = lastKnownEventTimestamp;
  }

  /**
   * Last known location of the device
   **/
  public LastKnownInfo lastKnownDeviceLocation(Location lastKnownDeviceLocation) {
    this.lastKnownDeviceLocation = lastKnownDeviceLocation;
    return this;
  }

  /**
   * Get lastKnownDeviceLocation
   * @return lastKnownDeviceLocation
   **/
  public Location getLastKnownDeviceLocation() {
    return lastKnownDeviceLocation;
  }

  public void setLastKnownDeviceLocation(Location lastKnownDeviceLocation) {
    this.lastKnownDeviceLocation = lastKnownDeviceLocation;
  }

  /**
   * Last known location settings of the device
   **/
  public LastKnownInfo lastKnownLocationSettings(LocationSettings lastKnownLocationSettings) {
    this.lastKnownLocationSettings = lastKnownLocationSettings;
    return this;
  }

  /**
   * Get lastKnownLocationSettings
   * @return lastKnownLocationSettings
   **/
  public LocationSettings getLastKnownLocationSettings() {
    return lastKnownLocationSettings;
  }

  public void setLastKnownLocationSettings(LocationSettings lastKnownLocationSettings) {
    this.lastKnownLocationSettings = lastKnownLocationSettings;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LastKnownInfo lastKnownInfo = (LastKnownInfo) o;
    // Compares all seven fields in declaration order and stops at the first mismatch; nested
    // objects are compared with their own equals, so two infos holding equal but separate Location
    // objects are equal.
    return Objects.equals(this.userId, lastKnownInfo.userId) &&
        Objects.equals(this.lastActivationMobileClientOs, lastKnownInfo.lastActivationMobileClientOs) &&
        Objects.equals(this.lastActivationTimestamp, lastKnownInfo.lastActivationTimestamp) &&
        Objects.equals(this.lastInviteTimestamp, lastKnownInfo.lastInviteTimestamp) &&
        Objects.equals(this.lastKnownEventTimestamp, lastKnownInfo.lastKnownEventTimestamp) &&
        Objects.equals(this.lastKnownDeviceLocation, lastKnownInfo.lastKnownDeviceLocation) &&
        Objects.equals(this.lastKnownLocationSettings, lastKnownInfo.lastKnownLocationSettings);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, which keeps equal objects on equal hash codes; a field
    // added to one method must be added to the other.
    return Objects.hash(userId, lastActivationMobileClientOs, lastActivationTimestamp, lastInviteTimestamp, lastKnownEventTimestamp, lastKnownDeviceLocation, lastKnownLocationSettings);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LastKnownInfo {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    lastActivationMobileClientOs: ").append(toIndentedString(lastActivationMobileClientOs)).append("\n");
    // Date values print through Date.toString, which uses the JVM's default time zone, so the same
    // instant can print differently on different machines.
    sb.append("    lastActivationTimestamp: ").append(toIndentedString(lastActivationTimestamp)).append("\n");
    sb.append("    lastInviteTimestamp: ").append(toIndentedString(lastInviteTimestamp)).append("\n");
    sb.append("    lastKnownEventTimestamp: ").append(toIndentedString(lastKnownEventTimestamp)).append("\n");
    // toIndentedString indents Location's multi-line output by four more spaces, so its fields
    // print at eight spaces under this label.
    sb.append("    lastKnownDeviceLocation: ").append(toIndentedString(lastKnownDeviceLocation)).append("\n");
    sb.append("    lastKnownLocationSettings: ").append(toIndentedString(lastKnownLocationSettings)).append("\n");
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
