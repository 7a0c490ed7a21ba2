/*
 * Holds one Gson, built once at class load with GsonIgnore exclusion plus the Date and RealmString
 * adapters. getInstance and getGson always hand out that same object.
 */
package com.fenlazo.locator.data.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenlazo.locator.data.entity.RealmString;

public class Json {
    private Gson gson;

    private static final Json instance = new Json();
    public static Json getInstance() {
        return instance;
    }

    private Json() {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setExclusionStrategies(new GsonIgnoreStrategy());

        DateType.register(gsonBuilder);
        RealmString.register(gsonBuilder);

        gson = gsonBuilder.create();
    }

    public Gson getGson() {
        return gson;
    }
}
