/*
 * Holds one battery state event as Gson reads it from or writes it to JSON, with each field tied
 * to its JSON key by SerializedName. Every field starts null, so a missing JSON key stays null.
 * Each field has a getter, a setter, and a fluent variant that returns this for chaining. equals
 * and hashCode cover all six fields, and toString prints them one per line for logging.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Battery state event
 */
public class BatteryStateEventV1 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("batteryStatus")
  private BatteryStatusV1 batteryStatus = null;

  /**
   * Nullable Integer; no range check is made on the percentage.
   */
  @SerializedName("batteryLevelPct")
  private Integer batteryLevelPct = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  /**
   * Fluent setter that returns this, so calls chain, e.g. new
   * BatteryStateEventV1().id("a").userId("b").batteryLevelPct(80).
   */
  public BatteryStateEventV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Battery state event ID
   * @return id
  **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public BatteryStateEventV1 userId(String userId) {
    this.userId = userId;
    return this;
  }

   /**
   * User ID (owner of the battery)
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public BatteryStateEventV1 groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

   /**
   * Group ID
   * @return groupId
  **/
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public BatteryStateEventV1 batteryStatus(BatteryStatusV1 batteryStatus) {
    this.batteryStatus = batteryStatus;
    return this;
  }

  public BatteryStatusV1 getBatteryStatus() {
    return batteryStatus;
  }

  public void setBatteryStatus(BatteryStatusV1 batteryStatus) {
    this.batteryStatus = batteryStatus;
  }

  public BatteryStateEventV1 batteryLevelPct(Integer batteryLevelPct) {
    this.batteryLevelPct = batteryLevelPct;
    return this;
  }

  public Integer getBatteryLevelPct() {
    return batteryLevelPct;
  }

  public void setBatteryLevelPct(Integer batteryLevelPct) {
    this.batteryLevelPct = batteryLevelPct;
  }

  public BatteryStateEventV1 timestamp(Date timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }


  /**
   * Only objects of exactly this class can be equal, since getClass() is compared. Fields are
   * compared with Objects.equals, so two null fields count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BatteryStateEventV1 batteryStateEventV1 = (BatteryStateEventV1) o;
    return Objects.equals(this.id, batteryStateEventV1.id) &&
        Objects.equals(this.userId, batteryStateEventV1.userId) &&
        Objects.equals(this.groupId, batteryStateEventV1.groupId) &&
        Objects.equals(this.batteryStatus, batteryStateEventV1.batteryStatus) &&
        Objects.equals(this.batteryLevelPct, batteryStateEventV1.batteryLevelPct) &&
        Objects.equals(this.timestamp, batteryStateEventV1.timestamp);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal events hash alike.
    return Objects.hash(id, userId, groupId, batteryStatus, batteryLevelPct, timestamp);
  }


  @Override
  public String toString()  {
    // Output starts with "class BatteryStateEventV1 {", then has lines such as "
    // batteryLevelPct: 80", then "}"; null fields print as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class BatteryStateEventV1 {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    batteryStatus: ").append(toIndentedString(batteryStatus)).append("\n");
    sb.append("    batteryLevelPct: ").append(toIndentedString(batteryLevelPct)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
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
    // Adds four spaces after each newline so a nested value's extra lines line up under its field;
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
