/*
 * Dagger factory for ContentFilteringRouter: each get() takes a Router and an AppControlsInjector
 * from the stored providers, constructs a new router and passes it through
 * MembersInjectors.injectMembers before returning it.
 */
package com.fenlazo.cni.contentfiltering;

import com.bluelinelabs.conductor.Router;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContentFilteringRouter_Factory implements Factory<ContentFilteringRouter> {
    private final MembersInjector<ContentFilteringRouter> membersInjector;
    private final Provider<Router> routerProvider;
    private final Provider<AppControlsInjector> injectorProvider;

    public ContentFilteringRouter_Factory(MembersInjector<ContentFilteringRouter> membersInjector,
            Provider<Router> routerProvider, Provider<AppControlsInjector> injectorProvider) {
        // Assertions run only when enabled, so otherwise a null provider is stored and fails with
        // NullPointerException at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public final ContentFilteringRouter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ContentFilteringRouter(routerProvider.get(), injectorProvider.get()));
    }

    /**
     * Same argument order as the constructor.
     */
    public static Factory<ContentFilteringRouter> create(
            MembersInjector<ContentFilteringRouter> membersInjector,
            Provider<Router> routerProvider,
            Provider<AppControlsInjector> injectorProvider) {
        return new ContentFilteringRouter_Factory(membersInjector, routerProvider, injectorProvider);
    }
}
