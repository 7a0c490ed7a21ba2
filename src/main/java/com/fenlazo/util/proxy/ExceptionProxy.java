/*
 * Invocation handler that, with a given probability, throws one of the exceptions the called
 * method declares instead of calling the delegate, and shows a toast naming it. Calls that are not
 * chosen, or methods that declare no exceptions, go through to the delegate.
 */
package com.fenlazo.util.proxy;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.android.Toaster;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

public class ExceptionProxy<E> extends TransparentProxy<E> {
    protected Random random = new Random();
    protected float probability;

    public ExceptionProxy(float probability) {
        this.probability = probability;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // nextFloat is in [0, 1). A probability of 0.25 fires on about one call in four, 0 never
        // fires, and 1 or more fires on every call.
        boolean throwException = (random.nextFloat() < probability);
        if (throwException) {
            if( ((method.getExceptionTypes() != null) &&
                 (method.getExceptionTypes().length != 0)) ) {
                Throwable t = null;
                Class[] declaredExceptions = method.getExceptionTypes();
                if ((declaredExceptions != null) && (declaredExceptions.length != 0)) {
                    // Picks one declared type at random and creates it through its no-argument
                    // constructor, so the thrown exception has no message.
                    t = (Throwable) declaredExceptions[random.nextInt(declaredExceptions.length)].newInstance();
                    Toaster.showText(FenlaZoApplication.getAppContext(), "throwing exception: " + 
                                                t.getClass().getName() + ": " + t.getMessage());
                }
                if (t != null) {
                    throw t;
                }
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Rethrows the delegate's exception itself instead of the InvocationTargetException
            // wrapper.
            throw e.getCause();
        }
    }
}
