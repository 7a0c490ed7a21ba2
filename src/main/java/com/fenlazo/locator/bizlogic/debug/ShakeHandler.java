package com.fenlazo.locator.bizlogic.debug;

/**
 * Handles the shake gesture that opens the debug tools.
 */
public interface ShakeHandler {
}
