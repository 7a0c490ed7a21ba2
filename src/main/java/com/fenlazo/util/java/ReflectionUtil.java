/*
 * Declares a public class that has no fields or methods.
 */
package com.fenlazo.util.java;

public class ReflectionUtil {
}
