/*
 * Builds AppControlsTamperController for dependency injection. Each get() takes a presenter and a
 * toolbar handler from their providers and calls the injected constructor. It then runs the
 * members injector on the result. The factory keeps no instance, so every call constructs a new
 * controller. The static create method is equivalent to calling the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsTamperController_Factory
        implements Factory<AppControlsTamperController> {
    private final MembersInjector<AppControlsTamperController> membersInjector;

    /**
     * Read again on every get(), so the presenter each controller receives is whatever this
     * provider returns at that moment.
     */
    private final Provider<AppControlsTamperContract.Presenter> presenterProvider;

    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    public AppControlsTamperController_Factory(
            MembersInjector<AppControlsTamperController> membersInjector,
            Provider<AppControlsTamperContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // These null checks take effect only when Java assertions are enabled; otherwise a null
        // provider fails inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    }

    @Override
    public final AppControlsTamperController get() {
        // Constructor injection happens first and member injection afterwards, on the same new
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AppControlsTamperController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
    }

    /**
     * Static counterpart of the constructor that returns the result typed as the Factory
     * interface.
     */
    public static Factory<AppControlsTamperController> create(
            MembersInjector<AppControlsTamperController> membersInjector,
            Provider<AppControlsTamperContract.Presenter> presenterProvider,
            Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        return new AppControlsTamperController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
    }
}
