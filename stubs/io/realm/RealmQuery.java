// Stand-in for Realm's RealmQuery, written from the app's calls; the query itself is its obfuscated name io.realm.dn.
package io.realm;

import java.util.Date;

public class RealmQuery<E> extends dn<E> {

    RealmQuery(da realm, Class<E> clazz) {
        super(realm, clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        aC(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        equalNumber(fieldName, value, true);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, byte[] value) {
        equalObject(fieldName, value, byte[].class);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        equalNumber(fieldName, value, true);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        equalNumber(fieldName, value, true);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        equalNumber(fieldName, value, true);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        equalNumber(fieldName, value, false, double.class, Double.class);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        equalNumber(fieldName, value, false, float.class, Float.class);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        equalObject(fieldName, value, boolean.class, Boolean.class);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        equalObject(fieldName, value, Date.class);
        return this;
    }
}
