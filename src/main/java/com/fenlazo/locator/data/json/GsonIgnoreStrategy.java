/*
 * Excludes from Gson every field carrying GsonIgnore, both when writing and reading, and never
 * excludes a whole class; Json installs it.
 */
package com.fenlazo.locator.data.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class GsonIgnoreStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(GsonIgnore.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
