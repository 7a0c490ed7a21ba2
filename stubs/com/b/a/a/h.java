// Stand-in for rx-preferences2's Preference (obfuscated name com.b.a.a.h): one SharedPreferences key with its default.
package com.b.a.a;

public interface h<T> {
    /** The stored value, or the default when the key is not set. */
    T get();

    void set(T value);
}
