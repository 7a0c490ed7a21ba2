/*
 * Maps one group member's JSON object to a user ID and two Boolean flags. The class has getters,
 * plain setters and chaining setters, plus equals, hashCode and toString over all three fields.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a member of a group.
 */
public class GroupMember {
  
  @SerializedName("userId")
  private String userId = null;

  /**
   * The boxed Boolean keeps a missing JSON key as null, which is distinct from false; unboxing
   * getAdmin() into a boolean throws NullPointerException when the value is null.
   */
  @SerializedName("admin")
  private Boolean admin = null;

  /**
   * Has the same three states as admin: true, false, or null when the key was absent.
   */
  @SerializedName("managed")
  private Boolean managed = null;

  /**
   * User ID
   **/
  public GroupMember userId(String userId) {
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
   * Whether the member is an admin
   **/
  public GroupMember admin(Boolean admin) {
    this.admin = admin;
    return this;
  }

  /**
   * Get admin
   * @return admin
   **/
  public Boolean getAdmin() {
    return admin;
  }

  public void setAdmin(Boolean admin) {
    this.admin = admin;
  }

  /**
   * Whether the member is managed
   **/
  public GroupMember managed(Boolean managed) {
    this.managed = managed;
    return this;
  }

  /**
   * Get managed
   * @return managed
   **/
  public Boolean getManaged() {
    return managed;
  }

  public void setManaged(Boolean managed) {
    this.managed = managed;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GroupMember groupMember = (GroupMember) o;
    // Boolean.equals treats null as different from false, so a member read without the admin key
    // does not equal one with admin set to false.
    return Objects.equals(this.userId, groupMember.userId) &&
        Objects.equals(this.admin, groupMember.admin) &&
        Objects.equals(this.managed, groupMember.managed);
  }

  @Override
  public int hashCode() {
    // With all three fields null the hash is 31*31*31 = 29791, because each null contributes 0.
    return Objects.hash(userId, admin, managed);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupMember {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    admin: ").append(toIndentedString(admin)).append("\n");
    sb.append("    managed: ").append(toIndentedString(managed)).append("\n");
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
