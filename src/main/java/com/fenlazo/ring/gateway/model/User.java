/*
 * Holds a user record: ID, name, phone number, email, time zone ID, Cloudinary image ID and year
 * of birth, all filled by Gson from the JSON keys named in the annotations. Every field can be
 * null, including the year, so a missing key leaves null rather than a default value. Each field
 * has a chaining setter, a getter and a void setter, all working on that field. equals and
 * hashCode cover all seven fields, so two User objects with the same ID but different names are
 * not equal.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a user.
 */
public class User {
  
  /**
   * The ID is just one of the seven fields that equals compares; nothing here uses it alone as
   * identity.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("mdn")
  private String mdn = null;

  @SerializedName("email")
  private String email = null;

  /**
   * The JSON key is "timeZone" with a capital Z, unlike the "timezone" key of
   * UpdateGroupTimezoneRequest. Gson matches keys exactly, so JSON that uses the other spelling
   * leaves this field null.
   */
  @SerializedName("timeZone")
  private String timeZone = null;

  @SerializedName("cloudinaryImageId")
  private String cloudinaryImageId = null;

  /**
   * Uses Integer so a missing year stays null. Unboxing getYearOfBirth() into an int throws a
   * NullPointerException when the year is null.
   */
  @SerializedName("yearOfBirth")
  private Integer yearOfBirth = null;

  /**
   * User ID
   **/
  public User id(String id) {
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
  public User name(String name) {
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
  public User mdn(String mdn) {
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
   * Email address
   **/
  public User email(String email) {
    this.email = email;
    return this;
  }

  /**
   * Get email
   * @return email
   **/
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Time zone ID
   **/
  public User timeZone(String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  /**
   * Get timeZone
   * @return timeZone
   **/
  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  /**
   * Cloudinary ID of the user's image
   **/
  public User cloudinaryImageId(String cloudinaryImageId) {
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
  public User yearOfBirth(Integer yearOfBirth) {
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
    User user = (User) o;
    return Objects.equals(this.id, user.id) &&
        Objects.equals(this.name, user.name) &&
        Objects.equals(this.mdn, user.mdn) &&
        Objects.equals(this.email, user.email) &&
        Objects.equals(this.timeZone, user.timeZone) &&
        Objects.equals(this.cloudinaryImageId, user.cloudinaryImageId) &&
        Objects.equals(this.yearOfBirth, user.yearOfBirth);
  }

  @Override
  public int hashCode() {
    // Hashes the fields in the order equals checks them. With every field null the result is one
    // fixed value, shared by all empty users.
    return Objects.hash(id, name, mdn, email, timeZone, cloudinaryImageId, yearOfBirth);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class User {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mdn: ").append(toIndentedString(mdn)).append("\n");
    // Email and phone number print in full, like every other field.
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    timeZone: ").append(toIndentedString(timeZone)).append("\n");
    sb.append("    cloudinaryImageId: ").append(toIndentedString(cloudinaryImageId)).append("\n");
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
