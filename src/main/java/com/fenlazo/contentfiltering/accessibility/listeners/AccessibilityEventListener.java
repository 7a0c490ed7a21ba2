package com.fenlazo.contentfiltering.accessibility.listeners;

import com.fenlazo.contentfiltering.accessibility.ContentFilteringService;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;
import com.fenlazo.contentfiltering.model.Event;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Reacts to the window changes the ContentFilteringService sees. The processor holds at most one
 * listener of each class and clears its subscriptions when the service goes.
 */
public abstract class AccessibilityEventListener {

    protected final ContentFilteringService service;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected AccessibilityEventListener(ContentFilteringService service) {
        this.service = service;
    }

    public abstract void onAccessibilityEvent(Event event);

    public void clearDisposables() {
        disposables.clear();
    }

    protected LibraryComponent getComponent() {
        return service.getComponent();
    }
}
