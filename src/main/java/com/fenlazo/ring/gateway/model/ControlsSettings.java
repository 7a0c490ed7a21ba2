/*
 * Carries a user's controls settings as Gson maps them from and to JSON: the user and group IDs, a
 * Boolean for blocking all internet, a list of predefined policy ID strings and a list of
 * CustomPolicy objects. The fluent methods, setters and add methods all write the same fields, so
 * a caller can mix them in any order; the add methods create their list on the first call. equals,
 * hashCode and toString read all five fields, so two settings are equal only when every field,
 * including list order, matches.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the controls settings of a managed user.
 */
public class ControlsSettings {
  
  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("blockAllInternet")
  private Boolean blockAllInternet = null;

  @SerializedName("predefinedPolicyIds")
  private List<String> predefinedPolicyIds = null;

  @SerializedName("customPolicies")
  private List<CustomPolicy> customPolicies = null;

  /**
   * User ID
   **/
  public ControlsSettings userId(String userId) {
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
  public ControlsSettings groupId(String groupId) {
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
   * Whether all internet is blocked
   **/
  public ControlsSettings blockAllInternet(Boolean blockAllInternet) {
    this.blockAllInternet = blockAllInternet;
    return this;
  }

  /**
   * Get blockAllInternet
   * @return blockAllInternet
   **/
  public Boolean getBlockAllInternet() {
    return blockAllInternet;
  }

  public void setBlockAllInternet(Boolean blockAllInternet) {
    this.blockAllInternet = blockAllInternet;
  }

  /**
   * IDs of the predefined policies in force
   **/
  public ControlsSettings predefinedPolicyIds(List<String> predefinedPolicyIds) {
    this.predefinedPolicyIds = predefinedPolicyIds;
    return this;
  }

  public ControlsSettings addPredefinedPolicyIdsItem(String predefinedPolicyIdsItem) {
    // The first add makes an ArrayList; later adds reuse the stored list, so after
    // predefinedPolicyIds(x) each add also goes into x and throws if x cannot be changed.
    if (this.predefinedPolicyIds == null) {
      this.predefinedPolicyIds = new ArrayList<String>();
    }
    this.predefinedPolicyIds.add(predefinedPolicyIdsItem);
    return this;
  }

  /**
   * Get predefinedPolicyIds
   * @return predefinedPolicyIds
   **/
  public List<String> getPredefinedPolicyIds() {
    // Returns the stored list itself; edits through it change this object's equals and hashCode.
    return predefinedPolicyIds;
  }

  public void setPredefinedPolicyIds(List<String> predefinedPolicyIds) {
    this.predefinedPolicyIds = predefinedPolicyIds;
  }

  /**
   * Custom policies in force
   **/
  public ControlsSettings customPolicies(List<CustomPolicy> customPolicies) {
    this.customPolicies = customPolicies;
    return this;
  }

  public ControlsSettings addCustomPoliciesItem(CustomPolicy customPoliciesItem) {
    // Same lazy creation as for the policy IDs; no duplicate check is made, so adding an equal
    // policy twice stores it twice.
    if (this.customPolicies == null) {
      this.customPolicies = new ArrayList<CustomPolicy>();
    }
    this.customPolicies.add(customPoliciesItem);
    return this;
  }

  /**
   * Get customPolicies
   * @return customPolicies
   **/
  public List<CustomPolicy> getCustomPolicies() {
    return customPolicies;
  }

  public void setCustomPolicies(List<CustomPolicy> customPolicies) {
    this.customPolicies = customPolicies;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ControlsSettings controlsSettings = (ControlsSettings) o;
    // Example: two settings with the same IDs and policies but blockAllInternet null in one and
    // false in the other are not equal, since Objects.equals(null, false) is false.
    return Objects.equals(this.userId, controlsSettings.userId) &&
        Objects.equals(this.groupId, controlsSettings.groupId) &&
        Objects.equals(this.blockAllInternet, controlsSettings.blockAllInternet) &&
        Objects.equals(this.predefinedPolicyIds, controlsSettings.predefinedPolicyIds) &&
        Objects.equals(this.customPolicies, controlsSettings.customPolicies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, groupId, blockAllInternet, predefinedPolicyIds, customPolicies);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ControlsSettings {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    // A null Boolean prints as null, so this line shows whether the flag was ever set, not only
    // its value.
    sb.append("    blockAllInternet: ").append(toIndentedString(blockAllInternet)).append("\n");
    sb.append("    predefinedPolicyIds: ").append(toIndentedString(predefinedPolicyIds)).append("\n");
    sb.append("    customPolicies: ").append(toIndentedString(customPolicies)).append("\n");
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
