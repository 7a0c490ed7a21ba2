/*
 * Holds the JSON list found under the "policies" key, which Gson fills on reading and writes back
 * on output; a missing key leaves the list null rather than empty.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the list of predefined policies.
 */
public class GetPoliciesResult {
  
  @SerializedName("policies")
  private List<PolicyInfo> policies = null;

  /**
   * Predefined policies
   **/
  public GetPoliciesResult policies(List<PolicyInfo> policies) {
    this.policies = policies;
    return this;
  }

  public GetPoliciesResult addPoliciesItem(PolicyInfo policiesItem) {
    // Creates the list on the first add so that chained addPoliciesItem calls work on a fresh
    // object; after that it appends to whatever list was set, so a list passed in through policies
    // or setPolicies is changed as well.
    if (this.policies == null) {
      this.policies = new ArrayList<PolicyInfo>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * Get policies
   * @return policies
   **/
  public List<PolicyInfo> getPolicies() {
    return policies;
  }

  public void setPolicies(List<PolicyInfo> policies) {
    this.policies = policies;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetPoliciesResult getPoliciesResult = (GetPoliciesResult) o;
    return Objects.equals(this.policies, getPoliciesResult.policies);
  }

  @Override
  public int hashCode() {
    // With policies null, Objects.hash gives 31, since a null element counts as 0 in 31*1+0.
    return Objects.hash(policies);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetPoliciesResult {\n");
    
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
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
    // Indents every line after the first by four spaces so that a nested model's fields line up
    // under the "policies:" label.
    return o.toString().replace("\n", "\n    ");
  }
}
