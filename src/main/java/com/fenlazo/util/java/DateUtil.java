package com.fenlazo.util.java;

/**
 * Date utilities.
 */
public class DateUtil {
}
