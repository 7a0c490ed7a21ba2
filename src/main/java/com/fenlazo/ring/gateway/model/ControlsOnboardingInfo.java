/*
 * Holds the controls onboarding data that Gson maps to and from JSON: a list of
 * ControlsOnboardingStep objects and a list of policy ID strings, under the keys named in the
 * annotations. Callers fill it through the fluent methods, which return this so calls can chain,
 * or through the plain setters, and both keep the given list itself. The add methods create a list
 * only on first use, so an instance may hold null, an empty list or a filled list, and equals,
 * hashCode and toString treat these three states as different.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the controls onboarding page of a managed user.
 */
public class ControlsOnboardingInfo {
  
  @SerializedName("onboardingSteps")
  private List<ControlsOnboardingStep> onboardingSteps = null;

  @SerializedName("recommendedPolicyIds")
  private List<String> recommendedPolicyIds = null;

  /**
   * Onboarding steps
   **/
  public ControlsOnboardingInfo onboardingSteps(List<ControlsOnboardingStep> onboardingSteps) {
    this.onboardingSteps = onboardingSteps;
    return this;
  }

  public ControlsOnboardingInfo addOnboardingStepsItem(ControlsOnboardingStep onboardingStepsItem) {
    if (this.onboardingSteps == null) {
      // The first add creates the list; later adds go into whatever list is stored, including one
      // passed to the setter, so an unmodifiable list given there makes add throw.
      this.onboardingSteps = new ArrayList<ControlsOnboardingStep>();
    }
    this.onboardingSteps.add(onboardingStepsItem);
    return this;
  }

  /**
   * Get onboardingSteps
   * @return onboardingSteps
   **/
  public List<ControlsOnboardingStep> getOnboardingSteps() {
    // Returns the stored list, not a copy, so edits through it change this object's equals and
    // hashCode.
    return onboardingSteps;
  }

  public void setOnboardingSteps(List<ControlsOnboardingStep> onboardingSteps) {
    this.onboardingSteps = onboardingSteps;
  }

  /**
   * IDs of the recommended policies
   **/
  public ControlsOnboardingInfo recommendedPolicyIds(List<String> recommendedPolicyIds) {
    this.recommendedPolicyIds = recommendedPolicyIds;
    return this;
  }

  public ControlsOnboardingInfo addRecommendedPolicyIdsItem(String recommendedPolicyIdsItem) {
    if (this.recommendedPolicyIds == null) {
      this.recommendedPolicyIds = new ArrayList<String>();
    }
    this.recommendedPolicyIds.add(recommendedPolicyIdsItem);
    return this;
  }

  /**
   * Get recommendedPolicyIds
   * @return recommendedPolicyIds
   **/
  public List<String> getRecommendedPolicyIds() {
    return recommendedPolicyIds;
  }

  public void setRecommendedPolicyIds(List<String> recommendedPolicyIds) {
    this.recommendedPolicyIds = recommendedPolicyIds;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ControlsOnboardingInfo controlsOnboardingInfo = (ControlsOnboardingInfo) o;
    // Lists compare element by element in order, so steps [a, b] and [b, a] differ, and a null
    // list never equals an empty one.
    return Objects.equals(this.onboardingSteps, controlsOnboardingInfo.onboardingSteps) &&
        Objects.equals(this.recommendedPolicyIds, controlsOnboardingInfo.recommendedPolicyIds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(onboardingSteps, recommendedPolicyIds);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ControlsOnboardingInfo {\n");
    
    sb.append("    onboardingSteps: ").append(toIndentedString(onboardingSteps)).append("\n");
    sb.append("    recommendedPolicyIds: ").append(toIndentedString(recommendedPolicyIds)).append("\n");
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
    // A nested step prints over several lines; putting four spaces after each newline keeps those
    // lines indented under the field label, and null prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }
}
