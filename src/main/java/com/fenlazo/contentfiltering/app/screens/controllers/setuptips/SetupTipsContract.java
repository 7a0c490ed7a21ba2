/*
 * Holds the setup tips view interface, which adds nothing to e.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.setuptips;

import com.c.a.a.e;

public class SetupTipsContract {

    public interface View extends e {

    }
}
