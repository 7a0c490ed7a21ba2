/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.fenlazo.contentfiltering.app.dagger;

import dagger.Module;

@Module
public abstract class ViewModule {
}
