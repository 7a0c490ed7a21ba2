/*
 * Stores a person's profile: id, time zone, email, image id, the phone number in mdn, name and
 * year of birth, plus the deprecated first and last names. getDisplayName uses the name or, when
 * it is empty, a formatted phone number, and compareTo orders users by that display text. equals
 * and hashCode both cover the id and the five fields timeZone, email, iconCloudinaryId, mdn and
 * name, leaving out the deprecated names and yearOfBirth. Accessors pass through
 * realmGet$/realmSet$ pairs, and every setter but setYearOfBirth returns this.
 */
package com.fenlazo.locator.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlazo.locator.util.FinderPhoneNumberUtil;

import io.realm.eq;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.text.Collator;

public class User implements Entity, eq, Comparable<User> {

    @PrimaryKey
    private String id;

    @Deprecated
    private String firstName;

    @Deprecated
    private String lastName;
    private String timeZone;
    private String email;

    /**
     * Gson reads and writes this field under the JSON key "cloudinaryImageId".
     */
    @SerializedName("cloudinaryImageId")
    private String iconCloudinaryId;

    private String mdn;
    private String name;
    private int yearOfBirth;

    public User() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public User setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Deprecated
    public String getFirstName() {
        // Falls back to name when no first name is stored, so callers of the deprecated getter
        // still get a value.
        return realmGet$firstName() != null ? realmGet$firstName() : realmGet$name();
    }

    @Deprecated
    public User setFirstName(String firstName) {
        realmSet$firstName(firstName);
        return this;
    }

    @Deprecated
    public String getLastName() {
        return realmGet$lastName();
    }

    @Deprecated
    public User setLastName(String lastName) {
        realmSet$lastName(lastName);
        return this;
    }

    public String getTimeZone() {
        return realmGet$timeZone();
    }

    public User setTimeZone(String timeZone) {
        realmSet$timeZone(timeZone);
        return this;
    }

    public String getEmail() {
        return realmGet$email();
    }

    public User setEmail(String email) {
        realmSet$email(email);
        return this;
    }

    public String getIconCloudinaryId() {
        return realmGet$iconCloudinaryId();
    }

    public User setIconCloudinaryId(String iconCloudinaryId) {
        realmSet$iconCloudinaryId(iconCloudinaryId);
        return this;
    }

    public String getMdn() {
        return realmGet$mdn();
    }

    public User setMdn(String mdn) {
        realmSet$mdn(mdn);
        return this;
    }

    public String getDisplayName() {
        // An empty or null name falls back to the phone number in mdn, passed through
        // FinderPhoneNumberUtil.formatPhoneNumber.
        return TextUtils.isEmpty(realmGet$name()) ? FinderPhoneNumberUtil.formatPhoneNumber(realmGet$mdn()) : realmGet$name();
    }

    public String getName() {
        return realmGet$name();
    }

    public User setName(String name) {
        realmSet$name(name);
        return this;
    }

    public int getYearOfBirth() {
        return realmGet$yearOfBirth();
    }

    /**
     * Returns void, unlike the other setters, so it cannot be used in a chain.
     */
    public void setYearOfBirth(int yearOfBirth) {
        realmSet$yearOfBirth(yearOfBirth);
    }

    @Override
    public String toString() {
        // Only id, mdn and name are shown; the other fields are left out of the text.
        return "User{" +
                "id='" + realmGet$id() + '\'' +
                ", mdn='" + realmGet$mdn() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        User user = (User) o;

        // This user's id is dereferenced directly, so a null id throws NullPointerException here;
        // every later field is compared null-safely, with null equal only to null.
        if (!realmGet$id().equals(user.realmGet$id())) {
            return false;
        }
        if (realmGet$timeZone() != null ? !realmGet$timeZone().equals(user.realmGet$timeZone()) : user.realmGet$timeZone() != null) {
            return false;
        }
        if (realmGet$email() != null ? !realmGet$email().equals(user.realmGet$email()) : user.realmGet$email() != null) {
            return false;
        }
        if (realmGet$iconCloudinaryId() != null ? !realmGet$iconCloudinaryId().equals(user.realmGet$iconCloudinaryId()) : user.realmGet$iconCloudinaryId() != null) {
            return false;
        }
        if (realmGet$mdn() != null ? !realmGet$mdn().equals(user.realmGet$mdn()) : user.realmGet$mdn() != null) {
            return false;
        }
        return realmGet$name() != null ? realmGet$name().equals(user.realmGet$name()) : user.realmGet$name() == null;

    }

    @Override
    public int hashCode() {
        int result = realmGet$id().hashCode();
        // Each step multiplies by 31 plus the field's hash instead of multiplying then adding; a
        // null field contributes a factor of 31, so an id hash h with a null name gives h times
        // 31, and overflow wraps silently.
        result = result * (31 + (realmGet$name() != null ? realmGet$name().hashCode() : 0));
        result = result * (31 + (realmGet$timeZone() != null ? realmGet$timeZone().hashCode() : 0));
        result = result * (31 + (realmGet$email() != null ? realmGet$email().hashCode() : 0));
        result = result * (31 + (realmGet$iconCloudinaryId() != null ? realmGet$iconCloudinaryId().hashCode() : 0));
        result = result * (31 + (realmGet$mdn() != null ? realmGet$mdn().hashCode() : 0));
        return result;
    }

    @Override
    public int compareTo(User user) {
        // Collator.getInstance() uses the default locale, so names are ordered by that language's
        // rules rather than by raw character codes.
        return Collator.getInstance().compare(getDisplayName(), user.getDisplayName());
    }

    public String realmGet$email() {
        return this.email;
    }

    public String realmGet$firstName() {
        return this.firstName;
    }

    public String realmGet$iconCloudinaryId() {
        return this.iconCloudinaryId;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$lastName() {
        return this.lastName;
    }

    public String realmGet$mdn() {
        return this.mdn;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$timeZone() {
        return this.timeZone;
    }

    public int realmGet$yearOfBirth() {
        return this.yearOfBirth;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public void realmSet$firstName(String value) {
        this.firstName = value;
    }

    public void realmSet$iconCloudinaryId(String value) {
        this.iconCloudinaryId = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$lastName(String value) {
        this.lastName = value;
    }

    public void realmSet$mdn(String value) {
        this.mdn = value;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public void realmSet$timeZone(String value) {
        this.timeZone = value;
    }

    public void realmSet$yearOfBirth(int value) {
        this.yearOfBirth = value;
    }
}
