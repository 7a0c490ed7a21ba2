package com.fenlazo.locator.presentation.util;

public final class NameUtil {

    private NameUtil() {
        // NOOP
    }

    /**
     * @param name string to get the Initial of
     * @return the first character of the name
     */
    public static String getInitial(String name) {
        // Returns the first non-whitespace character. A null, empty or blank name throws.
        return "" + name.trim().charAt(0);
    }
}
