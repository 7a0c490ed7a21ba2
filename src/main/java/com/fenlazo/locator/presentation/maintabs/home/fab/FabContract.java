/*
 * Pairs the floating-action-button presenter and view: the presenter receives clicked item ids,
 * and the view can be shown or hidden and reacts to viewport changes.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import com.fenlazo.locator.presentation.base.ConductorContract;
import com.fenlazo.locator.presentation.ui.MovingViewPortBehavior;

public interface FabContract {

    interface Presenter extends ConductorContract.Presenter<View> {

        void onFabClicked(int fabItem);
    }

    interface View extends ConductorContract.View, MovingViewPortBehavior.ViewPortChangeListener {

        void setFabVisible(boolean fabVisible);
    }
}
