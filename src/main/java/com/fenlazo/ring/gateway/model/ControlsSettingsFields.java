/*
 * Forms the update body for controls settings: the two policy lists and the block-all flag,
 * without the user and group IDs that ControlsSettings carries. Gson writes it under the annotated
 * keys, and each field can be filled through a fluent method that returns this, a void setter or,
 * for the lists, an add method that makes the list on first use. Fields never touched stay null.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson body for updating controls settings.
 */
public class ControlsSettingsFields {
  
  @SerializedName("predefinedPolicyIds")
  private List<String> predefinedPolicyIds = null;

  @SerializedName("customPolicies")
  private List<CustomPolicy> customPolicies = null;

  @SerializedName("blockAllInternet")
  private Boolean blockAllInternet = null;

  /**
   * IDs of the predefined policies in force
   **/
  public ControlsSettingsFields predefinedPolicyIds(List<String> predefinedPolicyIds) {
    this.predefinedPolicyIds = predefinedPolicyIds;
    return this;
  }

  public ControlsSettingsFields addPredefinedPolicyIdsItem(String predefinedPolicyIdsItem) {
    // The first add creates the list; later adds go into whatever list is stored, including one
    // given to predefinedPolicyIds, which must then accept additions.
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
    return predefinedPolicyIds;
  }

  public void setPredefinedPolicyIds(List<String> predefinedPolicyIds) {
    this.predefinedPolicyIds = predefinedPolicyIds;
  }

  /**
   * Custom policies in force
   **/
  public ControlsSettingsFields customPolicies(List<CustomPolicy> customPolicies) {
    this.customPolicies = customPolicies;
    return this;
  }

  public ControlsSettingsFields addCustomPoliciesItem(CustomPolicy customPoliciesItem) {
    // Same lazy creation for custom policies; duplicates are not filtered out.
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

  /**
   * Whether all internet is blocked
   **/
  public ControlsSettingsFields blockAllInternet(Boolean blockAllInternet) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ControlsSettingsFields controlsSettingsFields = (ControlsSettingsFields) o;
    // Fields are compared in declaration order and evaluation stops at the first mismatch; lists
    // compare element by element, in order.
    return Objects.equals(this.predefinedPolicyIds, controlsSettingsFields.predefinedPolicyIds) &&
        Objects.equals(this.customPolicies, controlsSettingsFields.customPolicies) &&
        Objects.equals(this.blockAllInternet, controlsSettingsFields.blockAllInternet);
  }

  @Override
  public int hashCode() {
    return Objects.hash(predefinedPolicyIds, customPolicies, blockAllInternet);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ControlsSettingsFields {\n");
    
    sb.append("    predefinedPolicyIds: ").append(toIndentedString(predefinedPolicyIds)).append("\n");
    sb.append("    customPolicies: ").append(toIndentedString(customPolicies)).append("\n");
    sb.append("    blockAllInternet: ").append(toIndentedString(blockAllInternet)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the word null, so an unset list and an empty one read differently: null
    // versus [].
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
