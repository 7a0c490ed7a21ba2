/*
 * Holds the list of ContentCategory objects that Gson reads from JSON under the contentCategories
 * key. The list is null when the key is absent, empty when the JSON has an empty array, and
 * otherwise holds the categories read, so callers should handle all three cases.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the list of content categories.
 */
public class GetCategoriesResult {
  
  @SerializedName("contentCategories")
  private List<ContentCategory> contentCategories = null;

  /**
   * Content categories
   **/
  public GetCategoriesResult contentCategories(List<ContentCategory> contentCategories) {
    this.contentCategories = contentCategories;
    return this;
  }

  public GetCategoriesResult addContentCategoriesItem(ContentCategory contentCategoriesItem) {
    // The first add creates an ArrayList; later adds use the stored list, which after
    // contentCategories(x) or setContentCategories(x) is x itself.
    if (this.contentCategories == null) {
      this.contentCategories = new ArrayList<ContentCategory>();
    }
    this.contentCategories.add(contentCategoriesItem);
    return this;
  }

  /**
   * Get contentCategories
   * @return contentCategories
   **/
  public List<ContentCategory> getContentCategories() {
    // Returns the stored list, not a copy, and may return null.
    return contentCategories;
  }

  public void setContentCategories(List<ContentCategory> contentCategories) {
    this.contentCategories = contentCategories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetCategoriesResult getCategoriesResult = (GetCategoriesResult) o;
    // A null list and an empty list compare unequal, and element order counts.
    return Objects.equals(this.contentCategories, getCategoriesResult.contentCategories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(contentCategories);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetCategoriesResult {\n");
    
    sb.append("    contentCategories: ").append(toIndentedString(contentCategories)).append("\n");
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
