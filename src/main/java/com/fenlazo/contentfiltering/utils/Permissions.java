/*
 * Utility holder with no members; the private constructor blocks instances.
 */
package com.fenlazo.contentfiltering.utils;

public class Permissions {

    private Permissions() {
        // Util class
    }

}
