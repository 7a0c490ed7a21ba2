/*
 * Lets screens reach the host's support action bar and its title view without knowing the host
 * type.
 */
package com.fenlazo.contentfiltering.app.screens;

import android.support.v7.app.ActionBar;
import android.widget.TextView;

public interface ActionBarProvider {

    TextView getActionBarTitle();

    ActionBar getSupportActionBar();

}
