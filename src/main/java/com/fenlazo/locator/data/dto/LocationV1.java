/*
 * Holds one position for Gson: latitude and longitude, an accuracy radius in meters, the time it
 * was observed, and its LocationSourceV1, each with a getter and setter.
 */
package com.fenlazo.locator.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Location of a location event
 */
public class LocationV1 {
  /**
   * These are boxed Doubles, so a coordinate missing from the JSON reads as null and not as 0.0,
   * which is a valid coordinate.
   */
  @SerializedName("lat")
  private Double lat = null;

  @SerializedName("lon")
  private Double lon = null;

  @SerializedName("accuracyMeters")
  private Float accuracyMeters = null;

  @SerializedName("observedTimestamp")
  private Date observedTimestamp = null;

  /**
   * Written to JSON as the constant's SerializedName text.
   */
  @SerializedName("source")
  private LocationSourceV1 source = null;

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public Double getLon() {
    return lon;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public Float getAccuracyMeters() {
    return accuracyMeters;
  }

  public void setAccuracyMeters(Float accuracyMeters) {
    this.accuracyMeters = accuracyMeters;
  }

  public Date getObservedTimestamp() {
    return observedTimestamp;
  }

  public void setObservedTimestamp(Date observedTimestamp) {
    this.observedTimestamp = observedTimestamp;
  }

  public LocationSourceV1 getSource() {
    return source;
  }

  public void setSource(LocationSourceV1 source) {
    this.source = source;
  }
}
