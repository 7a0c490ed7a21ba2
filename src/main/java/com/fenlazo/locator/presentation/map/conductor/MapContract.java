/*
 * Pairs the map screen's view, which adds enabling or disabling the map and receiving viewport
 * changes, with a presenter bound to that view type.
 */
package com.fenlazo.locator.presentation.map.conductor;

import com.fenlazo.locator.presentation.ui.MovingViewPortBehavior;

public interface MapContract {
    interface View extends BaseMapViewContract.View, MovingViewPortBehavior.ViewPortChangeListener {
        void setMapEnabled(boolean enabled);
    }

    interface Presenter extends BaseMapViewContract.Presenter<View> {

    }
}
