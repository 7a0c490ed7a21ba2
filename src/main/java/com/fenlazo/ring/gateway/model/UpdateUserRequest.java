/*
 * Request body for changing a user's name, phone number, Cloudinary image ID and year of birth.
 * Each field starts null and changes only through its setters, so a caller fills in just the
 * fields it wants to send. With Gson's default settings, null fields are left out of the JSON
 * entirely. It uses four of User's JSON keys but carries no ID, email or time zone.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for updating a user; fields left null are not changed.
 */
public class UpdateUserRequest {
  
  @SerializedName("name")
  private String name = null;

  @SerializedName("mdn")
  private String mdn = null;

  @SerializedName("cloudinaryImageId")
  private String cloudinaryImageId = null;

  /**
   * Uses Integer rather than int so that an unset year stays null. An int would default to 0, and
   * Gson would write that 0 as the year.
   */
  @SerializedName("yearOfBirth")
  private Integer yearOfBirth = null;

  /**
   * Name
   **/
  public UpdateUserRequest name(String name) {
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
   * Phone number
   **/
  public UpdateUserRequest mdn(String mdn) {
    this.mdn = mdn;
    return this;
  }

  /**
   * Get mdn
   * @return mdn
   **/
  public String getMdn() {
    return mdn;
  }

  public void setMdn(String mdn) {
    this.mdn = mdn;
  }

  /**
   * Cloudinary ID of the user's image
   **/
  public UpdateUserRequest cloudinaryImageId(String cloudinaryImageId) {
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
   * Year of birth
   **/
  public UpdateUserRequest yearOfBirth(Integer yearOfBirth) {
    this.yearOfBirth = yearOfBirth;
    return this;
  }

  /**
   * Get yearOfBirth
   * @return yearOfBirth
   **/
  public Integer getYearOfBirth() {
    return yearOfBirth;
  }

  public void setYearOfBirth(Integer yearOfBirth) {
    this.yearOfBirth = yearOfBirth;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateUserRequest updateUserRequest = (UpdateUserRequest) o;
    // All four fields take part, including unset ones. Two requests that both leave name null but
    // differ in year are unequal.
    return Objects.equals(this.name, updateUserRequest.name) &&
        Objects.equals(this.mdn, updateUserRequest.mdn) &&
        Objects.equals(this.cloudinaryImageId, updateUserRequest.cloudinaryImageId) &&
        Objects.equals(this.yearOfBirth, updateUserRequest.yearOfBirth);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, mdn, cloudinaryImageId, yearOfBirth);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateUserRequest {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mdn: ").append(toIndentedString(mdn)).append("\n");
    sb.append("    cloudinaryImageId: ").append(toIndentedString(cloudinaryImageId)).append("\n");
    // The year goes through toIndentedString like the strings, so it prints as its number, for
    // example 1990, or as "null" when unset.
    sb.append("    yearOfBirth: ").append(toIndentedString(yearOfBirth)).append("\n");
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
