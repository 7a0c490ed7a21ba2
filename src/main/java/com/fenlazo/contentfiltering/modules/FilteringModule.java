package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.dagger.DaggerFilteringModuleComponent;
import com.fenlazo.contentfiltering.dagger.FilteringModuleComponent;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;

public abstract class FilteringModule {

    private FilteringModuleComponent moduleComponent;
    private LibraryComponent libraryComponent;

    /**
     * libraryComponent must be set before the builder runs, because getLibraryComponent throws
     * while it is null. Each attach builds a new component and calls onComponentCreated again.
     */
    public final void attach(LibraryComponent libraryComponent) {
        this.libraryComponent = libraryComponent;
        DaggerFilteringModuleComponent.Builder builder = DaggerFilteringModuleComponent.newBuilder();
        builder.libraryComponent = getLibraryComponent();
        this.moduleComponent = builder.build();
        onComponentCreated(moduleComponent);
    }

    /**
     * @return LibraryComponent used for dependency injection within this filtering module.
     * @throws IllegalStateException if accessed before module is attached to the SDK.
     */
    protected LibraryComponent getLibraryComponent() {
        if (libraryComponent == null) {
            throw new IllegalStateException("The module hasn't been attached to the library.");
        }
        return libraryComponent;
    }

    /**
     * Called when the module is attached to the library.
     *
     * @param component module component
     */
    protected abstract void onComponentCreated(FilteringModuleComponent component);

}
