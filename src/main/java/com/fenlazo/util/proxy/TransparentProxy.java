/*
 * Base invocation handler holding the delegate that subclasses forward reflective calls to;
 * setDelegate must precede use.
 */
package com.fenlazo.util.proxy;

import java.lang.reflect.InvocationHandler;

public abstract class TransparentProxy<E> implements InvocationHandler {
    protected E delegate;

    public void setDelegate(E delegate) {
        this.delegate = delegate;
    }
}
