/*
 * Wraps a UiStateHandler as an ae, so the presenter can pass the loading transformation into its
 * enrollment-state chain in onViewStart.
 */
package com.fenlazo.cni.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.UiStateHandler;

import io.reactivex.ad;
import io.reactivex.ae;
import io.reactivex.z;

/**
 * Applies the loading transformation of the given {@link UiStateHandler}.
 */
final class AppControlsPresenterImpl$$Lambda$0 implements ae {
    private final UiStateHandler uiStateHandler;

    private AppControlsPresenterImpl$$Lambda$0(UiStateHandler uiStateHandler) {
        this.uiStateHandler = uiStateHandler;
    }

    static ae create(UiStateHandler uiStateHandler) {
        return new AppControlsPresenterImpl$$Lambda$0(uiStateHandler);
    }

    @Override
    public final ad a(z upstream) {
        // Nothing is added here: the upstream z goes straight to composeLoading and that result is
        // returned.
        return uiStateHandler.composeLoading(upstream);
    }
}
