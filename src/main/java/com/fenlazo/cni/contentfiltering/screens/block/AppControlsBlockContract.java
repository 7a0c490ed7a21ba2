package com.fenlazo.cni.contentfiltering.screens.block;

import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * MVP contract for App Controls 'Block Category' screen.
 */
public interface AppControlsBlockContract {

    /**
     * MVP View for app controls block screen.
     */
    interface View extends BaseView {

        /**
         * Show the category they are blocking.
         */
        void showCategory(String categoryName, String categoryDescription, String cloudinaryId);

        /**
         * Show the next category in the child's profile.
         */
        void setNextCategoryStep(String categoryName);

        /**
         * Enables or disables the block and customize buttons.
         */
        void setButtonsEnabled(boolean enabled);
    }

    /**
     * MVP Presenter interface for app controls block screen.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Blocks the current category.
         */
        void blockCategory();

        /**
         * Sends request to customize a category.
         */
        void customizeCategory();
    }

    /**
     * Lets a caller reach the View bound in this screen's graph.
     */
    interface Subcomponent {

        View getView();
    }

    /**
     * Supplies the category id and binds the concrete presenter and controller to their contract
     * types.
     */
    class Module {

        @Primitive
        String categoryId;

        /**
         * The id is kept in a field so a factory can hand it out as a qualified String.
         */
        public Module(String categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Exposes the concrete presenter under the Presenter contract type.
         */
        static Presenter providesPresenter(final AppControlsBlockPresenterImpl presenter) {
            return presenter;
        }

        /**
         * Exposes the controller under the View contract type.
         */
        static View providesView(final AppControlsBlockController controller) {
            return controller;
        }
    }
}
