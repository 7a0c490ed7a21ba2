/*
 * Keeps one AppComponent in a static field. getAppComponent returns null until setAppComponent
 * runs, as CFChildHackApplication.init does.
 */
package com.fenlazo.contentfiltering.app.application;

import com.fenlazo.contentfiltering.app.dagger.AppComponent;

public final class CFChildComponentHolder {
    private static AppComponent appComponent;

    private CFChildComponentHolder() {
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void setAppComponent(AppComponent appComponent) {
        CFChildComponentHolder.appComponent = appComponent;
    }
}
