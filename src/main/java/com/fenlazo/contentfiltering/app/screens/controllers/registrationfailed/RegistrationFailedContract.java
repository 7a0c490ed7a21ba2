/*
 * Declares the view contract for the registration-failed screen, extending e with no added
 * methods.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.registrationfailed;

import com.c.a.a.e;

public class RegistrationFailedContract {

    public interface View extends e {
    }
}
