/*
 * Holds one URL fixed at construction and asks the attached view to load it.
 */
package com.fenlazo.locator.presentation.web;

import com.fenlazo.locator.presentation.base.BasePresenter;

class WebDocumentPresenter extends BasePresenter<WebDocumentContract.View> implements WebDocumentContract.Presenter {

    private final String url;

    WebDocumentPresenter(String url) {
        this.url = url;
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // Runs after the base attach step, and the same URL is loaded again on each attach.
        getView().loadUrl(url);
    }
}
