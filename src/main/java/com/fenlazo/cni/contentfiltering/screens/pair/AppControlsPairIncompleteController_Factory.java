/*
 * Creates AppControlsPairIncompleteController instances for Dagger. get pulls a presenter and a
 * toolbar handler from their providers, passes them to the injecting constructor, then hands the
 * result to the members injector before returning it. Nothing is cached, so each get yields a new
 * controller with freshly provided dependencies.
 */
package com.fenlazo.cni.contentfiltering.screens.pair;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsPairIncompleteController_Factory implements Factory<AppControlsPairIncompleteController> {
    private final MembersInjector<AppControlsPairIncompleteController> membersInjector;
    private final Provider<AppControlsPairContract.Presenter> presenterProvider;
    private final Provider<ToolbarStateHandler> handlerProvider;

    public AppControlsPairIncompleteController_Factory(MembersInjector<AppControlsPairIncompleteController> membersInjector, Provider<AppControlsPairContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> handlerProvider) {
        // Null arguments are rejected here only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final AppControlsPairIncompleteController get() {
        return MembersInjectors.injectMembers(this.membersInjector, new AppControlsPairIncompleteController(this.presenterProvider.get(), this.handlerProvider.get()));
    }

    /**
     * Does the same as the constructor, returning the factory typed as a Factory.
     */
    public static Factory<AppControlsPairIncompleteController> create(MembersInjector<AppControlsPairIncompleteController> membersInjector, Provider<AppControlsPairContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> handlerProvider) {
        return new AppControlsPairIncompleteController_Factory(membersInjector, presenterProvider, handlerProvider);
    }
}
