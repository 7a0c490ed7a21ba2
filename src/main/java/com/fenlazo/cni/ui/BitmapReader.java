/*
 * Non-instantiable holder whose private constructor stops any instance from being created.
 */
package com.fenlazo.cni.ui;

public final class BitmapReader {

    private BitmapReader() { }

}
