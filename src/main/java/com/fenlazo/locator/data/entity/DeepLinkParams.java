/*
 * Stores a set of link parameters as a Realm object whose id defaults to a fixed string: mdn,
 * secret, invite token, device id, user id and a match flag. Each public getter and setter
 * delegates to its realmGet$/realmSet$ pair. The String setters return this for chaining, while
 * setMatchGuaranteed returns nothing.
 */
package com.fenlazo.locator.data.entity;

import io.realm.as;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

public class DeepLinkParams implements Entity, as {

    /**
     * Defaults to "deep_link_params", so every instance left at the default shares one primary key
     * value.
     */
    @PrimaryKey
    private String id;

    private String mdn;
    private String secret;
    private String inviteToken;
    private String deviceId;
    private String userId;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean matchGuaranteed;

    public DeepLinkParams() {
        // Ok() runs only for instances that are also l, and before the default id is applied.
        if (this instanceof l) {
            ((l) this).Ok();
        }
        this.realmSet$id("deep_link_params");
    }

    @Override
    public DeepLinkParams setId(String id) {
        this.realmSet$id(id);
        return this;
    }

    public String getMdn() {
        return realmGet$mdn();
    }

    public DeepLinkParams setMdn(String mdn) {
        this.realmSet$mdn(mdn);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getSecret() {
        return realmGet$secret();
    }

    public DeepLinkParams setSecret(String secret) {
        this.realmSet$secret(secret);
        return this;
    }

    public String getInviteToken() {
        return realmGet$inviteToken();
    }

    public DeepLinkParams setInviteToken(String inviteToken) {
        this.realmSet$inviteToken(inviteToken);
        return this;
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public DeepLinkParams setDeviceId(String deviceId) {
        this.realmSet$deviceId(deviceId);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public DeepLinkParams setUserId(String userId) {
        this.realmSet$userId(userId);
        return this;
    }

    public boolean isMatchGuaranteed() {
        return this.realmGet$matchGuaranteed();
    }

    /**
     * Unlike the other setters, this returns void, so it cannot sit in the middle of a chain of
     * set calls.
     */
    public void setMatchGuaranteed(boolean matchGuaranteed) {
        this.realmSet$matchGuaranteed(matchGuaranteed);
    }

    /**
     * Lists userId, secret, inviteToken, deviceId and matchGuaranteed, and leaves out id and mdn.
     * Each value is read through its realmGet$ accessor, and a null String prints as null.
     */
    @Override
    public String toString() {
        return "DeepLinkParams{" +
                "userId='" + realmGet$userId() + '\'' +
                ", secret='" + realmGet$secret() + '\'' +
                ", inviteToken='" + realmGet$inviteToken() + '\'' +
                ", deviceId='" + realmGet$deviceId() + '\'' +
                ", matchGuaranteed" + realmGet$matchGuaranteed() + '\'' +
                '}';
    }

    /**
     * The backing accessors read and write the fields with no checks, so any value, including
     * null, is stored as given.
     */
    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$inviteToken() {
        return inviteToken;
    }

    @Override
    public boolean realmGet$matchGuaranteed() {
        return matchGuaranteed;
    }

    @Override
    public String realmGet$mdn() {
        return mdn;
    }

    @Override
    public String realmGet$secret() {
        return secret;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$inviteToken(String inviteToken) {
        this.inviteToken = inviteToken;
    }

    @Override
    public void realmSet$matchGuaranteed(boolean matchGuaranteed) {
        this.matchGuaranteed = matchGuaranteed;
    }

    @Override
    public void realmSet$mdn(String mdn) {
        this.mdn = mdn;
    }

    @Override
    public void realmSet$secret(String secret) {
        this.secret = secret;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
