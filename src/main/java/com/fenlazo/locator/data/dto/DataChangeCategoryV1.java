/*
 * Holds the flags of a data change event that say which areas of the user's data changed, read and
 * written by Gson through the SerializedName keys. Each flag is a nullable Boolean that starts
 * null, so absent, true and false are three distinct states. Getters, setters and fluent setters
 * give access, and equals, hashCode and toString cover all four flags.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * a change that occurred to the user's data
 */
public class DataChangeCategoryV1 {
  /**
   * Null means the key was absent, which is distinct from false; callers testing a flag must
   * handle null before unboxing.
   */
  @SerializedName("access")
  private Boolean access = null;

  @SerializedName("all")
  private Boolean all = null;

  @SerializedName("managedDeviceStatus")
  private Boolean managedDeviceStatus = null;

  @SerializedName("places")
  private Boolean places = null;

  /**
   * Fluent setter that returns this, e.g. new DataChangeCategoryV1().access(true).places(false).
   */
  public DataChangeCategoryV1 access(Boolean access) {
    this.access = access;
    return this;
  }

  public Boolean getAccess() {
    return access;
  }

  public void setAccess(Boolean access) {
    this.access = access;
  }

  public DataChangeCategoryV1 all(Boolean all) {
    this.all = all;
    return this;
  }

  public Boolean getAll() {
    return all;
  }

  public void setAll(Boolean all) {
    this.all = all;
  }

  public DataChangeCategoryV1 managedDeviceStatus(Boolean managedDeviceStatus) {
    this.managedDeviceStatus = managedDeviceStatus;
    return this;
  }

  public Boolean getManagedDeviceStatus() {
    return managedDeviceStatus;
  }

  public void setManagedDeviceStatus(Boolean managedDeviceStatus) {
    this.managedDeviceStatus = managedDeviceStatus;
  }

  public DataChangeCategoryV1 places(Boolean places) {
    this.places = places;
    return this;
  }

  public Boolean getPlaces() {
    return places;
  }

  public void setPlaces(Boolean places) {
    this.places = places;
  }


  /**
   * Equal only to an object of exactly this class whose four flags match by Objects.equals, with
   * null matching null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DataChangeCategoryV1 dataChangeCategoryV1 = (DataChangeCategoryV1) o;
    return Objects.equals(this.access, dataChangeCategoryV1.access) &&
        Objects.equals(this.all, dataChangeCategoryV1.all) &&
        Objects.equals(this.managedDeviceStatus, dataChangeCategoryV1.managedDeviceStatus) &&
        Objects.equals(this.places, dataChangeCategoryV1.places);
  }

  @Override
  public int hashCode() {
    // Hashes the same four flags that equals compares, so equal categories hash alike.
    return Objects.hash(access, all, managedDeviceStatus, places);
  }


  @Override
  public String toString()  {
    // Prints each flag on its own line, e.g. "    access: true", or null when unset.
    StringBuilder sb = new StringBuilder();
    sb.append("class DataChangeCategoryV1 {\n");
    
    sb.append("    access: ").append(toIndentedString(access)).append("\n");
    sb.append("    all: ").append(toIndentedString(all)).append("\n");
    sb.append("    managedDeviceStatus: ").append(toIndentedString(managedDeviceStatus)).append("\n");
    sb.append("    places: ").append(toIndentedString(places)).append("\n");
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
    // Adds four spaces after each newline; the flags print on one line, so this only matters for
    // values whose toString spans lines.
    return o.toString().replace("\n", "\n    ");
  }

}
