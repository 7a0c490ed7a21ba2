package com.fenlazo.cni.contentfiltering.screens.websites.add;

import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

import java.util.List;

/**
 * Pairs the view and presenter for the add website screen; the view takes the list and reports
 * clicks back.
 */
public interface AppControlsAddWebsiteContract {
    interface View extends BaseView {

        /**
         * Adds data to the adapter
         */
        void setData(List<AddWebsiteModel> data);
    }

    /**
     * The presenter is bound to the View type above through BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Handles a click event for an item on the list
         * @param websiteType The website type associated with the item that was clicked
         */
        void onWebsiteTypeSelected(AddWebsiteModel.Type websiteType);
    }
}
