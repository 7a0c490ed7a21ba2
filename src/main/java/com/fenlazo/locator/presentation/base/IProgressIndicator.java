package com.fenlazo.locator.presentation.base;

/**
 * Progress indicator
 *
 */

public interface IProgressIndicator {

    /**
     * Show progress
     * @param message message
     */
    void showProgress(String progressTag, String message);

    /**
     * Hide the progress
     */
    void hideProgress(String progressTag);
}
