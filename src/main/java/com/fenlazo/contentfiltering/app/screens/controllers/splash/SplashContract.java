/*
 * Declares the splash view, which can switch its loading state on or off.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.splash;

import com.c.a.a.e;

/**
 * Splash View Contract
 */
public class SplashContract {
    public interface View extends e {

        void setLoading(boolean loading);
    }
}
