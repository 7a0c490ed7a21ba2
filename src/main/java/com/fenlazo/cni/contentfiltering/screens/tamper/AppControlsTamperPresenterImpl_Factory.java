/*
 * Builds AppControlsTamperPresenterImpl instances for injection. It holds one Provider for each
 * constructor argument plus a MembersInjector. Each get() call asks every provider for a value,
 * constructs a new presenter and passes it through the members injector before returning it.
 * Nothing is cached, so each call yields a separate presenter.
 */
package com.fenlazo.cni.contentfiltering.screens.tamper;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppControlsTamperPresenterImpl_Factory implements Factory<AppControlsTamperPresenterImpl> {
    private final MembersInjector<AppControlsTamperPresenterImpl> membersInjector;
    private final Provider<String> assetIdProvider;

    private final Provider<String> displayNameProvider;

    private final Provider<UiStateHandler> uiStateHandlerProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<ContentFilteringRouter> routerProvider;

    /**
     * The asserts reject null only when Java assertions are enabled. Otherwise a null argument is
     * stored as is and fails only when get() uses it.
     */
    public AppControlsTamperPresenterImpl_Factory(MembersInjector<AppControlsTamperPresenterImpl> membersInjector, Provider<String> assetIdProvider, Provider<String> displayNameProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ContentFilteringRouter> routerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert assetIdProvider != null;
        this.assetIdProvider = assetIdProvider;
        assert displayNameProvider != null;
        this.displayNameProvider = displayNameProvider;
        assert uiStateHandlerProvider != null;
        this.uiStateHandlerProvider = uiStateHandlerProvider;
        assert deviceManagerProvider != null;
        this.deviceManagerProvider = deviceManagerProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    @Override
    public final AppControlsTamperPresenterImpl get() {
        // Provider order must match the constructor's parameters. The two String providers are
        // assetId and then displayName, and swapping them would still compile but would mix up the
        // values.
        return MembersInjectors.injectMembers(membersInjector, new AppControlsTamperPresenterImpl(assetIdProvider.get(), displayNameProvider.get(), uiStateHandlerProvider.get(), deviceManagerProvider.get(), routerProvider.get()));
    }

    /**
     * A static entry point that only forwards its arguments to the constructor, so the same
     * argument order and null rules apply.
     */
    public static Factory<AppControlsTamperPresenterImpl> create(MembersInjector<AppControlsTamperPresenterImpl> membersInjector, Provider<String> assetIdProvider, Provider<String> displayNameProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ContentFilteringRouter> routerProvider) {
        return new AppControlsTamperPresenterImpl_Factory(membersInjector, assetIdProvider, displayNameProvider, uiStateHandlerProvider, deviceManagerProvider, routerProvider);
    }
}
