/*
 * Abstract presenter combining RxPresenterImpl's lifecycle helpers with interface d.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import com.c.a.a.d;
import com.c.a.a.e;

public abstract class BasePresenterImpl<V extends e> extends RxPresenterImpl<V> implements d<V> {
}
