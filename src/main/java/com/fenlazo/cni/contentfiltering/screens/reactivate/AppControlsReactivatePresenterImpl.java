/*
 * Presenter for the screen. onExit asks the router for the start screen, and onMoreInfoClicked
 * sends the stored display name and platform to the attached view. Both values are fixed when the
 * presenter is constructed.
 */
package com.fenlazo.cni.contentfiltering.screens.reactivate;

import com.fenlazo.cni.contentfiltering.ContentFilteringRouter;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenterImpl;
import com.fenlazo.ring.gateway.model.Platform;

import javax.inject.Inject;
import javax.inject.Named;

public class AppControlsReactivatePresenterImpl extends BasePresenterImpl<AppControlsReactivateContract.View>
        implements AppControlsReactivateContract.Presenter {

    /**
     * Injected under the Primitive qualifier and passed to the view as the child's name.
     */
    private final String displayName;
    private final Platform platform;
    private final ContentFilteringRouter router;

    @Inject
    public AppControlsReactivatePresenterImpl(@Primitive String displayName, @Named("PLATFORM") Platform platform,
            ContentFilteringRouter router) {
        this.displayName = displayName;
        this.platform = platform;
        this.router = router;
    }

    @Override
    public final void onExit() {
        router.showStartScreen();
    }

    @Override
    public final void onMoreInfoClicked() {
        // Relies on a view being attached when the click arrives, since the result of getView() is
        // used without a check.
        getView().showMoreInfo(displayName, platform);
    }
}
