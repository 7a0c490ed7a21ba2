/*
 * Wraps a single int so it can be kept in a realm list, and lets Gson turn each wrapper into a
 * bare JSON primitive and back instead of an object. Every read and write of the number goes
 * through realmGet$value and realmSet$value. equals and hashCode depend only on that int, so two
 * wrappers holding the same number count as the same list element. register has to be called on a
 * GsonBuilder before its Gson instance is built for the two adapters to take effect.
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

import io.realm.df;
import io.realm.dk;
import io.realm.internal.l;

import java.lang.reflect.Type;

/**
 * Simple wrapper class for storing an integer inside a realm list.
 */
public class RealmInteger extends dk implements df {

    private int value;

    public RealmInteger(int value) {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        setValue(value);
    }

    public RealmInteger() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
    }

    public RealmInteger setValue(int value) {
        realmSet$value(value);
        return this;
    }

    public int getValue() {
        return realmGet$value();
    }

    @Override
    public String toString() {
        // Concatenating with "" gives the int's decimal text, e.g. 7 becomes "7", which the
        // serializer below writes out.
        return "" + realmGet$value();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RealmInteger that = (RealmInteger) o;

        // Only the stored number is compared, so new RealmInteger(3) equals any other wrapper
        // holding 3.
        return realmGet$value() == that.realmGet$value();

    }

    @Override
    public int hashCode() {
        // Returning the int itself keeps the hash consistent with equals.
        return realmGet$value();
    }

    @Override
    public int realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }

    public static void register(GsonBuilder builder) {
        builder.registerTypeAdapter(RealmInteger.class, new GsonSerializer());
        builder.registerTypeAdapter(RealmInteger.class, new GsonDeserializer());
    }

    public static class GsonSerializer implements JsonSerializer<RealmInteger> {
        @Override
        public JsonElement serialize(RealmInteger src, Type typeOfSrc, JsonSerializationContext context) {
            // The number is written as a JSON string, e.g. 7 becomes "7"; the deserializer's
            // getAsInt reads back both "7" and 7.
            return new JsonPrimitive(src.toString());
        }
    }

    public static class GsonDeserializer implements JsonDeserializer<RealmInteger> {
        @Override
        public RealmInteger deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Arrays and objects give null rather than an error, while a primitive that is not an
            // integer, such as "abc", makes getAsInt throw NumberFormatException.
            if (!json.isJsonPrimitive()) {
                return null;
            }

            return new RealmInteger(json.getAsInt());
        }
    }
}
