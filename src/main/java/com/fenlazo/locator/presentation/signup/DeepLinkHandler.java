/*
 * Turns a class name from a deep link into a BaseViewController by reflection. It returns null
 * when the class is missing, is not a controller, or cannot be constructed.
 */
package com.fenlazo.locator.presentation.signup;

import android.os.Bundle;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.util.debug.Log;

import java.lang.reflect.Constructor;

public class DeepLinkHandler {

    /**
     * Every exception is logged and yields null, including one from a class that has neither a
     * public no-arg constructor nor a public Bundle constructor. Callers therefore need their own
     * fallback.
     */
    public static BaseViewController createController(String controllerClassName, Bundle extras) {
        BaseViewController controller = null;
        try {
            Class cls = Class.forName(controllerClassName);
            // only controllers may be created from a deep link
            if (!BaseViewController.class.isAssignableFrom(cls)) {
                return null;
            }
            // getConstructors lists only public constructors, so a non-public no-arg constructor
            // does not count.
            Constructor[] constructors = cls.getConstructors();
            Class paramTypes[] = null;
            boolean hasEmptyCtor = false;
            for (Constructor ctor : constructors) {
                paramTypes = ctor.getParameterTypes();
                if (paramTypes.length == 0) {
                    hasEmptyCtor = true;
                    break;
                }
            }

            // prefer a no-arg constructor, else one taking the extras bundle
            if (hasEmptyCtor) {
                controller = (BaseViewController) cls.newInstance();
            } else {
                // Throws NoSuchMethodException when no public Bundle constructor exists, and the
                // catch below turns that into a null result.
                Constructor ctor = cls.getConstructor(Bundle.class);
                controller = (BaseViewController) ctor.newInstance(extras);
            }
        } catch (Exception e) {
            Log.e(e);
        }
        return controller;
    }
}
