/*
 * Splits the dashboard into three roles. The presenter drives the View, which DashboardController
 * implements. The Presenter receives that controller's taps. The Interactor, implemented by
 * DashboardInteractorImpl, supplies the child's name, the pair flag and the category list.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard;

import com.fenlazo.cni.contentfiltering.models.DashboardCategoryInfo;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

import io.reactivex.s;

import java.util.List;

/**
 * Contract of the app controls dashboard of a paired child: the filter categories with what each
 * blocks, and the way to the blocked and trusted websites.
 */
public interface DashboardContract {

    interface View extends BaseView {

        void setChildName(String childName);

        void displayChildName(String childName);

        /**
         * Null clears the list.
         */
        void setAdapterData(List<DashboardCategoryInfo> categoryInfos);

        void showPairSuccess(String childName);

        void showGroupLoadError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Called with the id of the category row that was tapped.
         */
        void selectCategory(String categoryId);

        /**
         * Called when the row leading to the websites is tapped.
         */
        void openFilters();

        /**
         * Opens the removal of the filters from the child's phone.
         */
        void openSettings();

        void refreshChildInfo();

        void showChildName();

        /**
         * Stores a fresh controls record of the child in the current group, then reloads the
         * categories.
         */
        void loadCurrentGroup();
    }

    interface Interactor {

        /**
         * The category the dashboard was opened for, or null.
         */
        String getCategoryName();

        String getChildName();

        /**
         * Whether the pair success has already been shown for this child; the first call for a
         * child answers false and records it as shown.
         */
        boolean isPairSuccessShown();

        /**
         * DashboardInteractorImpl builds a new chain on each call.
         */
        s<List<DashboardCategoryInfo>> getDashboardCategoryInfos();

        /**
         * Changes what getChildName returns only once the lookup's callback has run.
         */
        void refreshChild();
    }
}
