/*
 * Keeps the admin's email and timezone as one stored record under a fixed id. The timezone is
 * stored as a string and exposed as a TimeZone.
 */
package com.fenlazo.locator.data.entity;

import io.realm.internal.l;
import io.realm.n;
import io.realm.annotations.PrimaryKey;

import java.util.TimeZone;

public class AdminSettings implements Entity, n {

    // fixed id, so only a single instance is stored
    private static final String ID = "singleton_id";
    @PrimaryKey
    private String id;

    private String email;
    private String timezone;

    /**
     * Returns Entity rather than AdminSettings, so chaining after setId needs a cast.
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

    public String getEmail()
    {
        return realmGet$email();
    }

    public AdminSettings setEmail( String email )
    {
        realmSet$email(email);
        return this;
    }

    /**
     * Converts the stored ID on each call. An ID that TimeZone does not recognise yields GMT, so
     * "Europe/Paris" gives that zone but a misspelt name silently becomes GMT.
     */
    public TimeZone getTimezone()
    {
        return TimeZone.getTimeZone( realmGet$timezone() );
    }

    /**
     * Stores the string unchecked; whether it is valid shows only when getTimezone parses it.
     */
    public AdminSettings setTimezone( String timezone )
    {
        realmSet$timezone(timezone);
        return this;
    }

    public AdminSettings() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id(ID);
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$timezone() {
        return this.timezone;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
}
