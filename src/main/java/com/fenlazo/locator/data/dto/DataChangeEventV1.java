/*
 * Holds one data change event for Gson: who owns the changed data, who changed it, the group, a
 * timestamp, and a nested category saying which areas changed. All fields start null and map to
 * JSON through SerializedName. Each field has a getter, a setter and a fluent setter returning
 * this. equals and hashCode compare all six fields, including the category through its own equals,
 * and toString nests the category's output.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Data change event
 */
public class DataChangeEventV1 {
  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("updatedUserId")
  private String updatedUserId = null;

  /**
   * Nested object; it takes part in equals, hashCode and toString through its own methods.
   */
  @SerializedName("category")
  private DataChangeCategoryV1 category = null;

  @SerializedName("timestamp")
  private Date timestamp = null;

  /**
   * Fluent setter, e.g. new DataChangeEventV1().id("e1").category(new
   * DataChangeCategoryV1().places(true)).
   */
  public DataChangeEventV1 id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Data change event ID
   * @return id
  **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public DataChangeEventV1 userId(String userId) {
    this.userId = userId;
    return this;
  }

   /**
   * User ID (owner of data that has been changed)
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public DataChangeEventV1 groupId(String groupId) {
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

  public DataChangeEventV1 updatedUserId(String updatedUserId) {
    this.updatedUserId = updatedUserId;
    return this;
  }

   /**
   * User Id of who modified the data
   * @return updatedUserId
  **/
  public String getUpdatedUserId() {
    return updatedUserId;
  }

  public void setUpdatedUserId(String updatedUserId) {
    this.updatedUserId = updatedUserId;
  }

  public DataChangeEventV1 category(DataChangeCategoryV1 category) {
    this.category = category;
    return this;
  }

  public DataChangeCategoryV1 getCategory() {
    return category;
  }

  public void setCategory(DataChangeCategoryV1 category) {
    this.category = category;
  }

  public DataChangeEventV1 timestamp(Date timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // After the same-class check, category equality delegates to DataChangeCategoryV1.equals, so
    // all its flags must match as well.
    DataChangeEventV1 dataChangeEventV1 = (DataChangeEventV1) o;
    return Objects.equals(this.id, dataChangeEventV1.id) &&
        Objects.equals(this.userId, dataChangeEventV1.userId) &&
        Objects.equals(this.groupId, dataChangeEventV1.groupId) &&
        Objects.equals(this.updatedUserId, dataChangeEventV1.updatedUserId) &&
        Objects.equals(this.category, dataChangeEventV1.category) &&
        Objects.equals(this.timestamp, dataChangeEventV1.timestamp);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares; the category contributes its own hashCode.
    return Objects.hash(id, userId, groupId, updatedUserId, category, timestamp);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DataChangeEventV1 {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    updatedUserId: ").append(toIndentedString(updatedUserId)).append("\n");
    // The category prints across several lines, and toIndentedString pushes them in, giving "
    // category: class DataChangeCategoryV1 {", then "        access: null" and so on, closed by "
    // }".
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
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
    // Four spaces go after every newline, and null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
