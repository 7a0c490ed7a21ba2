/*
 * Declares an abstract holder class with one empty nested abstract class, HTC.
 */
package com.fenlazo.util.android;

public abstract class Constants {
    public static abstract class HTC {
    }
}
