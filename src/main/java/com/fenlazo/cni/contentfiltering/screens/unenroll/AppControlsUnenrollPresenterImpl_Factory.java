/*
 * Dagger factory for the unenroll presenter that holds one provider per constructor argument. On
 * each get() it builds a new presenter from fresh provider values and runs the members injector on
 * it before returning it. create is a static shortcut to the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.data.manager.ControlsDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsUnenrollPresenterImpl_Factory implements Factory<AppControlsUnenrollPresenterImpl> {
	private final MembersInjector<AppControlsUnenrollPresenterImpl> membersInjector;

	/**
	 * assetIdProvider and displayNameProvider share the type Provider<String>, so only their
	 * position tells them apart. Swapping them would compile and hand the display name to the
	 * presenter as the asset id.
	 */
	private final Provider<String> assetIdProvider;

	private final Provider<String> displayNameProvider;

	private final Provider<UiStateHandler> uiStateHandlerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ControlsDataManager> controlsDataManagerProvider;

  private final Provider<ContentFilteringRouter> contentFilteringRouterProvider;

	/**
	 * Each assert rejects a null provider only when assertions are enabled at run time.
	 */
	public AppControlsUnenrollPresenterImpl_Factory(MembersInjector<AppControlsUnenrollPresenterImpl> membersInjector, Provider<String> assetIdProvider, Provider<String> displayNameProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider, Provider<ContentFilteringRouter> contentFilteringRouterProvider) {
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
		assert controlsDataManagerProvider != null;
		this.controlsDataManagerProvider = controlsDataManagerProvider;
		assert contentFilteringRouterProvider != null;
		this.contentFilteringRouterProvider = contentFilteringRouterProvider;
	}

	@Override
	public final AppControlsUnenrollPresenterImpl get() {
		// Arguments follow the presenter constructor's order exactly: asset id, display name,
		// UiStateHandler, DeviceManager, ControlsDataManager, then ContentFilteringRouter.
		// DeviceManager comes before ControlsDataManager here, unlike the order of field
		// assignments inside the presenter.
		return MembersInjectors.injectMembers(
		membersInjector, new AppControlsUnenrollPresenterImpl(assetIdProvider.get(), displayNameProvider.get(), uiStateHandlerProvider.get(), deviceManagerProvider.get(), controlsDataManagerProvider.get(), contentFilteringRouterProvider.get()));
	}

	/**
	 * Returns the same factory as calling the constructor directly, with the same null checks.
	 */
	public static Factory<AppControlsUnenrollPresenterImpl> create(MembersInjector<AppControlsUnenrollPresenterImpl> membersInjector, Provider<String> assetIdProvider, Provider<String> displayNameProvider, Provider<UiStateHandler> uiStateHandlerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider, Provider<ContentFilteringRouter> contentFilteringRouterProvider) {
		return new AppControlsUnenrollPresenterImpl_Factory(membersInjector, assetIdProvider, displayNameProvider, uiStateHandlerProvider, deviceManagerProvider, controlsDataManagerProvider, contentFilteringRouterProvider);
	}
}
