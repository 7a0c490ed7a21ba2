/*
 * Realm record keeping the unlock password's hash, hashing algorithm name and salt, copied from a
 * registration response into one row with a fixed id.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model;

import com.fenlazo.contentfiltering.model.RegistrationResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Unlock password bean that stores the hash, hashing algorithm and salt of the unlock password.
 * The id is always 1.
 *
 */
public class UnlockPassword extends RealmObject {
    /**
     * Both constructors set id to 1 and there is no setter for it, so Realm holds at most one
     * unlock password row.
     */
    @PrimaryKey
    private int id;
    private String hash;
    private String hashingAlgorithm;
    private String salt;

    public UnlockPassword() {
        this.id = 1;
    }

    /**
     * Copies the three values exactly as the response gives them; a null registrationResponse
     * throws NullPointerException.
     */
    public UnlockPassword(RegistrationResponse registrationResponse) {
        this.id = 1;
        this.hash = registrationResponse.getUnlockPasswordHash();
        this.hashingAlgorithm = registrationResponse.getHashingAlgorithm();
        this.salt = registrationResponse.getSalt();
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHashingAlgorithm() {
        return hashingAlgorithm;
    }

    public void setHashingAlgorithm(String hashingAlgorithm) {
        this.hashingAlgorithm = hashingAlgorithm;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    @Override
    public String toString() {
        return "UnlockPassword{" +
                "id=" + id +
                ", hash='" + hash + '\'' +
                ", hashingAlgorithm='" + hashingAlgorithm + '\'' +
                ", salt='" + salt + '\'' +
                '}';
    }
}
