package com.fenlazo.util.java;

import java.util.Locale;
import java.util.Properties;

/**
 * Enhanced java.util.Properties to add some more type-specific getters.
 */
public class LLProperties extends Properties {

    /**
     * Create a new instance ...
     */
    public LLProperties() {
        super();
    }

    /**
     * Create a new instance seeded with defaults properties ...
     */
    public LLProperties(Properties pp) {
        super(pp);
    }

    /**
     * Get the boolean value of the property with given key. Values beginning
     * with "t" in any case give true; any other value gives false. Null
     * property values and non-existent properties result in false.
     */
    final public boolean getBoolean(String key) {
        // Falls back to any defaults passed to the constructor.
        String val = super.getProperty(key);
        boolean value = false;
        if (val != null) {
            // Default is false for an anything but T/t.
            val = val.toLowerCase(Locale.US);
            if (val.startsWith("t")) {
                value = true;
            } else if (val.startsWith("f")) {
                value = false;
            }
        }
        return value;
    }
}
