/*
 * Acts as a dynamic-proxy handler that forwards each call on an interface to an implementation
 * class chosen for the running Android API level. On first use it looks for a class named prefix,
 * dot, interface simple name, ImplAPI and a level number, trying the current SDK_INT and then each
 * lower level down to 1, and keeps the first one it can instantiate. Calls then go to that
 * instance by reflection; when none was found or the call fails, a zero-like default for the
 * return type is returned instead.
 */
package com.fenlazo.util.android;

import android.os.Build;

import com.fenlazo.util.debug.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class APIAbstractor<T> implements InvocationHandler {
    private T implInstance = null;
    private Class<T> apiClass;
    private String implPackagePrefix;

    public APIAbstractor(Class<T> apiClass, String implPackagePrefix) {
        this.apiClass = apiClass;
        this.implPackagePrefix = implPackagePrefix;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) {
        // While no implementation has been found the search runs again, so it repeats on each call
        // until one loads.
        if (implInstance == null) {
            final String implClassBase = implPackagePrefix + "." + this.apiClass.getSimpleName() + "ImplAPI";

            // try the implementation for the current API level first, then older ones
            int apiVersion = Build.VERSION.SDK_INT;
            while (apiVersion > 0 && implInstance == null) {
                try {
                    // With prefix com.x, interface Foo and SDK_INT 21, this tries
                    // com.x.FooImplAPI21, then com.x.FooImplAPI20, and so on.
                    final String implClassName = implClassBase + apiVersion;
                    final Class<?> implClass = Class.forName(implClassName);
                    implInstance = (T) implClass.newInstance();
                    Log.info("found impl for %s%d", implClassBase, apiVersion);
                } catch (Throwable e) {
                    // Catching Throwable lets a missing class or a failing constructor fall
                    // through to the next lower level.
                    Log.warnWithThrowable(e, "impl for %s%d not found ", implClassBase, apiVersion);
                }
                apiVersion--;
            }
        }
        if (implInstance != null) {
            try {
                return method.invoke(implInstance, args);
            } catch (IllegalAccessException e) {
                Log.errorWithThrowable(e, "Exception invoking method %s", method);
            } catch (IllegalArgumentException e) {
                Log.errorWithThrowable(e, "Exception invoking method %s", method);
            } catch (InvocationTargetException e) {
                Log.errorWithThrowable(e, "Exception invoking method %s", method);
            }
        } else {
            Log.warn("Could not load impl, dropping invocation");
        }
        // A proxy method with a primitive return type cannot return null without a
        // NullPointerException, so each primitive gets its zero value; void and object types get
        // null.
        final Class<?> returnTypeClass = method.getReturnType();
        if (returnTypeClass.isPrimitive()) {
            final String returnTypeString = returnTypeClass.getCanonicalName();
            if (returnTypeString.equals("byte")) {
                return (byte) 0;
            } else if (returnTypeString.equals("short")) {
                return (short) 0;
            } else if (returnTypeString.equals("int")) {
                return (int) 0;
            } else if (returnTypeString.equals("long")) {
                return (long) 0;
            } else if (returnTypeString.equals("float")) {
                return (float) 0.0;
            } else if (returnTypeString.equals("double")) {
                return (double) 0.0;
            } else if (returnTypeString.equals("char")) {
                return (char) 0;
            } else if (returnTypeString.equals("boolean")) {
                return false;
            }
        }
        // default return value of null
        return null;
    }
}
