/*
 * Holds an access and refresh token pair whose primary key is built from both tokens, so a stored
 * record is identified by the exact pair. Only the public token setters keep the id in step;
 * realmSet$ calls change a token without recomputing it.
 */
package com.fenlazo.locator.data.entity;

import io.realm.internal.l;
import io.realm.r;
import io.realm.annotations.PrimaryKey;

public class AuthTokens implements Entity, r {

    // the id is derived from the tokens, so it cannot be set directly
    @Override
    public AuthTokens setId(String id) {
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @PrimaryKey
    private String id;

    private String accessToken;
    private String refreshToken;

    public AuthTokens() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // All three start empty and no id is derived here. A fresh instance therefore has id ""
        // rather than "/" until a token is set.
        realmSet$id("");
        realmSet$accessToken("");
        realmSet$refreshToken("");
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    /**
     * Each token setter rehashes, so setting both tokens in either order ends with the same id.
     */
    public AuthTokens setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
        rehashId();
        return this;
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public AuthTokens setRefreshToken(String refreshToken) {
        realmSet$refreshToken(refreshToken);
        rehashId();
        return this;
    }

    private void rehashId() {
        // Joins the tokens with a slash: after setAccessToken("a") the id is "a/", and after
        // setRefreshToken("r") it becomes "a/r".
        realmSet$id(realmGet$accessToken() + "/" + realmGet$refreshToken());
    }

    @Override
    public String toString() {
        return "AuthTokens {" +
                "\n\taccessToken=" + realmGet$accessToken() +
                "\n\trefreshToken=" + realmGet$refreshToken() +
                "\n}";
    }

    @Override
    public String realmGet$accessToken() {
        return this.accessToken;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$refreshToken() {
        return this.refreshToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
