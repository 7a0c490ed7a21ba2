/*
 * Holds a fixed name/value pair of strings whose fields default to empty. The constructor runs
 * each argument through a blank check, so null, empty or whitespace-only input leaves "" in place.
 */
package com.fenlazo.locator.data;

/**
 * Generic pair of name-values representation
 */
public class Pair {

    private String name = "";
    private String value = "";

    public Pair(final String name, final String value) {
        setName(name);
        setValue(value);
    }

    private void setName(final String name) {
        if (isNotBlank(name)) {
            this.name = name;
        }
    }

    private void setValue(final String value) {
        if (isNotBlank(value)) {
            this.value = value;
        }
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    private static boolean isNotBlank(final String s) {
        // Trimming is only used for the test, so "  " counts as blank while " a " is stored
        // untrimmed.
        return s != null && !s.trim().isEmpty();
    }

}
