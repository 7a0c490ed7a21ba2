/*
 * Wraps the user returned after adding a managed user, which Gson reads from the user key. The
 * User is held by reference, and equals, hashCode and toString all delegate to the User's own
 * methods.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the reply to adding a managed user.
 */
public class OttAddManagedUserResult {
  
  @SerializedName("user")
  private User user = null;

  /**
   * The user added
   **/
  public OttAddManagedUserResult user(User user) {
    this.user = user;
    return this;
  }

  /**
   * Get user
   * @return user
   **/
  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OttAddManagedUserResult ottAddManagedUserResult = (OttAddManagedUserResult) o;
    // Null-safe: two results with no user are equal, and one with a user never equals one without.
    return Objects.equals(this.user, ottAddManagedUserResult.user);
  }

  @Override
  public int hashCode() {
    return Objects.hash(user);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OttAddManagedUserResult {\n");
    
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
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
    // The nested User's multi-line text gets four more spaces after its first line, which nests it
    // under the user label.
    return o.toString().replace("\n", "\n    ");
  }
}
