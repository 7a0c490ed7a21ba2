/*
 * Gson model of a content category: an id, a display name, a short description and the Cloudinary
 * id of its icon. Each sits under a JSON key of the same name and is null until set. Every field
 * has a fluent method returning this, a getter and a plain setter, so an instance can be built in
 * one chained expression. equals and hashCode compare all four fields, so two categories with the
 * same id but different text are not equal; getId is the way to match by identity.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a content category.
 */
public class ContentCategory {
  
  /**
   * Nothing here checks that the id is present or unique.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("displayName")
  private String displayName = null;

  @SerializedName("shortDescription")
  private String shortDescription = null;

  /**
   * Only the icon's id is stored, not an address; building the image URL is left to callers.
   */
  @SerializedName("cloudinaryIconId")
  private String cloudinaryIconId = null;

  /**
   * Category ID
   **/
  public ContentCategory id(String id) {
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
   * Display name
   **/
  public ContentCategory displayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  /**
   * Get displayName
   * @return displayName
   **/
  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /**
   * Short description
   **/
  public ContentCategory shortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
    return this;
  }

  /**
   * Get shortDescription
   * @return shortDescription
   **/
  public String getShortDescription() {
    return shortDescription;
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  /**
   * Cloudinary ID of the icon
   **/
  public ContentCategory cloudinaryIconId(String cloudinaryIconId) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentCategory contentCategory = (ContentCategory) o;
    // All four fields must match. Any one differing, including null against a value, makes the
    // objects unequal.
    return Objects.equals(this.id, contentCategory.id) &&
        Objects.equals(this.displayName, contentCategory.displayName) &&
        Objects.equals(this.shortDescription, contentCategory.shortDescription) &&
        Objects.equals(this.cloudinaryIconId, contentCategory.cloudinaryIconId);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields in the same order as equals, so equal categories hash alike and
    // work as HashMap keys or set members.
    return Objects.hash(id, displayName, shortDescription, cloudinaryIconId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentCategory {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    displayName: ").append(toIndentedString(displayName)).append("\n");
    sb.append("    shortDescription: ").append(toIndentedString(shortDescription)).append("\n");
    // Each field prints on its own line after four spaces, and a null field prints as "null".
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
    // For example, a description "a\nb" prints as "a" and then "    b", which keeps it under its
    // field.
    return o.toString().replace("\n", "\n    ");
  }
}
