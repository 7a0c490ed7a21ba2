/*
 * Supplies activity-level navigation through two static factory methods: a Conductor Router
 * attached to the activity's container view, and a RoutingFactory built from the activity's
 * component.
 */
package com.fenlazo.contentfiltering.app.dagger;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.fenlazo.contentfiltering.app.screens.routing.RoutingFactory;

public class ConductorActivityModule {

    @ActivityScope
    static Router createRouter(Activity activity, ViewGroup viewGroup, Bundle savedInstanceState){
        // Conductor restores the router's backstack from savedInstanceState when that bundle is
        // non-null; with null it starts empty.
        return Conductor.attachRouter(activity, viewGroup, savedInstanceState);
    }

    @ActivityScope
    static RoutingFactory createRoutingFactory(ConductorActivityComponent conductorActivityComponent) {
        return RoutingFactory.create(conductorActivityComponent);
    }

}
