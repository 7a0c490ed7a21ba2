/*
 * Realm record holding one blocked app's package name. No field is a primary key, so nothing stops
 * duplicate rows.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model;

import io.realm.RealmObject;

/**
 * This class contains a blocked package information.
 */
public class BlockedPackage extends RealmObject {

    private String packageName;

    /**
     * Realm needs this public no-argument constructor so it can create instances itself.
     */
    public BlockedPackage()
    { }

    public BlockedPackage(String packageName)
    {
        this.packageName = packageName;
    }

    public String getPackageName()
    {
        return this.packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "BlockedPackage{" +
                "packageName='" + packageName + '\'' +
                '}';
    }
}
