/*
 * Connects the floating action menu to the EventBus. RequestFabVisibilityEvent values show or hide
 * the view, and clicks are posted to the default bus as OnFabClickEvent carrying the item id.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import com.fenlazo.locator.events.OnFabClickEvent;
import com.fenlazo.locator.events.RequestFabVisibilityEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class FabPresenter extends BasePresenter<FabContract.View> implements FabContract.Presenter {

    @Inject
    public FabPresenter() {
    }

    @Override
    public boolean isUsingEvents() {
        return true;
    }

    /**
     * Called by EventBus on the main thread. Any value other than VISIBLE hides the menu, and the
     * call throws if no view is attached when the event arrives.
     */
    public void onEventMainThread(RequestFabVisibilityEvent event) {
        getView().setFabVisible(event == RequestFabVisibilityEvent.VISIBLE);
    }

    @Override
    public final void onFabClicked(int itemId) {
        EventBus.getDefault().post(new OnFabClickEvent(itemId));
    }
}
