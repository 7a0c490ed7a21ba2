/*
 * Pairs a view that can load a URL with a presenter bound to that view, both built on the shared
 * conductor contracts.
 */
package com.fenlazo.locator.presentation.web;

import com.fenlazo.locator.presentation.base.ConductorContract;

public interface WebDocumentContract {

    interface View extends ConductorContract.View {

        /**
         * Load the given URL.
         */
        void loadUrl(String url);
    }

    interface Presenter extends ConductorContract.Presenter<View> {
    }
}
