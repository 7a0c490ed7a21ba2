/*
 * Builds an AppControlsPairController for Dagger. It takes a presenter and a toolbar handler from
 * their providers, calls the injecting constructor, then runs the members injector on the new
 * instance. Each get call makes a new controller and asks both providers again.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsPairController_Factory implements Factory<AppControlsPairController> {
    private final MembersInjector<AppControlsPairController> membersInjector;
    private final Provider<AppControlsPairContract.Presenter> presenterProvider;
    private final Provider<ToolbarStateHandler> handlerProvider;

    public AppControlsPairController_Factory(MembersInjector<AppControlsPairController> membersInjector, Provider<AppControlsPairContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> handlerProvider) {
        // These null checks run only when assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final AppControlsPairController get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AppControlsPairController(this.presenterProvider.get(), this.handlerProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static Factory<AppControlsPairController> create(MembersInjector<AppControlsPairController> membersInjector, Provider<AppControlsPairContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> handlerProvider) {
        return new AppControlsPairController_Factory(membersInjector, presenterProvider, handlerProvider);
    }
}
