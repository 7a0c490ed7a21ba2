/*
 * Wraps one custom policy as two optional parts, a BlockDomainPolicy and a WhitelistDomainPolicy,
 * which Gson reads and writes under the annotated keys. Each setter stores its value independently
 * of the other, so code reading an instance should handle both, one or neither part being
 * non-null.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a custom policy; one of its domains is set.
 */
public class CustomPolicy {
  
  @SerializedName("blockDomain")
  private BlockDomainPolicy blockDomain = null;

  @SerializedName("whitelistDomain")
  private WhitelistDomainPolicy whitelistDomain = null;

  /**
   * Domain to block
   **/
  public CustomPolicy blockDomain(BlockDomainPolicy blockDomain) {
    this.blockDomain = blockDomain;
    return this;
  }

  /**
   * Get blockDomain
   * @return blockDomain
   **/
  public BlockDomainPolicy getBlockDomain() {
    return blockDomain;
  }

  public void setBlockDomain(BlockDomainPolicy blockDomain) {
    this.blockDomain = blockDomain;
  }

  /**
   * Domain to allow
   **/
  public CustomPolicy whitelistDomain(WhitelistDomainPolicy whitelistDomain) {
    this.whitelistDomain = whitelistDomain;
    return this;
  }

  /**
   * Get whitelistDomain
   * @return whitelistDomain
   **/
  public WhitelistDomainPolicy getWhitelistDomain() {
    return whitelistDomain;
  }

  public void setWhitelistDomain(WhitelistDomainPolicy whitelistDomain) {
    this.whitelistDomain = whitelistDomain;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomPolicy customPolicy = (CustomPolicy) o;
    // Equality depends on how BlockDomainPolicy and WhitelistDomainPolicy define equals; two
    // instances with both parts null are always equal.
    return Objects.equals(this.blockDomain, customPolicy.blockDomain) &&
        Objects.equals(this.whitelistDomain, customPolicy.whitelistDomain);
  }

  @Override
  public int hashCode() {
    return Objects.hash(blockDomain, whitelistDomain);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomPolicy {\n");
    
    sb.append("    blockDomain: ").append(toIndentedString(blockDomain)).append("\n");
    sb.append("    whitelistDomain: ").append(toIndentedString(whitelistDomain)).append("\n");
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
    // A nested policy's multi-line text gets four spaces after each newline, so its lines sit one
    // level deeper than this object's.
    return o.toString().replace("\n", "\n    ");
  }
}
