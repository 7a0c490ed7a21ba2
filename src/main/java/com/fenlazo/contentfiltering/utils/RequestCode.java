/*
 * Utility holder with no members; the private constructor blocks instances.
 */
package com.fenlazo.contentfiltering.utils;

public class RequestCode {

    private RequestCode() {
        // Util class
    }

}
