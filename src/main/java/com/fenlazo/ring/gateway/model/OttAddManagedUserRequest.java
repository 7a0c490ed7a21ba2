/*
 * Forms the request body for adding a managed user, mapping name and mdn to JSON keys through
 * Gson. Build it with the chaining methods or the setters; under Gson's default settings, any
 * field left null is omitted from the written JSON.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson body for adding a managed user.
 */
public class OttAddManagedUserRequest {
  
  @SerializedName("name")
  private String name = null;

  /**
   * A plain string with no format check here; whatever the caller sets is sent as it is.
   */
  @SerializedName("mdn")
  private String mdn = null;

  /**
   * Name
   **/
  public OttAddManagedUserRequest name(String name) {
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
  public OttAddManagedUserRequest mdn(String mdn) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OttAddManagedUserRequest ottAddManagedUserRequest = (OttAddManagedUserRequest) o;
    // Two requests are equal when both name and mdn match, nulls included, since Objects.equals
    // treats two nulls as equal.
    return Objects.equals(this.name, ottAddManagedUserRequest.name) &&
        Objects.equals(this.mdn, ottAddManagedUserRequest.mdn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, mdn);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OttAddManagedUserRequest {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    mdn: ").append(toIndentedString(mdn)).append("\n");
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
    // Turns "x\ny" into "x\n    y" so that wrapped values keep the block's indentation.
    return o.toString().replace("\n", "\n    ");
  }
}
