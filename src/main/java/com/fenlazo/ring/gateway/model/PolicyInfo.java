/*
 * Describes a predefined policy as Gson reads or writes it: identifying text, descriptive text, an
 * image reference, the ids of the categories it belongs to, and a flag. Fields are set through
 * chaining methods or setters, and categoryIds can also be built one id at a time with
 * addCategoryIdsItem. All fields but the flag start null, and equals, hashCode and toString cover
 * all seven.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for a predefined policy.
 */
public class PolicyInfo {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("summary")
  private String summary = null;

  @SerializedName("longDescription")
  private String longDescription = null;

  /**
   * Stored as an opaque id string; nothing here builds an image address from it.
   */
  @SerializedName("cloudinaryImageId")
  private String cloudinaryImageId = null;

  /**
   * Order matters: equals compares the list element by element, so [a, b] and [b, a] are unequal,
   * and a repeated id is kept twice.
   */
  @SerializedName("categoryIds")
  private List<String> categoryIds = null;

  /**
   * The field initializer sets false and runs when Gson builds the object with the implicit
   * no-argument constructor, so a missing key reads as false. An explicit JSON null still sets it
   * to null, which the boxed type allows.
   */
  @SerializedName("isCategoryPolicy")
  private Boolean isCategoryPolicy = false;

  /**
   * Policy ID
   **/
  public PolicyInfo id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Name
   **/
  public PolicyInfo name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Summary
   **/
  public PolicyInfo summary(String summary) {
    this.summary = summary;
    return this;
  }

  /**
   * Get summary
   * @return summary
   **/
  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  /**
   * Long description
   **/
  public PolicyInfo longDescription(String longDescription) {
    this.longDescription = longDescription;
    return this;
  }

  /**
   * Get longDescription
   * @return longDescription
   **/
  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String longDescription) {
    this.longDescription = longDescription;
  }

  /**
   * Cloudinary ID of the image
   **/
  public PolicyInfo cloudinaryImageId(String cloudinaryImageId) {
    this.cloudinaryImageId = cloudinaryImageId;
    return this;
  }

  /**
   * Get cloudinaryImageId
   * @return cloudinaryImageId
   **/
  public String getCloudinaryImageId() {
    return cloudinaryImageId;
  }

  public void setCloudinaryImageId(String cloudinaryImageId) {
    this.cloudinaryImageId = cloudinaryImageId;
  }

  /**
   * IDs of the categories the policy belongs to
   **/
  public PolicyInfo categoryIds(List<String> categoryIds) {
    this.categoryIds = categoryIds;
    return this;
  }

  /**
   * Creates the list on first use; if the list was supplied through categoryIds(List) or
   * setCategoryIds, the id is added to that caller's list.
   */
  public PolicyInfo addCategoryIdsItem(String categoryIdsItem) {
    if (this.categoryIds == null) {
      this.categoryIds = new ArrayList<String>();
    }
    this.categoryIds.add(categoryIdsItem);
    return this;
  }

  /**
   * Get categoryIds
   * @return categoryIds
   **/
  public List<String> getCategoryIds() {
    return categoryIds;
  }

  public void setCategoryIds(List<String> categoryIds) {
    this.categoryIds = categoryIds;
  }

  /**
   * Whether the policy blocks a whole category
   **/
  public PolicyInfo isCategoryPolicy(Boolean isCategoryPolicy) {
    // Accepts null, which replaces the false default; getIsCategoryPolicy then returns null, and
    // unboxing that into a boolean throws NullPointerException.
    this.isCategoryPolicy = isCategoryPolicy;
    return this;
  }

  /**
   * Get isCategoryPolicy
   * @return isCategoryPolicy
   **/
  public Boolean getIsCategoryPolicy() {
    return isCategoryPolicy;
  }

  public void setIsCategoryPolicy(Boolean isCategoryPolicy) {
    this.isCategoryPolicy = isCategoryPolicy;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyInfo policyInfo = (PolicyInfo) o;
    // A policy with the flag false and one with it null are unequal, since Objects.equals(false,
    // null) is false.
    return Objects.equals(this.id, policyInfo.id) &&
        Objects.equals(this.name, policyInfo.name) &&
        Objects.equals(this.summary, policyInfo.summary) &&
        Objects.equals(this.longDescription, policyInfo.longDescription) &&
        Objects.equals(this.cloudinaryImageId, policyInfo.cloudinaryImageId) &&
        Objects.equals(this.categoryIds, policyInfo.categoryIds) &&
        Objects.equals(this.isCategoryPolicy, policyInfo.isCategoryPolicy);
  }

  @Override
  public int hashCode() {
    // Hashes the list by its contents, so changing categoryIds after storing the policy in a hash
    // set changes its hash.
    return Objects.hash(id, name, summary, longDescription, cloudinaryImageId, categoryIds, isCategoryPolicy);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyInfo {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    summary: ").append(toIndentedString(summary)).append("\n");
    sb.append("    longDescription: ").append(toIndentedString(longDescription)).append("\n");
    sb.append("    cloudinaryImageId: ").append(toIndentedString(cloudinaryImageId)).append("\n");
    sb.append("    categoryIds: ").append(toIndentedString(categoryIds)).append("\n");
    // The flag prints as true, false or null.
    sb.append("    isCategoryPolicy: ").append(toIndentedString(isCategoryPolicy)).append("\n");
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
    // Descriptions with newlines keep their line breaks, with each later line indented four
    // spaces, e.g. "A\nB" becomes "A\n    B".
    return o.toString().replace("\n", "\n    ");
  }
}
