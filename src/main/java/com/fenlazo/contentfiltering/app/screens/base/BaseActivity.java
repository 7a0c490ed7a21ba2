/*
 * Base activity that wraps its base context with CalligraphyContextWrapper and, during onCreate,
 * builds an ActivityComponent on top of the application-wide AppComponent held by
 * CFChildComponentHolder.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.content.Context;
import android.os.Bundle;

import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.dagger.ActivityComponent;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.dagger.DaggerActivityComponent;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends DebuggableActivity {

    private ActivityComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = CFChildComponentHolder.getAppComponent();
        component = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns null if called before onCreate, because the component is only assigned there.
     */
    protected ActivityComponent getComponent() {
        return component;
    }
}
