/*
 * Holds system-wide settings: a Cloudinary cloud name, two PubNub key sets and the time that
 * categories or policies last changed. Gson fills the fields from the JSON keys given and builds
 * nested PubnubKeySet objects for the two key-set fields. It turns the timestamp into a Date using
 * whatever date format the Gson instance is set up with. Every field stays null until it is set or
 * present in the JSON. equals, hashCode and toString walk all four fields and hand the nested
 * values to PubnubKeySet and Date.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for the system info.
 */
public class SystemInfo {
  
  @SerializedName("cloudinaryCloudName")
  private String cloudinaryCloudName = null;

  @SerializedName("pubnubAdminKeySet")
  private PubnubKeySet pubnubAdminKeySet = null;

  @SerializedName("pubnubManagedKeySet")
  private PubnubKeySet pubnubManagedKeySet = null;

  /**
   * Date is mutable, and the getter and setters hand out and keep the same reference. Changing a
   * returned Date therefore changes this object and its hashCode.
   */
  @SerializedName("categoriesPoliciesLastModified")
  private Date categoriesPoliciesLastModified = null;

  /**
   * Cloudinary cloud name
   **/
  public SystemInfo cloudinaryCloudName(String cloudinaryCloudName) {
    this.cloudinaryCloudName = cloudinaryCloudName;
    return this;
  }

  /**
   * Get cloudinaryCloudName
   * @return cloudinaryCloudName
   **/
  public String getCloudinaryCloudName() {
    return cloudinaryCloudName;
  }

  public void setCloudinaryCloudName(String cloudinaryCloudName) {
    this.cloudinaryCloudName = cloudinaryCloudName;
  }

  /**
   * PubNub keys of the admin channels
   **/
  public SystemInfo pubnubAdminKeySet(PubnubKeySet pubnubAdminKeySet) {
    this.pubnubAdminKeySet = pubnubAdminKeySet;
    return this;
  }

  /**
   * Get pubnubAdminKeySet
   * @return pubnubAdminKeySet
   **/
  public PubnubKeySet getPubnubAdminKeySet() {
    return pubnubAdminKeySet;
  }

  public void setPubnubAdminKeySet(PubnubKeySet pubnubAdminKeySet) {
    this.pubnubAdminKeySet = pubnubAdminKeySet;
  }

  /**
   * PubNub keys of the managed channels
   **/
  public SystemInfo pubnubManagedKeySet(PubnubKeySet pubnubManagedKeySet) {
    this.pubnubManagedKeySet = pubnubManagedKeySet;
    return this;
  }

  /**
   * Get pubnubManagedKeySet
   * @return pubnubManagedKeySet
   **/
  public PubnubKeySet getPubnubManagedKeySet() {
    return pubnubManagedKeySet;
  }

  public void setPubnubManagedKeySet(PubnubKeySet pubnubManagedKeySet) {
    this.pubnubManagedKeySet = pubnubManagedKeySet;
  }

  /**
   * Time categories or policies last changed
   **/
  public SystemInfo categoriesPoliciesLastModified(Date categoriesPoliciesLastModified) {
    this.categoriesPoliciesLastModified = categoriesPoliciesLastModified;
    return this;
  }

  /**
   * Get categoriesPoliciesLastModified
   * @return categoriesPoliciesLastModified
   **/
  public Date getCategoriesPoliciesLastModified() {
    return categoriesPoliciesLastModified;
  }

  public void setCategoriesPoliciesLastModified(Date categoriesPoliciesLastModified) {
    this.categoriesPoliciesLastModified = categoriesPoliciesLastModified;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SystemInfo systemInfo = (SystemInfo) o;
    // The key sets compare through PubnubKeySet.equals, so two SystemInfo objects with separate
    // but identical key sets are equal. The dates compare by their millisecond value.
    return Objects.equals(this.cloudinaryCloudName, systemInfo.cloudinaryCloudName) &&
        Objects.equals(this.pubnubAdminKeySet, systemInfo.pubnubAdminKeySet) &&
        Objects.equals(this.pubnubManagedKeySet, systemInfo.pubnubManagedKeySet) &&
        Objects.equals(this.categoriesPoliciesLastModified, systemInfo.categoriesPoliciesLastModified);
  }

  @Override
  public int hashCode() {
    return Objects.hash(cloudinaryCloudName, pubnubAdminKeySet, pubnubManagedKeySet, categoriesPoliciesLastModified);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SystemInfo {\n");
    
    sb.append("    cloudinaryCloudName: ").append(toIndentedString(cloudinaryCloudName)).append("\n");
    // Nested objects print through their own toString, and toIndentedString pushes their inner
    // lines four spaces further in. A key set therefore shows as "pubnubAdminKeySet: class
    // PubnubKeySet {", then its field lines at eight spaces, then a closing brace at four.
    sb.append("    pubnubAdminKeySet: ").append(toIndentedString(pubnubAdminKeySet)).append("\n");
    sb.append("    pubnubManagedKeySet: ").append(toIndentedString(pubnubManagedKeySet)).append("\n");
    sb.append("    categoriesPoliciesLastModified: ").append(toIndentedString(categoriesPoliciesLastModified)).append("\n");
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
    // Only the lines after the first are shifted, because the replace acts on newlines. A null key
    // set prints as "null" instead of a nested block.
    return o.toString().replace("\n", "\n    ");
  }
}
