/*
 * Dagger factory for DashboardInteractorImpl that holds one provider per constructor argument. On
 * each get it asks every provider once and passes the values in constructor order to build a new
 * interactor. Nothing is cached here, so each get yields a separate interactor with its own
 * childName.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.fenlazo.cni.contentfiltering.screens.websites.PoliciesInteractor;
import com.fenlazo.cni.retrofit.contentfiltering.CategoryManager;
import com.fenlazo.cni.util.DataStore;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardInteractorImpl_Factory implements Factory<DashboardInteractorImpl> {
    /**
     * The three String providers differ only by position. The constructor's parameters share the
     * same type and qualifier, so swapping two of them would still compile but give the interactor
     * the wrong values.
     */
    private final Provider<String> assetIdProvider;
    private final Provider<String> displayNameProvider;
    /**
     * May yield null, which the interactor's constructor accepts for categoryName.
     */
    private final Provider<String> categoryNameProvider;
    private final Provider<PoliciesInteractor> policiesInteractorProvider;
    private final Provider<CategoryManager> categoryManagerProvider;
    private final Provider<UserFinderService> userFinderServiceProvider;
    private final Provider<DataStore> dataStoreProvider;

    public DashboardInteractorImpl_Factory(Provider<String> assetIdProvider,
            Provider<String> displayNameProvider,
            Provider<String> categoryNameProvider,
            Provider<PoliciesInteractor> policiesInteractorProvider,
            Provider<CategoryManager> categoryManagerProvider,
            Provider<UserFinderService> userFinderServiceProvider,
            Provider<DataStore> dataStoreProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as an
        // exception in get.
        assert assetIdProvider != null;
        this.assetIdProvider = assetIdProvider;
        assert displayNameProvider != null;
        this.displayNameProvider = displayNameProvider;
        assert categoryNameProvider != null;
        this.categoryNameProvider = categoryNameProvider;
        assert policiesInteractorProvider != null;
        this.policiesInteractorProvider = policiesInteractorProvider;
        assert categoryManagerProvider != null;
        this.categoryManagerProvider = categoryManagerProvider;
        assert userFinderServiceProvider != null;
        this.userFinderServiceProvider = userFinderServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DashboardInteractorImpl get() {
        // Argument order must match the interactor's constructor: assetId, displayName,
        // categoryName, then the four services.
        return new DashboardInteractorImpl(assetIdProvider.get(), displayNameProvider.get(),
                categoryNameProvider.get(), policiesInteractorProvider.get(), categoryManagerProvider.get(),
                userFinderServiceProvider.get(), dataStoreProvider.get());
    }

    /**
     * Builds the same factory as the constructor, typed as Factory.
     */
    public static Factory<DashboardInteractorImpl> create(Provider<String> assetIdProvider,
            Provider<String> displayNameProvider,
            Provider<String> categoryNameProvider,
            Provider<PoliciesInteractor> policiesInteractorProvider,
            Provider<CategoryManager> categoryManagerProvider,
            Provider<UserFinderService> userFinderServiceProvider,
            Provider<DataStore> dataStoreProvider) {
        return new DashboardInteractorImpl_Factory(assetIdProvider, displayNameProvider, categoryNameProvider,
                policiesInteractorProvider, categoryManagerProvider, userFinderServiceProvider, dataStoreProvider);
    }
}
