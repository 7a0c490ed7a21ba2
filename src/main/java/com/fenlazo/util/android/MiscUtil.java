/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlazo.util.android;

public class MiscUtil {
}
