package com.fenlazo.cni.contentfiltering.screens.websites.enter;

import com.fenlazo.cni.contentfiltering.models.BlockType;
import com.fenlazo.cni.dependencyinjection.qualifiers.Primitive;
import com.fenlazo.cni.mvp.BasePresenter;
import com.fenlazo.cni.mvp.BaseView;

/**
 * Ties together the presenter, view, subcomponent and module for the screen where a user types a
 * website to add to a list.
 */
public interface AppControlsEnterWebsiteContract {

    /**
     * Presenter Interface. Handle actions from Controller.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Send website to list from Controller to Presenter.
         *
         * @param website website url entered by the user
         */
        void submitWebsite(String website);
    }

    /**
     * Subcomponent that exposes the View.
     */
    interface Subcomponent {
        AppControlsEnterWebsiteContract.View getView();
    }

    /**
     * Module that provides dependencies for the Controller.
     */
    class Module {
        /**
         * The list type this screen adds to, fixed when the module is built; the block type
         * factory rejects it if null.
         */
        @Primitive
        BlockType blockType;

        public Module(BlockType type) {
            this.blockType = type;
        }

        /**
         * Binds the concrete presenter to the Presenter interface, so callers depend only on the
         * contract.
         */
        static Presenter providePresenter(AppControlsEnterWebsitePresenterImpl presenter) {
            return presenter;
        }

        /**
         * The controller is itself the View, so the presenter talks back to the same instance that
         * hosts it.
         */
        static View provideView(AppControlsEnterWebsiteController controller) {
            return controller;
        }
    }

    /**
     * View Interface. Interface implemented by Controller. Methods called by Presenter.
     */
    interface View extends BaseView {

        /**
         * Set the ui title to match the type
         *
         * @param type string resource of the type
         */
        void setTitleType(int type);

        void hideKeyboard();

        /**
         * Shows popup for existing website entry on the provided list
         *
         * @param type    to check
         * @param message to display
         */
        void showExistsOnList(BlockType type, String message);

        /**
         * Website url already exists message to user.
         */
        void showAlreadyExists();
    }
}
