package com.fenlazo.cni.contentfiltering.screens.websites.list;

import com.fenlazo.cni.contentfiltering.models.CustomRestriction;
import com.fenlazo.cni.contentfiltering.screens.websites.WebsitesViewEnum;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

import java.util.List;

import javax.inject.Named;

/**
 * Contract for the screen listing the blocked or trusted websites.
 */
public interface AppControlsListWebsitesContract {
    /**
     * View contract methods
     */
    interface View extends BaseView {
        /**
         * Called after setListViewType; the controller's implementation dereferences the list
         * controller that setListViewType creates.
         */
        void setData(List<CustomRestriction> restrictionList);
        /**
         * The first call also sets up the recycler view, so it must come before any setData call.
         */
        void setListViewType(WebsitesViewEnum viewEnum);
    }

    /**
     * View Subcomponent.
     */
    interface Subcomponent {
        View getView();
    }

    /**
     * Presenter for the view in charge of the business logic
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Called only after the user confirms the removal dialog.
         */
        void removeRestriction(CustomRestriction restriction);

        String getChildName();

        void onAddButtonClick();
    }

    /**
     * Provide concrete implementations for the View and Presenter interfaces
     */
    class Module {
        /**
         * Qualifies the injected value, so this enum binding is kept apart from any other
         * WebsitesViewEnum in the graph.
         */
        @Named("WEBSITES_VIEW_ENUM")
        WebsitesViewEnum viewEnum;

        public Module(WebsitesViewEnum viewEnum) {
            this.viewEnum = viewEnum;
        }

        /**
         * Provide concrete implementation for the {@link Presenter} interface
         */
        static Presenter providePresenter(AppControlsListWebsitesPresenterImpl presenterImpl) {
            return presenterImpl;
        }

        /**
         * Provide concrete implementation for the {@link View} interface
         */
        static View provideView(AppControlsListWebsitesController controller) {
            return controller;
        }
    }
}
