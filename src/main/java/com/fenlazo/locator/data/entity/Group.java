/*
 * Represents a group as a Realm object: id, name, owner user id, timezone, a dg of members and an
 * optional ChannelInfo. The channel accessors hide ChannelInfo: the getters return null when it is
 * absent, and the setters create it on first use. equals and hashCode use the same five fields
 * (id, name, channelInfo, members and ownerUserId), and timezone takes part in neither.
 */
package com.fenlazo.locator.data.entity;

import com.fenlazo.locator.data.json.GsonIgnore;

import io.realm.bq;
import io.realm.dg;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

public class Group implements Entity, bq {

    @PrimaryKey
    private String id;
    private String name;
    /**
     * Non-null right after construction, because the constructor assigns an empty dg. setMembers
     * can still replace it with null, which equals and hashCode tolerate.
     */
    @GsonIgnore
    private dg<GroupMember> members;
    /**
     * Null until a channel setter or setChannelInfo supplies one.
     */
    private ChannelInfo channelInfo;
    private String ownerUserId;
    private String timezone;

    public Group() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Only members is initialised. id, name, owner and timezone stay null until set, and
        // equals and hashCode need id to be set.
        realmSet$members(new dg<GroupMember>());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public Group setId(String id) {
        this.realmSet$id(id);
        return this;
    }

    public String getName() {
        return realmGet$name();
    }

    public Group setName(String name) {
        this.realmSet$name(name);
        return this;
    }

    /**
     * Returns null when no ChannelInfo is attached rather than dereferencing it. getAdminChannel
     * below works the same way.
     */
    public String getManagedChannel() {
        return getChannelInfo() != null ? getChannelInfo().getManagedChannelId() : null;
    }

    public String getAdminChannel() {
        return getChannelInfo() != null ? getChannelInfo().getAdminChannelId() : null;
    }

    /**
     * Creates a ChannelInfo on first use and then stores the id in it. A later setAdminChannel
     * reuses the same object, so both ids end up together.
     */
    public Group setManagedChannel(String managedChannel) {
        if (realmGet$channelInfo() == null) {
            realmSet$channelInfo(new ChannelInfo());
        }

        this.realmGet$channelInfo().setManagedChannelId(managedChannel);
        return this;
    }

    public Group setAdminChannel(String adminChannel) {
        if (realmGet$channelInfo() == null) {
            realmSet$channelInfo(new ChannelInfo());
        }

        this.realmGet$channelInfo().setAdminChannelId(adminChannel);
        return this;
    }

    public ChannelInfo getChannelInfo() {
        return realmGet$channelInfo();
    }

    /**
     * Replaces the whole ChannelInfo, discarding any channel ids set before. Passing null makes
     * both channel getters return null.
     */
    public Group setChannelInfo(ChannelInfo channelInfo) {
        this.realmSet$channelInfo(channelInfo);
        return this;
    }

    public dg<GroupMember> getMembers() {
        return realmGet$members();
    }

    public Group setMembers(dg<GroupMember> members) {
        this.realmSet$members(members);
        return this;
    }

    public String getOwnerUserId() {
        return realmGet$ownerUserId();
    }

    public Group setOwnerUserId(String ownerUserId) {
        this.realmSet$ownerUserId(ownerUserId);
        return this;
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public Group setTimezone(String timezone) {
        this.realmSet$timezone(timezone);
        return this;
    }

    /**
     * id is compared with a direct equals call, so this group's id must be non-null; the other
     * fields are compared null-safely. timezone is not compared, so groups that differ only in
     * timezone are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime classes must match exactly, so a subclass instance never equals a plain
        // Group.
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        if (!realmGet$id().equals(group.realmGet$id())) return false;
        if (realmGet$name() != null ? !realmGet$name().equals(group.realmGet$name()) : group.realmGet$name() != null)
            return false;
        if (realmGet$channelInfo() != null ? !realmGet$channelInfo().equals(group.realmGet$channelInfo()) : group.realmGet$channelInfo() != null)
            return false;
        if (realmGet$members() != null ? !realmGet$members().equals(group.realmGet$members()) : group.realmGet$members() != null)
            return false;
        return realmGet$ownerUserId() != null ? realmGet$ownerUserId().equals(group.realmGet$ownerUserId()) : group.realmGet$ownerUserId() == null;

    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, and id must be non-null.
     * Example: id "a" (hash 97) with name, channelInfo, members and ownerUserId all null steps 97,
     * 3007, 93217, 2889727 and returns 89581537.
     */
    @Override
    public int hashCode() {
        int result = realmGet$id().hashCode();
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        result = 31 * result + (realmGet$channelInfo() != null ? realmGet$channelInfo().hashCode() : 0);
        result = 31 * result + (realmGet$members() != null ? realmGet$members().hashCode() : 0);
        result = 31 * result + (realmGet$ownerUserId() != null ? realmGet$ownerUserId().hashCode() : 0);
        return result;
    }

    @Override
    public ChannelInfo realmGet$channelInfo() {
        return channelInfo;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public dg realmGet$members() {
        return members;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$ownerUserId() {
        return ownerUserId;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    /**
     * Like the other raw setters, this stores the value as given, null included.
     */
    @Override
    public void realmSet$channelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$members(dg members) {
        this.members = members;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$ownerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
}
