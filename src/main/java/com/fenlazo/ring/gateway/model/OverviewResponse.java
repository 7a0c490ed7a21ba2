/*
 * Collects the overview sections (the caller's own profile, group, users, places, last known info,
 * system info and controls settings) into one object that Gson reads from or writes to JSON.
 * Single sections are plain references. The four list sections can be assigned whole or grown one
 * item at a time through the add methods, which create an ArrayList on first use. Getters hand
 * back the stored list itself, so changes a caller makes to it show up in this object and in
 * equals, hashCode and toString.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for the overview; a section not asked for stays null.
 */
public class OverviewResponse {
  
  @SerializedName("me")
  private Me me = null;

  @SerializedName("group")
  private Group group = null;

  /**
   * Stays null until set or read, while an empty JSON array gives an empty list instead; the two
   * are not equal under equals.
   */
  @SerializedName("users")
  private List<User> users = null;

  @SerializedName("places")
  private List<Place> places = null;

  @SerializedName("lastKnowns")
  private List<LastKnownInfo> lastKnowns = null;

  @SerializedName("systemInfo")
  private SystemInfo systemInfo = null;

  @SerializedName("controlsSettingsList")
  private List<ControlsSettings> controlsSettingsList = null;

  /**
   * Profile of the signed-in user
   **/
  public OverviewResponse me(Me me) {
    this.me = me;
    return this;
  }

  /**
   * Get me
   * @return me
   **/
  public Me getMe() {
    return me;
  }

  public void setMe(Me me) {
    this.me = me;
  }

  /**
   * The user's group
   **/
  public OverviewResponse group(Group group) {
    this.group = group;
    return this;
  }

  /**
   * Get group
   * @return group
   **/
  public Group getGroup() {
    return group;
  }

  public void setGroup(Group group) {
    this.group = group;
  }

  /**
   * Users of the group
   **/
  public OverviewResponse users(List<User> users) {
    this.users = users;
    return this;
  }

  /**
   * Creates the list lazily so a first add works on a fresh object. If users(List) or setUsers
   * stored a caller's list, the item goes into that same list, and an unmodifiable one throws
   * UnsupportedOperationException.
   */
  public OverviewResponse addUsersItem(User usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<User>();
    }
    this.users.add(usersItem);
    return this;
  }

  /**
   * Get users
   * @return users
   **/
  public List<User> getUsers() {
    // Returns the live list, not a copy, and it may be null.
    return users;
  }

  public void setUsers(List<User> users) {
    this.users = users;
  }

  /**
   * Places of the group
   **/
  public OverviewResponse places(List<Place> places) {
    this.places = places;
    return this;
  }

  /**
   * Same lazy creation as addUsersItem: calling addPlacesItem(a) and then addPlacesItem(b) on a
   * new object gives [a, b].
   */
  public OverviewResponse addPlacesItem(Place placesItem) {
    if (this.places == null) {
      this.places = new ArrayList<Place>();
    }
    this.places.add(placesItem);
    return this;
  }

  /**
   * Get places
   * @return places
   **/
  public List<Place> getPlaces() {
    return places;
  }

  public void setPlaces(List<Place> places) {
    this.places = places;
  }

  /**
   * Last known info of the group's users
   **/
  public OverviewResponse lastKnowns(List<LastKnownInfo> lastKnowns) {
    this.lastKnowns = lastKnowns;
    return this;
  }

  /**
   * Appends to lastKnowns, creating the list on the first call; duplicates are kept, since a list
   * does not remove them.
   */
  public OverviewResponse addLastKnownsItem(LastKnownInfo lastKnownsItem) {
    if (this.lastKnowns == null) {
      this.lastKnowns = new ArrayList<LastKnownInfo>();
    }
    this.lastKnowns.add(lastKnownsItem);
    return this;
  }

  /**
   * Get lastKnowns
   * @return lastKnowns
   **/
  public List<LastKnownInfo> getLastKnowns() {
    return lastKnowns;
  }

  public void setLastKnowns(List<LastKnownInfo> lastKnowns) {
    this.lastKnowns = lastKnowns;
  }

  /**
   * System info
   **/
  public OverviewResponse systemInfo(SystemInfo systemInfo) {
    this.systemInfo = systemInfo;
    return this;
  }

  /**
   * Get systemInfo
   * @return systemInfo
   **/
  public SystemInfo getSystemInfo() {
    return systemInfo;
  }

  public void setSystemInfo(SystemInfo systemInfo) {
    this.systemInfo = systemInfo;
  }

  /**
   * Controls settings of the group's managed users
   **/
  public OverviewResponse controlsSettingsList(List<ControlsSettings> controlsSettingsList) {
    this.controlsSettingsList = controlsSettingsList;
    return this;
  }

  /**
   * Appends one ControlsSettings, creating the list first when it is null, and returns this for
   * chaining.
   */
  public OverviewResponse addControlsSettingsListItem(ControlsSettings controlsSettingsListItem) {
    if (this.controlsSettingsList == null) {
      this.controlsSettingsList = new ArrayList<ControlsSettings>();
    }
    this.controlsSettingsList.add(controlsSettingsListItem);
    return this;
  }

  /**
   * Get controlsSettingsList
   * @return controlsSettingsList
   **/
  public List<ControlsSettings> getControlsSettingsList() {
    return controlsSettingsList;
  }

  public void setControlsSettingsList(List<ControlsSettings> controlsSettingsList) {
    this.controlsSettingsList = controlsSettingsList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OverviewResponse overviewResponse = (OverviewResponse) o;
    // List fields compare element by element in order, so the same places in a different order
    // make two overviews unequal.
    return Objects.equals(this.me, overviewResponse.me) &&
        Objects.equals(this.group, overviewResponse.group) &&
        Objects.equals(this.users, overviewResponse.users) &&
        Objects.equals(this.places, overviewResponse.places) &&
        Objects.equals(this.lastKnowns, overviewResponse.lastKnowns) &&
        Objects.equals(this.systemInfo, overviewResponse.systemInfo) &&
        Objects.equals(this.controlsSettingsList, overviewResponse.controlsSettingsList);
  }

  @Override
  public int hashCode() {
    // Hashes the live lists, so changing a list after the object is put in a HashSet or used as a
    // HashMap key changes its hash, and the entry can no longer be found.
    return Objects.hash(me, group, users, places, lastKnowns, systemInfo, controlsSettingsList);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class OverviewResponse {\n");
    
    sb.append("    me: ").append(toIndentedString(me)).append("\n");
    sb.append("    group: ").append(toIndentedString(group)).append("\n");
    // A list prints through its own toString, e.g. [a, b], and any newlines inside the items are
    // indented by toIndentedString.
    sb.append("    users: ").append(toIndentedString(users)).append("\n");
    sb.append("    places: ").append(toIndentedString(places)).append("\n");
    sb.append("    lastKnowns: ").append(toIndentedString(lastKnowns)).append("\n");
    sb.append("    systemInfo: ").append(toIndentedString(systemInfo)).append("\n");
    sb.append("    controlsSettingsList: ").append(toIndentedString(controlsSettingsList)).append("\n");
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
