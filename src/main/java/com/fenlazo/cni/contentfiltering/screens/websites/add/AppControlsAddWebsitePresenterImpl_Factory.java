/*
 * Builds the add-website presenter for Dagger from five providers: an identifier string, the
 * policies interactor, the content-filtering router and the UI and toolbar state handlers. get()
 * calls the constructor with one value from each provider, then runs the members injector on the
 * result. Each get() call builds a new presenter and asks every provider again, so whether the
 * interactor or the handlers are shared depends on how each provider is scoped.
 */
package com.fenlazo.cni.contentfiltering.screens.websites.add;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsAddWebsitePresenterImpl_Factory implements Factory<AppControlsAddWebsitePresenterImpl> {
    private final MembersInjector<AppControlsAddWebsitePresenterImpl> membersInjector;
    /**
     * A plain String binding; which string comes in depends on the module that binds it, not on
     * this factory.
     */
    private final Provider<String> identifierProvider;
    private final Provider<PoliciesInteractor> policiesInteractorProvider;
    private final Provider<ContentFilteringRouter> routerProvider;
    private final Provider<UiStateHandler> uiStateHandlerProvider;
    private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

    public AppControlsAddWebsitePresenterImpl_Factory(MembersInjector<AppControlsAddWebsitePresenterImpl> membersInjector, Provider<String> identifierProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<ContentFilteringRouter> routerProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // These asserts check the providers only when assertions are enabled; with them off, a
        // null provider fails first in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert identifierProvider != null;
        this.identifierProvider = identifierProvider;
        assert policiesInteractorProvider != null;
        this.policiesInteractorProvider = policiesInteractorProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert uiStateHandlerProvider != null;
        this.uiStateHandlerProvider = uiStateHandlerProvider;
        assert toolbarStateHandlerProvider != null;
        this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
    }

    @Override
    public final AppControlsAddWebsitePresenterImpl get() {
        // Constructor order: identifier, interactor, router, UI state handler, toolbar handler.
        // Fields set by the members injector are only filled after this constructor returns.
        return MembersInjectors.injectMembers(membersInjector, new AppControlsAddWebsitePresenterImpl(identifierProvider.get(), policiesInteractorProvider.get(), routerProvider.get(), uiStateHandlerProvider.get(), toolbarStateHandlerProvider.get()));
    }

    public static Factory<AppControlsAddWebsitePresenterImpl> create(MembersInjector<AppControlsAddWebsitePresenterImpl> membersInjector, Provider<String> identifierProvider, Provider<PoliciesInteractor> policiesInteractorProvider, Provider<ContentFilteringRouter> routerProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
        // Static entry point for Dagger's generated code; it only wraps the six arguments and
        // resolves none of them.
        return new AppControlsAddWebsitePresenterImpl_Factory(membersInjector, identifierProvider, policiesInteractorProvider, routerProvider, uiStateHandlerProvider, toolbarStateHandlerProvider);
    }
}
