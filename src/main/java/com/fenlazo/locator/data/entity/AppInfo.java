/*
 * Holds four configuration strings, named for Cloudinary and PubNub settings and an icon id, under
 * one fixed primary key. Every public getter and setter goes through the realmGet$ and realmSet$
 * methods, and setters return this for chaining.
 */
package com.fenlazo.locator.data.entity;

import io.realm.internal.l;
import io.realm.p;
import io.realm.annotations.PrimaryKey;

public class AppInfo implements Entity, p {

    // fixed id, so only a single instance is stored
    private static final String ID = "singleton";
    @PrimaryKey
    private String id;

    /**
     * Returns Entity rather than AppInfo, so chaining after setId needs a cast, unlike the other
     * setters.
     */
    @Override
    public Entity setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    /**
     * These four start null. The constructor sets only the id, so a fresh instance has no
     * configuration until the setters run.
     */
    private String cloudinaryCloudName;
    private String pubnubPublishKey;
    private String pubnubSubscribeKey;
    private String noCategoryCloudinaryIconId;

    public String getCloudinaryCloudName()
    {
        return realmGet$cloudinaryCloudName();
    }

    public AppInfo setCloudinaryCloudName( String cloudinaryCloudName )
    {
        realmSet$cloudinaryCloudName(cloudinaryCloudName);
        return this;
    }

    public String getPubnubPublishKey()
    {
        return realmGet$pubnubPublishKey();
    }

    public AppInfo setPubnubPublishKey( String pubnubPublishKey )
    {
        realmSet$pubnubPublishKey(pubnubPublishKey);
        return this;
    }

    public String getPubnubSubscribeKey()
    {
        return realmGet$pubnubSubscribeKey();
    }

    public AppInfo setPubnubSubscribeKey( String pubnubSubscribeKey )
    {
        realmSet$pubnubSubscribeKey(pubnubSubscribeKey);
        return this;
    }

    public String getNoCategoryCloudinaryIconId()
    {
        return realmGet$noCategoryCloudinaryIconId();
    }

    /**
     * Like the other setters, stores the value as given, with no null or empty check.
     */
    public AppInfo setNoCategoryCloudinaryIconId( String noCategoryCloudinaryIconId )
    {
        realmSet$noCategoryCloudinaryIconId(noCategoryCloudinaryIconId);
        return this;
    }

    public AppInfo() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Every instance gets the same key, so a newly built AppInfo and the stored one share an
        // id.
        realmSet$id(ID);
    }

    /**
     * The realmGet$ and realmSet$ methods are the only code that touches the fields, so any
     * override of them sees every read and write made through the public accessors.
     */
    @Override
    public String realmGet$cloudinaryCloudName() {
        return this.cloudinaryCloudName;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$noCategoryCloudinaryIconId() {
        return this.noCategoryCloudinaryIconId;
    }

    @Override
    public String realmGet$pubnubPublishKey() {
        return this.pubnubPublishKey;
    }

    @Override
    public String realmGet$pubnubSubscribeKey() {
        return this.pubnubSubscribeKey;
    }

    @Override
    public void realmSet$cloudinaryCloudName(String cloudinaryCloudName) {
        this.cloudinaryCloudName = cloudinaryCloudName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$noCategoryCloudinaryIconId(String noCategoryCloudinaryIconId) {
        this.noCategoryCloudinaryIconId = noCategoryCloudinaryIconId;
    }

    @Override
    public void realmSet$pubnubPublishKey(String pubnubPublishKey) {
        this.pubnubPublishKey = pubnubPublishKey;
    }

    @Override
    public void realmSet$pubnubSubscribeKey(String pubnubSubscribeKey) {
        this.pubnubSubscribeKey = pubnubSubscribeKey;
    }
}
