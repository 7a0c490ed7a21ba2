package com.fenlazo.locator.presentation.base;

import com.c.a.a.d;
import com.c.a.a.e;

public interface ConductorContract {

    /**
     * Base view
     *
     */
    interface View extends e, IActionBar, IProgressIndicator {
        /**
         * Chooses whether cancelling the progress dialog also navigates back.
         */
        void setNavigateBackOnProgressCancel(boolean navigateBackOnProgressCancel);
    }

    /**
     * Base presenter
     *
     */
    interface Presenter<V extends View> extends d<V> {
        /**
         * View is attached
         */
        void onViewAttach();

        /**
         * View is detached
         */
        void onViewDetach();

        /**
         * View destroyed - kill disposables
         */
        void onViewDestroy();
    }

}
