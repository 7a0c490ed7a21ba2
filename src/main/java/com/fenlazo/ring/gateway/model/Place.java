/*
 * Describes a saved place as Gson exchanges it: an id, a name, a position given as latitude and
 * longitude, a radius in meters and an address string. Wrapper types (Float, Integer) let every
 * field be null when its key is missing, instead of defaulting to zero. Values are stored as
 * given; nothing here checks coordinate ranges or that the radius is positive.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson model for a place.
 */
public class Place {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * Float keeps about seven significant digits, so a latitude such as 12.3456789 is held as
   * roughly 12.345679.
   */
  @SerializedName("lat")
  private Float lat = null;

  @SerializedName("lon")
  private Float lon = null;

  /**
   * An Integer, so a JSON number with a fractional part makes Gson fail to read it.
   */
  @SerializedName("radiusMeters")
  private Integer radiusMeters = null;

  @SerializedName("addressString")
  private String addressString = null;

  /**
   * Place ID
   **/
  public Place id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Name
   **/
  public Place name(String name) {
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
   * Latitude
   **/
  public Place lat(Float lat) {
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
  public Place lon(Float lon) {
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
   * Radius in meters
   **/
  public Place radiusMeters(Integer radiusMeters) {
    this.radiusMeters = radiusMeters;
    return this;
  }

  /**
   * Get radiusMeters
   * @return radiusMeters
   **/
  public Integer getRadiusMeters() {
    return radiusMeters;
  }

  public void setRadiusMeters(Integer radiusMeters) {
    this.radiusMeters = radiusMeters;
  }

  /**
   * Address
   **/
  public Place addressString(String addressString) {
    this.addressString = addressString;
    return this;
  }

  /**
   * Get addressString
   * @return addressString
   **/
  public String getAddressString() {
    return addressString;
  }

  public void setAddressString(String addressString) {
    this.addressString = addressString;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Place place = (Place) o;
    // The Float fields compare with Float.equals, which goes by bit pattern: unlike ==, it treats
    // NaN as equal to NaN and 0.0f as unequal to -0.0f.
    return Objects.equals(this.id, place.id) &&
        Objects.equals(this.name, place.name) &&
        Objects.equals(this.lat, place.lat) &&
        Objects.equals(this.lon, place.lon) &&
        Objects.equals(this.radiusMeters, place.radiusMeters) &&
        Objects.equals(this.addressString, place.addressString);
  }

  @Override
  public int hashCode() {
    // Objects.hash uses Float.hashCode, which matches the bit-pattern equality above, so equal
    // places always share a hash.
    return Objects.hash(id, name, lat, lon, radiusMeters, addressString);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Place {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // A Float prints in Java's own form, e.g. 51.5f prints as 51.5, and a null coordinate prints
    // as null.
    sb.append("    lat: ").append(toIndentedString(lat)).append("\n");
    sb.append("    lon: ").append(toIndentedString(lon)).append("\n");
    sb.append("    radiusMeters: ").append(toIndentedString(radiusMeters)).append("\n");
    sb.append("    addressString: ").append(toIndentedString(addressString)).append("\n");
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
    // Only a multi-line address is changed: its later lines get four spaces of indent.
    return o.toString().replace("\n", "\n    ");
  }
}
