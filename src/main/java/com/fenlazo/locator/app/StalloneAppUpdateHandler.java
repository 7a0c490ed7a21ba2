/*
 * Implements UpdateHandler.Callback with an empty body, declaring no members of its own.
 */
package com.fenlazo.locator.app;

import com.fenlazo.locator.util.UpdateHandler;

public class StalloneAppUpdateHandler implements UpdateHandler.Callback {

}
