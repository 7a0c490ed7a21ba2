package com.fenlazo.util.java;

/**
 * Utility functions for comparing objects.
 */
public final class CompareUtil {

}
