/*
 * Keeps the process-wide LibraryComponent in a static field: createLibraryComponent builds it once
 * from an application context and ConfigHolder, and getLibraryComponent returns it afterwards,
 * failing if it has not been created yet.
 */
package com.fenlazo.contentfiltering.dagger;

import android.app.Application;
import android.content.Context;

import com.fenlazo.contentfiltering.ConfigHolder;

import dagger.internal.Preconditions;

public class DaggerWrapper {
    private static LibraryComponent component;

    private DaggerWrapper() {
    }

    public static LibraryComponent createLibraryComponent(Context context, ConfigHolder configHolder) {
        // Checked on every call, even when the component already exists, so a non-Application
        // context is always rejected.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("The context passed to the Content Filtering library is not an application context.");
        }

        // Only the first successful call builds the component; the context and configHolder of
        // later calls are ignored.
        if (component == null) {
            DaggerLibraryComponent.Builder builder = DaggerLibraryComponent.newBuilder();
            builder.libraryModule = Preconditions.checkNotNull(new LibraryModule(context, configHolder));
            if (builder.libraryModule == null) {
                throw new IllegalStateException(LibraryModule.class.getCanonicalName() + " must be set");
            }
            component = new DaggerLibraryComponent(builder);
        }

        return component;
    }

    public static LibraryComponent getLibraryComponent() {
        // Callers that run before createLibraryComponent get an IllegalStateException instead of a
        // null component.
        if (component == null) {
            throw new IllegalStateException("The Content Filtering library hasn't been initialized. " +
                    "Please call ContentFiltering.initialize(Context context) in the application's onCreate().");
        }

        return component;
    }
}
