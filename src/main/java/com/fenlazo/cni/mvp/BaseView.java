/*
 * Marker view type extending e; it adds no members of its own.
 */
package com.fenlazo.cni.mvp;

import com.c.a.a.e;

public interface BaseView extends e {

}
