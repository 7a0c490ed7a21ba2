package com.fenlazo.contentfiltering.app.dagger;

import com.fenlazo.contentfiltering.app.screens.debug.DebugActivity;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.AutomaticSetupModule;
import com.fenlazo.contentfiltering.modules.UninstallModule;

/**
 * Graph of a plain (non-Conductor) activity: the app-wide bindings it needs, forwarded from the
 * AppComponent.
 */
@ActivityScope
public interface ActivityComponent {
    AutomaticSetupModule automaticSetupModule();

    UninstallModule uninstallModule();

    DataStore dataStore();

    void inject(DebugActivity debugActivity);
}
