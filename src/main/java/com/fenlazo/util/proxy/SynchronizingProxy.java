/*
 * Invocation handler that forwards each call to the delegate and wraps any returned map, list or
 * set in a Collections synchronized view. Other results pass through unchanged. Failures are
 * logged and the delegate's own exception is rethrown.
 */
package com.fenlazo.util.proxy;

import com.fenlazo.util.debug.Log;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizingProxy<E> extends TransparentProxy<E> {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            Object result = method.invoke(delegate, args);
            // The sorted checks come before Map and Set because every SortedMap is a Map and every
            // SortedSet is a Set. This order keeps the sorted interface on the returned wrapper.
            if (result instanceof SortedMap) {
                return Collections.synchronizedSortedMap((SortedMap<?, ?>) result);
            }
            if (result instanceof Map) {
                return Collections.synchronizedMap((Map<?, ?>) result);
            }
            if (result instanceof List) {
                return Collections.synchronizedList((List<?>) result);
            }
            if (result instanceof SortedSet) {
                return Collections.synchronizedSortedSet((SortedSet<?>) result);
            }
            if (result instanceof Set) {
                return Collections.synchronizedSet((Set<?>) result);
            }
            return result;
        } catch (Exception ex) {
            // For an InvocationTargetException the cause is the delegate's exception, and that
            // cause is what gets thrown.
            Throwable t = ex.getCause();
            Object msg = "null";

            if (t != null) {
                msg = t.getMessage();
            }
            Log.warn("Caught exception in LoggingProxy: %s", (msg != null) ? msg : t);
            if (t != null) {
                throw t;
            }
            throw ex;
        }
    }
}
