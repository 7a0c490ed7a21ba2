/*
 * Holds the result of an activation request, sign-up data and activation data, under one fixed
 * primary key, plus checks derived from the activation data. Every public getter and setter goes
 * through the realmGet$ and realmSet$ methods rather than the fields. Setters return this for
 * chaining.
 */
package com.fenlazo.locator.data.entity;

import io.realm.f;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

public class ActivateResponse implements Entity, f {

    private SignUpInfo signUpInfo;
    private ActivationInfo activationInfo;

    @PrimaryKey
    private String id;

    @Override
    public ActivateResponse setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public ActivateResponse() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Every instance starts with this same primary key, so at most one stored record can carry
        // it.
        realmSet$id("activate_response_bundle");
    }

    public ActivationInfo getActivationInfo()
    {
        return realmGet$activationInfo();
    }

    public ActivateResponse setActivationInfo( ActivationInfo activationInfo )
    {
        realmSet$activationInfo(activationInfo);
        return this;
    }

    public SignUpInfo getSignUpInfo()
    {
        return realmGet$signUpInfo();
    }

    public ActivateResponse setSignUpInfo( SignUpInfo signUpInfo )
    {
        realmSet$signUpInfo(signUpInfo);
        return this;
    }

    /**
     * True exactly when activation data is absent; sign-up data is not consulted.
     */
    public boolean isSignupNeeded() {
        return (realmGet$activationInfo() == null);
    }

    /**
     * Determine if the user is a paying parent of any group.
     * @return the first group owned by the user, or null if there is none
     */
    public Group isPayingParentOfAnyGroup() {
        // Returns the first group, in list order, whose owner id equals the activation user id.
        // For example, with groups owned by u2 then u1 and user u1, the second group is returned.
        // A null user id matches no group, and missing activation data gives null.
        if (realmGet$activationInfo() != null) {
            //go through the group to determine if the users is a paying parent of any group.  If yes, stop checking
            String userId = realmGet$activationInfo().getUserId();

            for (GroupInfo groupInfo : realmGet$activationInfo().getGroupInfo()) {
                Group group = groupInfo.getGroup();
                if (group.getOwnerUserId().equals(userId)) {
                    return group;
                }
            }
        }

        return null;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public SignUpInfo realmGet$signUpInfo() {
        return this.signUpInfo;
    }

    @Override
    public ActivationInfo realmGet$activationInfo() {
        return this.activationInfo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$signUpInfo(SignUpInfo signUpInfo) {
        this.signUpInfo = signUpInfo;
    }

    @Override
    public void realmSet$activationInfo(ActivationInfo activationInfo) {
        this.activationInfo = activationInfo;
    }
}
