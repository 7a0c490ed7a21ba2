/*
 * Holds one private static string of digits and letters.
 */
package com.fenlazo.util.java;

public class RandUtils {

    private static String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
}
