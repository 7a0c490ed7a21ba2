/*
 * Describes one onboarding step as four optional strings that Gson reads from and writes to JSON
 * under the annotated keys: a category ID, a title, a description and an icon ID. Each field has a
 * fluent method that stores the value and returns this, plus a getter and a void setter over the
 * same field, so both styles change one shared state. equals and hashCode cover all four fields,
 * which is what the list comparison in ControlsOnboardingInfo relies on, and toString prints each
 * field on its own line.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for one step of the controls onboarding.
 */
public class ControlsOnboardingStep {
  
  @SerializedName("categoryId")
  private String categoryId = null;

  @SerializedName("onboardingStepTitle")
  private String onboardingStepTitle = null;

  @SerializedName("onboardingStepDescription")
  private String onboardingStepDescription = null;

  @SerializedName("cloudinaryIconId")
  private String cloudinaryIconId = null;

  /**
   * Category ID
   **/
  public ControlsOnboardingStep categoryId(String categoryId) {
    // Returns this rather than void so a step can be built in one chain, for example new
    // ControlsOnboardingStep().categoryId(c).onboardingStepTitle(t); a later call on the same
    // field replaces the earlier value.
    this.categoryId = categoryId;
    return this;
  }

  /**
   * Get categoryId
   * @return categoryId
   **/
  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  /**
   * Title
   **/
  public ControlsOnboardingStep onboardingStepTitle(String onboardingStepTitle) {
    this.onboardingStepTitle = onboardingStepTitle;
    return this;
  }

  /**
   * Get onboardingStepTitle
   * @return onboardingStepTitle
   **/
  public String getOnboardingStepTitle() {
    return onboardingStepTitle;
  }

  public void setOnboardingStepTitle(String onboardingStepTitle) {
    this.onboardingStepTitle = onboardingStepTitle;
  }

  /**
   * Description
   **/
  public ControlsOnboardingStep onboardingStepDescription(String onboardingStepDescription) {
    this.onboardingStepDescription = onboardingStepDescription;
    return this;
  }

  /**
   * Get onboardingStepDescription
   * @return onboardingStepDescription
   **/
  public String getOnboardingStepDescription() {
    return onboardingStepDescription;
  }

  public void setOnboardingStepDescription(String onboardingStepDescription) {
    this.onboardingStepDescription = onboardingStepDescription;
  }

  /**
   * Cloudinary ID of the icon
   **/
  public ControlsOnboardingStep cloudinaryIconId(String cloudinaryIconId) {
    this.cloudinaryIconId = cloudinaryIconId;
    return this;
  }

  /**
   * Get cloudinaryIconId
   * @return cloudinaryIconId
   **/
  public String getCloudinaryIconId() {
    return cloudinaryIconId;
  }

  public void setCloudinaryIconId(String cloudinaryIconId) {
    this.cloudinaryIconId = cloudinaryIconId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a plain step, even with the same four values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ControlsOnboardingStep controlsOnboardingStep = (ControlsOnboardingStep) o;
    return Objects.equals(this.categoryId, controlsOnboardingStep.categoryId) &&
        Objects.equals(this.onboardingStepTitle, controlsOnboardingStep.onboardingStepTitle) &&
        Objects.equals(this.onboardingStepDescription, controlsOnboardingStep.onboardingStepDescription) &&
        Objects.equals(this.cloudinaryIconId, controlsOnboardingStep.cloudinaryIconId);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal steps always hash alike; changing a field
    // after the step is put in a HashSet leaves it filed under the old hash.
    return Objects.hash(categoryId, onboardingStepTitle, onboardingStepDescription, cloudinaryIconId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ControlsOnboardingStep {\n");
    
    sb.append("    categoryId: ").append(toIndentedString(categoryId)).append("\n");
    sb.append("    onboardingStepTitle: ").append(toIndentedString(onboardingStepTitle)).append("\n");
    sb.append("    onboardingStepDescription: ").append(toIndentedString(onboardingStepDescription)).append("\n");
    sb.append("    cloudinaryIconId: ").append(toIndentedString(cloudinaryIconId)).append("\n");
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
    // Example: a value holding a, a newline and b prints as a, then a new line starting with four
    // spaces and b, so it stays indented under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
