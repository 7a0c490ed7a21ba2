/*
 * Contract between the accessibility pairing screens and their presenter: the presenter asks the
 * view whether it may draw over other apps and tells it whether to show or enable the tip.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.pairphone;

import com.bluelinelabs.conductor.Controller;
import com.c.a.a.d;
import com.c.a.a.e;

/**
 * Screens that send the user to the accessibility settings to pair the phone, with a floating tip
 * when the app may draw over other apps.
 */
public class AccessibilityContract {

    public interface View extends e {
        boolean canDrawOverScreen();

        void showTooltip(boolean shouldShow);

        void setTooltipEnabled(boolean tooltipEnabled);
    }

    public interface Presenter extends d<View> {
        void pair(Controller controller);
    }
}
