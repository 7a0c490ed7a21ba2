package com.fenlazo.util.java;

/**
 * HTTP related functionality.
 */
public class HttpUtil {

}
