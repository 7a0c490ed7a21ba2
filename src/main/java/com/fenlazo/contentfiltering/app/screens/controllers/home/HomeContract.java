/*
 * Pairs the home presenter's upgrade check with the view callback that switches between the normal
 * and upgrade layouts.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.home;

import com.c.a.a.d;
import com.c.a.a.e;

public class HomeContract {

    public interface Presenter extends d<View> {
        void checkUpgrade();
    }

    public interface View extends e {
        void setViews(boolean isShowSuggested);
    }
}
