/*
 * Base activity for Conductor screens. It wraps the base context with Calligraphy, remembers the
 * state bundle from onCreate and builds its ConductorActivityComponent inside setContentView. The
 * component receives the AppComponent, this activity as both the activity and the
 * ActionBarProvider, and the subclass's SetupStateHandler and view container. getComponent returns
 * null until setContentView has run.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.dagger.ConductorActivityComponent;
import com.fenlazo.contentfiltering.app.dagger.DaggerConductorActivityComponent;
import com.fenlazo.contentfiltering.app.screens.ActionBarProvider;
import com.fenlazo.contentfiltering.app.screens.SetupStateHandler;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class ConductorActivity extends DebuggableActivity implements ActionBarProvider {

    private Bundle savedInstanceState;
    private ConductorActivityComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept only until setContentView consumes it. A subclass must call super.onCreate before
        // setContentView, or the component receives a null bundle.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        AppComponent appComponent = CFChildComponentHolder.getAppComponent();
        component = DaggerConductorActivityComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .actionBarProvider(this)
                .setupStateHandler(getSetupStateHandler())
                .viewContainer(getViewContainer())
                .savedInstanceState(savedInstanceState)
                .build();
        // Cleared after the build, so a later setContentView call passes a null bundle instead of
        // the earlier saved state.
        savedInstanceState = null;
    }

    protected ConductorActivityComponent getComponent() {
        return component;
    }

    public abstract SetupStateHandler getSetupStateHandler();

    public abstract ViewGroup getViewContainer();
}
