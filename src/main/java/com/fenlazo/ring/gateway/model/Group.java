/*
 * Maps a group's JSON object onto six fields by the names in @SerializedName, with the members
 * held as GroupMember objects and channel data held as a ChannelInfo. Each field has a getter, a
 * plain setter and a fluent setter that returns this, so a group can be built in one chained
 * expression such as new Group().id("g1").addMembersItem(m). Fields stay null when they are absent
 * from the JSON. equals, hashCode and toString all cover the same six fields, so a field added
 * later must be added to all three.
 */
package com.fenlazo.ring.gateway.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson model for a group and its members.
 */
public class Group {
  
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("ownerUserId")
  private String ownerUserId = null;

  /**
   * Kept as the raw string from the JSON; nothing here parses it or checks that it is a valid time
   * zone.
   */
  @SerializedName("timezone")
  private String timezone = null;

  @SerializedName("channelInfo")
  private ChannelInfo channelInfo = null;

  /**
   * Null and an empty list are distinct values: they compare unequal in equals, and they print as
   * "null" versus "[]".
   */
  @SerializedName("members")
  private List<GroupMember> members = null;

  /**
   * Group ID
   **/
  public Group id(String id) {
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
  public Group name(String name) {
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
   * User ID of the owner
   **/
  public Group ownerUserId(String ownerUserId) {
    this.ownerUserId = ownerUserId;
    return this;
  }

  /**
   * Get ownerUserId
   * @return ownerUserId
   **/
  public String getOwnerUserId() {
    return ownerUserId;
  }

  public void setOwnerUserId(String ownerUserId) {
    this.ownerUserId = ownerUserId;
  }

  /**
   * Time zone ID
   **/
  public Group timezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

  /**
   * Get timezone
   * @return timezone
   **/
  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  /**
   * PubNub channels of the group
   **/
  public Group channelInfo(ChannelInfo channelInfo) {
    this.channelInfo = channelInfo;
    return this;
  }

  /**
   * Get channelInfo
   * @return channelInfo
   **/
  public ChannelInfo getChannelInfo() {
    return channelInfo;
  }

  public void setChannelInfo(ChannelInfo channelInfo) {
    this.channelInfo = channelInfo;
  }

  /**
   * Members
   **/
  public Group members(List<GroupMember> members) {
    this.members = members;
    return this;
  }

  public Group addMembersItem(GroupMember membersItem) {
    // Creates the list on the first call, so the first addMembersItem on a new group works; later
    // adds append to the same list, including a list passed in through members or setMembers.
    if (this.members == null) {
      this.members = new ArrayList<GroupMember>();
    }
    this.members.add(membersItem);
    return this;
  }

  /**
   * Get members
   * @return members
   **/
  public List<GroupMember> getMembers() {
    return members;
  }

  public void setMembers(List<GroupMember> members) {
    this.members = members;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means that an instance of a subclass never equals a Group, even when
    // every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Group group = (Group) o;
    // List equality depends on order, so two groups whose members match but appear in a different
    // order compare unequal.
    return Objects.equals(this.id, group.id) &&
        Objects.equals(this.name, group.name) &&
        Objects.equals(this.ownerUserId, group.ownerUserId) &&
        Objects.equals(this.timezone, group.timezone) &&
        Objects.equals(this.channelInfo, group.channelInfo) &&
        Objects.equals(this.members, group.members);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, ownerUserId, timezone, channelInfo, members);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Group {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    ownerUserId: ").append(toIndentedString(ownerUserId)).append("\n");
    sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n");
    // toIndentedString pushes a nested object's own toString lines four spaces deeper, so the
    // ChannelInfo fields sit under this label.
    sb.append("    channelInfo: ").append(toIndentedString(channelInfo)).append("\n");
    sb.append("    members: ").append(toIndentedString(members)).append("\n");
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
