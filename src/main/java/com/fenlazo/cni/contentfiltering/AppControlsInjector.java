/*
 * Declares the activity-scoped Dagger component for AppControlsActivity. Its Builder sends both
 * seedInstance and injectActivity through one path. That path runs the base injection, then sets
 * an AppControlsConductorModule built from the activity, so the module factories can read its
 * handlers, container and launch extras. Once built, the component hands out the screen views and
 * the toolbar handler directly. It also opens a subcomponent, with its own module, for each of the
 * remaining screens.
 */
package com.fenlazo.cni.contentfiltering;

import android.app.Activity;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.screens.ageloading.AppControlsAgeLoadingContract;
import com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockContract;
import com.fenlazo.cni.contentfiltering.screens.customize.AppControlsCustomizeContract;
import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardContract;
import com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeContract;
import com.fenlazo.cni.contentfiltering.screens.moreinfo.AppControlsMoreInfoContract;
import com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairContract;
import com.fenlazo.cni.contentfiltering.screens.pairing.AppControlsPairingContract;
import com.fenlazo.cni.contentfiltering.screens.reactivate.AppControlsReactivateContract;
import com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupContract;
import com.fenlazo.cni.contentfiltering.screens.tamper.AppControlsTamperContract;
import com.fenlazo.cni.contentfiltering.screens.unenroll.AppControlsUnenrollContract;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AppControlsAddWebsiteContract;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteContract;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesContract;
import com.fenlazo.cni.dependencyinjection.ActivityInjectorBuilder;
import com.fenlazo.cni.dependencyinjection.ActivityScope;

import dagger.android.AndroidInjector;

@ActivityScope
public interface AppControlsInjector extends AndroidInjector<AppControlsActivity> {

    /**
     * Concrete subclasses supply setConductorModule and createInjector; build only forwards to
     * createInjector.
     */
    abstract class Builder extends ActivityInjectorBuilder {

        @Override
        public final void seedInstance(Object instance) {
            // The cast throws ClassCastException for any instance that is not an
            // AppControlsActivity.
            injectAppControlsActivity((AppControlsActivity) instance);
        }

        @Override
        public final void injectActivity(Activity activity){
            injectAppControlsActivity((AppControlsActivity) activity);
        }

        private void injectAppControlsActivity(AppControlsActivity activity) {
            // build has to come after seedInstance or injectActivity, since only this path sets
            // the conductor module.
            super.injectActivity(activity);
            // The activity is passed three times, as the Activity, the UiStateHandler and the
            // ToolbarStateHandler, so it must implement both handler types. viewContainer is read
            // at this moment, so the module gets whatever the view binding has set by now. The
            // intent extras become the module's arguments.
            setConductorModule(new AppControlsConductorModule(activity, activity, activity, activity.viewContainer, activity.getIntent().getExtras()));
        }

        public abstract void setConductorModule(AppControlsConductorModule module);

        public abstract AppControlsInjector createInjector();

        @Override
        public AndroidInjector build() {
            return createInjector();
        }
    }

    DashboardContract.View getDashboardView();
    AppControlsPairingContract.View getPairingView();

    AppControlsEnterAgeContract.View getEnterAgeView();
    AppControlsAgeLoadingContract.View getAgeLoadingView();
    AppControlsAddWebsiteContract.View getAddWebsiteView();
    AppControlsSetupContract.View getSetupView();
    AppControlsTamperContract.View getTamperView();
    AppControlsUnenrollContract.View getUnenrollView();
    ToolbarStateHandler getToolbarStateHandler();

    // Contracts
    AppControlsBlockContract.Subcomponent blockSubcomponent(AppControlsBlockContract.Module module);

    AppControlsCustomizeContract.Subcomponent customizeSubcomponent(AppControlsCustomizeContract.Module module);

    AppControlsMoreInfoContract.Subcomponent moreInfoSubcomponent(AppControlsMoreInfoContract.Module module);

    /**
     * Pairing is the one subcomponent here whose factory takes an IncompleteModule instead of a
     * Module.
     */
    AppControlsPairContract.Subcomponent pairSubcomponent(AppControlsPairContract.IncompleteModule incompleteModule);

    AppControlsListWebsitesContract.Subcomponent listWebsitesSubcomponent(AppControlsListWebsitesContract.Module module);

    AppControlsEnterWebsiteContract.Subcomponent enterWebsiteSubcomponent(AppControlsEnterWebsiteContract.Module module);

    AppControlsReactivateContract.Subcomponent reactivateSubcomponent(AppControlsReactivateContract.Module module);
}
