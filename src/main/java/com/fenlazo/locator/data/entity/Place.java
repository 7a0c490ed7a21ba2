/*
 * Describes a named circular place with a group id, center coordinates, a radius in meters and an
 * address string, stored by Realm and read from JSON where the coordinates arrive as lat and lon.
 * Besides plain accessors, it converts the center to a map LatLng or to a new Location. It also
 * picks a display Type by matching the lowercased name against keyword arrays from app resources.
 * equals and hashCode cover all seven stored fields, and every access goes through the
 * realmGet$/realmSet$ accessors.
 */
package com.fenlazo.locator.data.entity;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.fenlazo.locator.R;

import io.reactivex.Observable;
import io.realm.PlaceRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class Place implements Entity, PlaceRealmProxyInterface {

    /**
     * Each type pairs a drawable resource id for its icon with a color resource id for its map
     * fill.
     */
    public enum Type {
        WORK(R.drawable.ic_place_work, R.color.map_place_work_fill_color),
        HOME(R.drawable.ic_place_home, R.color.map_place_home_fill_color),
        SCHOOL(R.drawable.ic_place_school, R.color.map_place_school_fill_color),
        CUSTOM(R.drawable.ic_place_custom, R.color.map_place_custom_fill_color);


        private final int icon;
        private final int color;

        Type(int icon, int color) {
            this.icon = icon;
            this.color = color;
        }

        public final int getIcon() {
            return icon;
        }

        public final int getColor() {
            return color;
        }
    }

    @PrimaryKey
    private String id;

    private String groupId;

    private String name;

    /**
     * Gson reads and writes these under the JSON keys lat and lon instead of the field names.
     */
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lon")
    private Double longitude;

    private Double radiusMeters;

    private String addressString;

    public Place() {
    }

    @Override
    public Place setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public Place setGroupId(String groupId) {
        realmSet$groupId(groupId);
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public Place setName(String name) {
        realmSet$name(name);
        return this;
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public Place setLatitude(Double latitude) {
        realmSet$latitude(latitude);
        return this;
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public Place setLongitude(Double longitude) {
        realmSet$longitude(longitude);
        return this;
    }

    /**
     * The LatLng's primitive doubles are boxed into the Double fields; a null LatLng throws before
     * either field is written.
     */
    public Place setLatLng(LatLng latLng) {
        setLatitude(latLng.latitude);
        setLongitude(latLng.longitude);
        return this;
    }

    /**
     * Returns null unless both coordinates are set, so one missing half never yields a partial
     * point.
     */
    public LatLng getLatLng() {
        if (realmGet$latitude() != null && realmGet$longitude() != null) {
            return new LatLng(realmGet$latitude(), realmGet$longitude());
        } else {
            return null;
        }
    }

    /**
     * Builds a new unsaved Location with its own random UUID and no accuracy or timestamp. The
     * doubles are narrowed to float, which keeps about seven significant digits, so a latitude of
     * 40.416775 comes back within roughly 0.000002 degrees.
     */
    public Location getLocation() {
        if (realmGet$latitude() != null && realmGet$longitude() != null) {
            return new Location().setLat(realmGet$latitude().floatValue()).setLon(realmGet$longitude().floatValue());
        } else {
            return null;
        }
    }

    public Double getRadiusMeters() {
        return realmGet$radiusMeters();
    }

    public Place setRadiusMeters(Double radiusMeters) {
        realmSet$radiusMeters(radiusMeters);
        return this;
    }

    public String getAddress() {
        return realmGet$addressString();
    }

    public Place setAddress(String address) {
        realmSet$addressString(address);
        return this;
    }

    /**
     * Checks home, then work, then school keywords and returns the first that matches, so a name
     * matching both home and work keywords gets HOME; no match gives CUSTOM. Each check loads its
     * resource array again.
     */
    public Type getPlaceType(Context context) {
        if (containsKeywords(R.array.place_type_home_keywords, context)) {
            return Type.HOME;
        } else if (containsKeywords(R.array.place_type_work_keywords, context)) {
            return Type.WORK;
        } else if (containsKeywords(R.array.place_type_school_keywords, context)) {
            return Type.SCHOOL;
        } else {
            return Type.CUSTOM;
        }
    }

    /**
     * True when the lowercased name contains any entry of the string array as a substring. any
     * stops at the first hit, and blockingGet waits for that single result on the calling thread.
     * Entries are compared as stored, so only lowercase ones can match, and a null name throws.
     */
    private boolean containsKeywords(int keywordsResId, Context context) {
        return Observable.fromArray(context.getResources().getStringArray(keywordsResId))
                .any(keyword -> realmGet$name().toLowerCase().contains(keyword))
                .blockingGet();
    }

    /**
     * getClass() must match exactly, so instances of different runtime classes never compare equal
     * even with identical fields; otherwise every field is compared, with null equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Place place = (Place) o;

        if (realmGet$id() != null ? !realmGet$id().equals(place.realmGet$id()) : place.realmGet$id() != null)
            return false;
        if (realmGet$groupId() != null ? !realmGet$groupId().equals(place.realmGet$groupId()) : place.realmGet$groupId() != null) return false;
        if (realmGet$name() != null ? !realmGet$name().equals(place.realmGet$name()) : place.realmGet$name() != null) return false;
        if (realmGet$latitude() != null ? !realmGet$latitude().equals(place.realmGet$latitude()) : place.realmGet$latitude() != null) return false;
        if (realmGet$longitude() != null ? !realmGet$longitude().equals(place.realmGet$longitude()) : place.realmGet$longitude() != null) return false;
        if (realmGet$radiusMeters() != null ? !realmGet$radiusMeters().equals(place.realmGet$radiusMeters()) : place.realmGet$radiusMeters() != null)
            return false;
        return realmGet$addressString() != null ? realmGet$addressString().equals(place.realmGet$addressString()) : place.realmGet$addressString() == null;
    }

    /**
     * Combines the same seven fields as equals in the same order, each null counting as 0 and the
     * running total multiplied by 31 before each addition, so equal places hash equally.
     */
    @Override
    public int hashCode() {
        int result = realmGet$id() != null ? realmGet$id().hashCode() : 0;
        result = 31 * result + (realmGet$groupId() != null ? realmGet$groupId().hashCode() : 0);
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        result = 31 * result + (realmGet$latitude() != null ? realmGet$latitude().hashCode() : 0);
        result = 31 * result + (realmGet$longitude() != null ? realmGet$longitude().hashCode() : 0);
        result = 31 * result + (realmGet$radiusMeters() != null ? realmGet$radiusMeters().hashCode() : 0);
        result = 31 * result + (realmGet$addressString() != null ? realmGet$addressString().hashCode() : 0);
        return result;
    }

    @Override
    public String realmGet$addressString() {
        return addressString;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Double realmGet$radiusMeters() {
        return radiusMeters;
    }

    @Override
    public void realmSet$addressString(String addressString) {
        this.addressString = addressString;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$radiusMeters(Double radiusMeters) {
        this.radiusMeters = radiusMeters;
    }
}
