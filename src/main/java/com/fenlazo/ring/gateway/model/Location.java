/*
 * Holds a latitude and longitude, an accuracy radius and the time the position was observed,
 * mapped from JSON by Gson under the keys in @SerializedName. All four values are boxed and
 * default to null, so any of them can be absent. equals, hashCode and toString cover all four.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * Gson model for a location.
 */
public class Location {
  
  /**
   * A Float keeps about seven significant digits: near a latitude of 37 the gap between adjacent
   * floats is 2^-18, about 0.0000038 degrees or roughly 0.4 meters.
   */
  @SerializedName("lat")
  private Float lat = null;

  @SerializedName("lon")
  private Float lon = null;

  /**
   * Null when the accuracy was not given, which is not the same as an accuracy of 0.
   */
  @SerializedName("accuracyMeters")
  private Float accuracyMeters = null;

  @SerializedName("observedTimestamp")
  private Date observedTimestamp = null;

  /**
   * Latitude
   **/
  public Location lat(Float lat) {
    this.lat = lat;
    return this;
  }

  /**
   * Get lat
   * @return lat
   **/
  public Float getLat() {
    return lat;
  }

  public void setLat(Float lat) {
    this.lat = lat;
  }

  /**
   * Longitude
   **/
  public Location lon(Float lon) {
    this.lon = lon;
    return this;
  }

  /**
   * Get lon
   * @return lon
   **/
  public Float getLon() {
    return lon;
  }

  public void setLon(Float lon) {
    this.lon = lon;
  }

  /**
   * Accuracy in meters
   **/
  public Location accuracyMeters(Float accuracyMeters) {
    this.accuracyMeters = accuracyMeters;
    return this;
  }

  /**
   * Get accuracyMeters
   * @return accuracyMeters
   **/
  public Float getAccuracyMeters() {
    return accuracyMeters;
  }

  public void setAccuracyMeters(Float accuracyMeters) {
    this.accuracyMeters = accuracyMeters;
  }

  /**
   * Time the location was observed
   **/
  public Location observedTimestamp(Date observedTimestamp) {
    this.observedTimestamp = observedTimestamp;
    return this;
  }

  /**
   * Get observedTimestamp
   * @return observedTimestamp
   **/
  public Date getObservedTimestamp() {
    return observedTimestamp;
  }

  public void setObservedTimestamp(Date observedTimestamp) {
    this.observedTimestamp = observedTimestamp;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Location location = (Location) o;
    // Float.equals compares bit patterns, so 0.0f and -0.0f differ and NaN equals NaN; coordinates
    // must match exactly, with no tolerance.
    return Objects.equals(this.lat, location.lat) &&
        Objects.equals(this.lon, location.lon) &&
        Objects.equals(this.accuracyMeters, location.accuracyMeters) &&
        Objects.equals(this.observedTimestamp, location.observedTimestamp);
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals because Float.hashCode also uses the bit pattern, so -0.0f and
    // 0.0f hash differently as well.
    return Objects.hash(lat, lon, accuracyMeters, observedTimestamp);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Location {\n");
    
    sb.append("    lat: ").append(toIndentedString(lat)).append("\n");
    sb.append("    lon: ").append(toIndentedString(lon)).append("\n");
    sb.append("    accuracyMeters: ").append(toIndentedString(accuracyMeters)).append("\n");
    // Prints the Date through Date.toString, in the JVM's default time zone.
    sb.append("    observedTimestamp: ").append(toIndentedString(observedTimestamp)).append("\n");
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
