/*
 * Builds AppControlsPresenterImpl objects for Dagger. The constructor or create stores one
 * MembersInjector and eight providers. Every get() call pulls a fresh value from each provider and
 * passes them to the presenter constructor in a fixed order. It then hands the new presenter to
 * MembersInjectors.injectMembers with the stored injector and returns the result. The factory
 * keeps no presenter of its own, so whether two get() calls share anything depends only on what
 * the providers return.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.cni.retrofit.contentfiltering.EnrollmentStateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppControlsPresenterImpl_Factory implements Factory<AppControlsPresenterImpl> {
    private final MembersInjector<AppControlsPresenterImpl> membersInjector;
    /**
     * Both String providers have the same type, so only their position tells them apart:
     * stringProvider1 feeds the presenter's first argument and stringProvider2 its second.
     * Swapping them at a call of the constructor or create still compiles but swaps the values.
     */
    private final Provider<String> stringProvider1;
    private final Provider<String> stringProvider2;
    private final Provider<ContentFilteringRouter> router;
    private final Provider<UiStateHandler> uiStateHandler;
    private final Provider<DeviceManager> deviceManager;
    private final Provider<EnrollmentStateManager> enrollmentStateManager;
    private final Provider<OnboardingHelper> onboardingHelper;
    private final Provider<ToolbarStateHandler> toolbarStateHandler;

    public AppControlsPresenterImpl_Factory(MembersInjector<AppControlsPresenterImpl> membersInjector,
            Provider<String> stringProvider1,
            Provider<String> stringProvider2,
            Provider<ContentFilteringRouter> router,
            Provider<UiStateHandler> uiStateHandler,
            Provider<DeviceManager> deviceManager,
            Provider<EnrollmentStateManager> enrollmentStateManager,
            Provider<OnboardingHelper> onboardingHelper,
            Provider<ToolbarStateHandler> toolbarStateHandler) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // argument is stored as is and fails with a NullPointerException at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert stringProvider1 != null;
        this.stringProvider1 = stringProvider1;
        assert stringProvider2 != null;
        this.stringProvider2 = stringProvider2;
        assert router != null;
        this.router = router;
        assert uiStateHandler != null;
        this.uiStateHandler = uiStateHandler;
        assert deviceManager != null;
        this.deviceManager = deviceManager;
        assert enrollmentStateManager != null;
        this.enrollmentStateManager = enrollmentStateManager;
        assert onboardingHelper != null;
        this.onboardingHelper = onboardingHelper;
        assert toolbarStateHandler != null;
        this.toolbarStateHandler = toolbarStateHandler;
    }

    @Override
    public final AppControlsPresenterImpl get() {
        // Providers are read in the parameter order of the presenter constructor, and member
        // injection runs only after construction, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new AppControlsPresenterImpl(
                        stringProvider1.get(),
                        stringProvider2.get(),
                        router.get(),
                        uiStateHandler.get(),
                        deviceManager.get(),
                        enrollmentStateManager.get(),
                        onboardingHelper.get(),
                        toolbarStateHandler.get()));
    }

    /**
     * Static entry point with the same parameter order as the constructor; it does nothing beyond
     * creating the instance.
     */
    public static Factory<AppControlsPresenterImpl> create(
            MembersInjector<AppControlsPresenterImpl> membersInjector,
            Provider<String> stringProvider1,
            Provider<String> stringProvider2,
            Provider<ContentFilteringRouter> router,
            Provider<UiStateHandler> uiStateHandler,
            Provider<DeviceManager> deviceManager,
            Provider<EnrollmentStateManager> enrollmentStateManager,
            Provider<OnboardingHelper> onboardingHelper,
            Provider<ToolbarStateHandler> toolbarStateHandler) {
        return new AppControlsPresenterImpl_Factory(
                membersInjector, stringProvider1, stringProvider2, router, uiStateHandler, deviceManager, enrollmentStateManager, onboardingHelper, toolbarStateHandler);
    }
}
