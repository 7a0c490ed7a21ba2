// Stand-in for Optimizely's OptlyField: the type of static fields that register live variables.
package com.optimizely.field;

public class OptlyField<T> {
    public final String name;
    public final T defaultValue;

    public OptlyField(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
