/*
 * Supplies the application Context by reading the static accessor on FenlaZoApplication.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;

import com.fenlazo.util.android.FenlaZoApplication;

public class ContextModule {

    static Context provideContext() {
        return FenlaZoApplication.getAppContext();
    }
}
