package com.fenlazo.cni.contentfiltering.screens.customize;

import com.fenlazo.cni.contentfiltering.models.CategoryRestrictions;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * Groups the view, presenter and wiring module for the screen that customizes one category's
 * restrictions.
 */
public interface AppControlsCustomizeContract {

    class Module {
        /**
         * Exposed as a String binding; the generated factory rejects a null value, so the module
         * must be built with a non-null id.
         */
        @Primitive
        String categoryId;

        /**
         * Create Module
         *
         * @param categoryId The category to customize
         */
        public Module(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Binds the implementation to the Presenter interface by returning the same instance
         * unchanged.
         */
        static Presenter providePresenter(AppControlsCustomizePresenterImpl presenter) {
            return presenter;
        }

        static View provideView(AppControlsCustomizeController view) {
            return view;
        }

    }

    /**
     * Hands out the view, which in turn holds the presenter bound by this module.
     */
    interface Subcomponent {
        View getView();
    }

    interface View extends BaseView {
        void showRestrictions(boolean enabled, CategoryRestrictions restrictions);

        void setSaveButtonEnabled(boolean enabled);

        void setData(CategoryRestrictions restrictions);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * @param enable   true if category is selected
         */
        void onEnabledToggled(boolean enable);

        /**
         * Applies the restrictions
         *
         * @param restrictionType restrictions for the category
         */
        void applyRestriction(boolean enable, int restrictionType);

        /**
         * Opens the survey about the category's filters.
         *
         * @param enabled    whether the whole category is blocked
         * @param sourcePage the category
         */
        void openSurvey(boolean enabled, String sourcePage);

        /**
         * Called after an item's detail section has been toggled in the view.
         */
        void onItemExpanded(int position);

        void onSaveClicked();

        void onBackClicked();
    }

}
