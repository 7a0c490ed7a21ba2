/*
 * Invocation handler that forwards each call to the delegate and returns its result. On failure it
 * logs a warning with the cause's message and rethrows the cause, falling back to the caught
 * exception.
 */
package com.fenlazo.util.proxy;

import com.fenlazo.util.debug.Log;

import java.lang.reflect.Method;

public class LoggingProxy<E> extends TransparentProxy<E> {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // call trace values, before and after invoking
            Object[] beforeValues = {method.getName(), joinArguments(args)};
            Object result = method.invoke(delegate, args);
            Object[] afterValues = {method.getName(), joinArguments(args), result};
            return result;
        } catch (Exception ex) {
            Throwable t = ex.getCause();
            Object msg = "null";

            if (t != null) {
                msg = t.getMessage();
            }
            // If the cause has no message, the cause object itself is logged instead. If there is
            // no cause, the string "null" is logged.
            Log.warn("Caught exception in LoggingProxy: %s", (msg != null) ? msg : t);
            if (t != null) {
                throw t;
            }
            throw ex;
        }
    }

    /**
     * Joins argument strings with ", ", writing null elements as empty strings. For example, {"a",
     * null, 3} gives "a, , 3", and a null array gives "".
     */
    private static String joinArguments(Object[] args) {
        if (args == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length - 1; i++) {
            builder.append((args[i] == null) ? "" : args[i].toString()).append(", ");
        }
        if (args.length > 0) {
            Object lastArg = args[args.length - 1];
            builder.append((lastArg == null) ? "" : lastArg.toString());
        }
        return builder.toString();
    }
}
