/*
 * Presenter for the home screen: checkUpgrade reads the show-suggested flag from FirebaseUtils and
 * passes it straight to the view's setViews, which picks the upgrade or normal layout. Its four
 * collaborators are injected into fields after construction.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import com.fenlazo.contentfiltering.app.manager.DeviceManager;
import com.fenlazo.contentfiltering.app.manager.PersistenceManager;
import com.fenlazo.contentfiltering.app.screens.base.BasePresenterImpl;
import com.fenlazo.contentfiltering.app.utils.FirebaseUtils;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.modules.UninstallModule;

import javax.inject.Inject;

public class HomePresenterImpl extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    protected DataStore dataStore;

    @Inject
    protected UninstallModule uninstallModule;

    @Inject
    protected DeviceManager deviceManager;

    @Inject
    protected PersistenceManager persistenceManager;

    @Inject
    public HomePresenterImpl() {
    }

    @Override
    public void checkUpgrade() {
        // Called from HomeController.onAttach, so a view is attached when this runs.
        getView().setViews(FirebaseUtils.isShowSuggested());
    }
}
