package com.fenlazo.contentfiltering.app.dagger;

import dagger.Module;

/**
 * Declares no bindings; the ActivityComponent takes everything from the AppComponent.
 */
@Module
public class ActivityModule {
}
