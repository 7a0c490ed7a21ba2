/*
 * Dagger factory that builds the unenroll controller. get() asks both providers for fresh values
 * and passes them to the injecting constructor. It then runs the members injector on the new
 * instance before returning it, and create is a static shortcut to the constructor.
 */
package com.fenlazo.cni.contentfiltering.screens.unenroll;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsUnenrollController_Factory implements Factory<AppControlsUnenrollController> {
	private final MembersInjector<AppControlsUnenrollController> membersInjector;

	private final Provider<AppControlsUnenrollContract.Presenter> presenterProvider;

	private final Provider<ToolbarStateHandler> toolbarStateHandlerProvider;

	/**
	 * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
	 * a null only shows up later in get().
	 */
	public AppControlsUnenrollController_Factory(MembersInjector<AppControlsUnenrollController> membersInjector, Provider<AppControlsUnenrollContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert toolbarStateHandlerProvider != null;
		this.toolbarStateHandlerProvider = toolbarStateHandlerProvider;
	}

	@Override
	public final AppControlsUnenrollController get() {
		// A new controller is built on every call, so no instance is shared between callers.
		return MembersInjectors.injectMembers(
		membersInjector, new AppControlsUnenrollController(presenterProvider.get(), toolbarStateHandlerProvider.get()));
	}

	public static Factory<AppControlsUnenrollController> create(MembersInjector<AppControlsUnenrollController> membersInjector, Provider<AppControlsUnenrollContract.Presenter> presenterProvider, Provider<ToolbarStateHandler> toolbarStateHandlerProvider) {
		return new AppControlsUnenrollController_Factory(membersInjector, presenterProvider, toolbarStateHandlerProvider);
	}
}
