/*
 * Pairs a Place object with a whole-number distance in meters; Gson reads and writes both under
 * the keys in @SerializedName. Fluent setters return this for chaining, and equals, hashCode and
 * toString each cover both fields.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for the place nearest to a location at a time.
 */
public class HistoricalNearestPlace {
  
  @SerializedName("historicalPlace")
  private Place historicalPlace = null;

  /**
   * Boxed so that an absent distance stays null instead of reading as 0; the value holds whole
   * meters only.
   */
  @SerializedName("distanceMeters")
  private Integer distanceMeters = null;

  /**
   * The place as it was at the time
   **/
  public HistoricalNearestPlace historicalPlace(Place historicalPlace) {
    this.historicalPlace = historicalPlace;
    return this;
  }

  /**
   * Get historicalPlace
   * @return historicalPlace
   **/
  public Place getHistoricalPlace() {
    return historicalPlace;
  }

  public void setHistoricalPlace(Place historicalPlace) {
    this.historicalPlace = historicalPlace;
  }

  /**
   * Distance to the place in meters
   **/
  public HistoricalNearestPlace distanceMeters(Integer distanceMeters) {
    this.distanceMeters = distanceMeters;
    return this;
  }

  /**
   * Get distanceMeters
   * @return distanceMeters
   **/
  public Integer getDistanceMeters() {
    return distanceMeters;
  }

  public void setDistanceMeters(Integer distanceMeters) {
    this.distanceMeters = distanceMeters;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoricalNearestPlace historicalNearestPlace = (HistoricalNearestPlace) o;
    // Null and 0 for distanceMeters compare unequal, so a missing distance is not the same as a
    // place zero meters away.
    return Objects.equals(this.historicalPlace, historicalNearestPlace.historicalPlace) &&
        Objects.equals(this.distanceMeters, historicalNearestPlace.distanceMeters);
  }

  @Override
  public int hashCode() {
    return Objects.hash(historicalPlace, distanceMeters);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoricalNearestPlace {\n");
    
    // toIndentedString indents each line of the Place's own toString output by four more spaces,
    // so its fields nest under this label.
    sb.append("    historicalPlace: ").append(toIndentedString(historicalPlace)).append("\n");
    sb.append("    distanceMeters: ").append(toIndentedString(distanceMeters)).append("\n");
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
    // For example, "a\nb" becomes "a\n    b"; the first line is left alone because the caller has
    // already written the label and indent in front of it.
    return o.toString().replace("\n", "\n    ");
  }
}
