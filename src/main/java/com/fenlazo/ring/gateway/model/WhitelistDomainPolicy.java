/*
 * Wraps one domain name under the JSON key "domain". The string is stored exactly as given; no
 * lowercasing, trimming or format check happens here.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a domain to allow.
 */
public class WhitelistDomainPolicy {
  
  @SerializedName("domain")
  private String domain = null;

  /**
   * Domain
   **/
  public WhitelistDomainPolicy domain(String domain) {
    this.domain = domain;
    return this;
  }

  /**
   * Get domain
   * @return domain
   **/
  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WhitelistDomainPolicy whitelistDomainPolicy = (WhitelistDomainPolicy) o;
    // String.equals is case-sensitive, so "Example.com" and "example.com" make two unequal
    // policies with different hashes. A HashSet would keep both.
    return Objects.equals(this.domain, whitelistDomainPolicy.domain);
  }

  @Override
  public int hashCode() {
    return Objects.hash(domain);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WhitelistDomainPolicy {\n");
    
    sb.append("    domain: ").append(toIndentedString(domain)).append("\n");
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
