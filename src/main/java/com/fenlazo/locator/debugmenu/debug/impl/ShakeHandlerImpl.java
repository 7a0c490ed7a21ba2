/*
 * Empty ShakeHandler implementation with an injectable no-argument constructor, so dependency
 * injection can supply it where a ShakeHandler is needed.
 */
package com.fenlazo.locator.debugmenu.debug.impl;

import com.fenlazo.locator.bizlogic.debug.ShakeHandler;

import javax.inject.Inject;

public class ShakeHandlerImpl implements ShakeHandler {

    @Inject
    public ShakeHandlerImpl() {
    }
}
