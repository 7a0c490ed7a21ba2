/*
 * Builds PoliciesInteractor instances for Dagger from four providers: the data managers for the
 * current group and controls, the analytics service and the category manager. The static create()
 * only wraps the providers. Nothing is resolved until get() is called, and each get() call asks
 * every provider again, so whether two interactors share a dependency depends on how that provider
 * is scoped.
 */
package com.fenlazo.cni.contentfiltering.screens.websites;

import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.data.manager.ControlsDataManager;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoliciesInteractor_Factory implements Factory<PoliciesInteractor> {
    private final Provider<CurrentGroupDataManager> currentGroupDataManagerProvider;
    private final Provider<ControlsDataManager> controlsDataManagerProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<CategoryManager> categoryManagerProvider;

    public PoliciesInteractor_Factory(Provider<CurrentGroupDataManager> currentGroupDataManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CategoryManager> categoryManagerProvider) {
        // These asserts only run when the JVM has assertions enabled, so a null provider may only
        // fail later, when get() calls it.
        assert currentGroupDataManagerProvider != null;
        this.currentGroupDataManagerProvider = currentGroupDataManagerProvider;
        assert controlsDataManagerProvider != null;
        this.controlsDataManagerProvider = controlsDataManagerProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
    }

    @Override
    public final PoliciesInteractor get() {
        // The arguments go in the constructor's parameter order; a new interactor is built on
        // every call.
        return new PoliciesInteractor(currentGroupDataManagerProvider.get(), controlsDataManagerProvider.get(), analyticsServiceProvider.get(), categoryManagerProvider.get());
    }

    /**
     * Entry point for Dagger's generated wiring; it is the same as calling the constructor
     * directly.
     */
    public static Factory<PoliciesInteractor> create(Provider<CurrentGroupDataManager> currentGroupDataManagerProvider, Provider<ControlsDataManager> controlsDataManagerProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<CategoryManager> categoryManagerProvider) {
        return new PoliciesInteractor_Factory(currentGroupDataManagerProvider, controlsDataManagerProvider, analyticsServiceProvider, categoryManagerProvider);
    }
}
