package com.fenlazo.locator.util;

import com.google.gson.Gson;

@SuppressWarnings({"unused"})
public final class JsonUtil {

    // A single shared Gson instance serves every caller, and getGson returns that same object.
    private static final Gson gson = new Gson();

    private JsonUtil() {
        // util
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * This will convert an object to json.
     *
     * @param args any object
     * @return  json representation of object.
     */
    public static String toJson(final Object args) {
        return gson.toJson(args);
    }

}
