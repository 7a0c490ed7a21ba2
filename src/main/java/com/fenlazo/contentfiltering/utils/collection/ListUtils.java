/*
 * Holds no members, and the private constructor blocks creating instances.
 */
package com.fenlazo.contentfiltering.utils.collection;

public class ListUtils {
    private ListUtils() {
    }
}
