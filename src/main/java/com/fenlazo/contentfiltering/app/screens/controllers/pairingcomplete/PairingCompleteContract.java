package com.fenlazo.contentfiltering.app.screens.controllers.pairingcomplete;

import com.c.a.a.d;
import com.c.a.a.e;

/**
 * The screen shown once the phone is paired: accessibility, device admin and VPN are all on.
 */
public class PairingCompleteContract {

    public interface View extends e {
    }

    public interface Presenter extends d<View> {
        /**
         * Marks onboarding done; the next routing shows the home screen.
         */
        void completeOnboarding();
    }
}
