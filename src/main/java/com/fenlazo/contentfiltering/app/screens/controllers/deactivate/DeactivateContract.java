/*
 * Pairs the deactivate screen's View, which can show unpaired success, with its Presenter, which
 * starts deactivation and is told when the view detaches.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.deactivate;

import com.c.a.a.d;
import com.c.a.a.e;

public class DeactivateContract {
    public interface View extends e {
            void showUnpairedSuccess();
    }

    public interface Presenter extends d<View> {
        void deactivateApp();

        void onViewDetached();
    }
}
