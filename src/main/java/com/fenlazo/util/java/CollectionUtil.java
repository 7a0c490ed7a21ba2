package com.fenlazo.util.java;

/**
 * Java Collection library support.
 */
public class CollectionUtil {

}
