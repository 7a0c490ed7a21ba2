package com.fenlazo.locator.presentation.base;

/**
 * UI element that needs ActionBar customization
 *
 */

public interface IActionBar {

    /**
     * @return title
     */
    String getTitle();

    /**
     * @return Subtitle
     */
    String getSubTitle();
}
