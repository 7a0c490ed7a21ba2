/*
 * Wraps a single String so it can be stored in a realm list, and lets Gson convert each wrapper to
 * and from a bare JSON primitive. All reads and writes go through realmGet$value and
 * realmSet$value. equals and hashCode depend only on that string, so wrappers with equal text
 * count as the same list element. register must run on a GsonBuilder before its Gson is built for
 * the adapters to apply.
 */
package com.fenlazo.locator.data.entity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.dk;
import io.realm.dr;
import io.realm.internal.l;

import java.lang.reflect.Type;

public class RealmString extends dk implements dr {

    private String value;

    public RealmString(String value) {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        setValue(value);
    }

    public RealmString() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
    }

    public String getValue() {
        return realmGet$value();
    }

    public RealmString setValue(String value) {
        realmSet$value(value);
        return this;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged, which may be null; the serializer uses this as the
        // JSON value.
        return realmGet$value();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RealmString that = (RealmString) o;

        // Null-safe comparison: two wrappers whose values are both null are equal, and a null
        // value never equals a non-null one.
        return realmGet$value() != null ? realmGet$value().equals(that.realmGet$value()) : that.realmGet$value() == null;

    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching the equals rule that null equals only null.
        return realmGet$value() != null ? realmGet$value().hashCode() : 0;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    public static void register(GsonBuilder builder) {
        builder.registerTypeAdapter(RealmString.class, new GsonSerializer());
        builder.registerTypeAdapter(RealmString.class, new GsonDeserializer());
    }

    public static class GsonSerializer implements JsonSerializer<RealmString> {
        @Override
        public JsonElement serialize(RealmString src, Type typeOfSrc, JsonSerializationContext context) {
            // The JSON form is the plain text, e.g. "abc", not an object with a value field.
            return new JsonPrimitive(src.toString());
        }
    }

    public static class GsonDeserializer implements JsonDeserializer<RealmString> {

        @Override
        public RealmString deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Arrays and objects give null; a number primitive is accepted too, with getAsString
            // returning its text, e.g. 5 becomes "5".
            if (!json.isJsonPrimitive()) {
                return null;
            }

            return new RealmString(json.getAsString());
        }
    }
}
