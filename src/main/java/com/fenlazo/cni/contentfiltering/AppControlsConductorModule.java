/*
 * Holds what an AppControlsActivity hands to the dependency graph: the activity, its UI and
 * toolbar state handlers, the Conductor view container and the launch arguments. The fields are
 * final and package-private, so the factories in this package read them directly. Each factory
 * returns one field or one value taken from the arguments.
 */
package com.fenlazo.cni.contentfiltering;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlazo.cni.contentfiltering.models.ToolbarStateHandler;
import com.fenlazo.cni.contentfiltering.models.UiStateHandler;

public class AppControlsConductorModule {

    final Activity activity;
    final Bundle arguments;
    final ViewGroup viewContainer;
    final UiStateHandler uiStateHandler;
    final ToolbarStateHandler toolbarStateHandler;

    public AppControlsConductorModule(Activity activity, UiStateHandler uiStateHandler, ToolbarStateHandler toolbarStateHandler,
                                      ViewGroup viewContainer, Bundle arguments) {
        this.activity = activity;
        this.uiStateHandler = uiStateHandler;
        this.toolbarStateHandler = toolbarStateHandler;
        this.viewContainer = viewContainer;
        this.arguments = arguments;
    }

    public abstract class MvpModule {
    }
}
