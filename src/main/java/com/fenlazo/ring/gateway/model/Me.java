/*
 * Maps the current user's profile fields between JSON and Java through Gson, each field bound to
 * its annotated key. Fluent methods and setters both write the same field; the fluent ones return
 * this so values can be chained when building an instance. All four fields default to null, which
 * is also what a key missing from the JSON leaves.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the profile of the signed-in user.
 */
public class Me {
  
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  /**
   * Typed as String, so Gson expects a JSON string here and hands back its text unparsed; a nested
   * JSON object in this slot would fail to read.
   */
  @SerializedName("clientSettings")
  private String clientSettings = null;

  /**
   * Compared and hashed like the other fields, so two profiles that differ only in this key are
   * not equal.
   */
  @SerializedName("pubnubAuthKey")
  private String pubnubAuthKey = null;

  /**
   * User ID
   **/
  public Me userId(String userId) {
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
   * Group ID
   **/
  public Me groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Get groupId
   * @return groupId
   **/
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * Settings blob the client keeps, as JSON text
   **/
  public Me clientSettings(String clientSettings) {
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

  /**
   * PubNub auth key of this user
   **/
  public Me pubnubAuthKey(String pubnubAuthKey) {
    this.pubnubAuthKey = pubnubAuthKey;
    return this;
  }

  /**
   * Get pubnubAuthKey
   * @return pubnubAuthKey
   **/
  public String getPubnubAuthKey() {
    return pubnubAuthKey;
  }

  public void setPubnubAuthKey(String pubnubAuthKey) {
    this.pubnubAuthKey = pubnubAuthKey;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Only exact Me instances can compare equal, because getClass() is used rather than
    // instanceof.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Me me = (Me) o;
    return Objects.equals(this.userId, me.userId) &&
        Objects.equals(this.groupId, me.groupId) &&
        Objects.equals(this.clientSettings, me.clientSettings) &&
        Objects.equals(this.pubnubAuthKey, me.pubnubAuthKey);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals; Objects.hash counts a null as 0 in its combination, so
    // an all-null Me still hashes without error.
    return Objects.hash(userId, groupId, clientSettings, pubnubAuthKey);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Me {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    clientSettings: ").append(toIndentedString(clientSettings)).append("\n");
    sb.append("    pubnubAuthKey: ").append(toIndentedString(pubnubAuthKey)).append("\n");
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
    // Indents continuation lines so multi-line values, such as settings text with newlines in it,
    // stay aligned under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
