/*
 * Activity that hosts the link activation flow and starts it with ChildWithLinkView.
 */
package com.fenlazo.locator.presentation.signup.childwithlink;

import android.content.Intent;

import com.bluelinelabs.conductor.j;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

public class ChildWithLinkActivity extends ConductorActivity {

    @Override
    public BaseViewController getFirstController() {
        return new ChildWithLinkView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link delivered to the already running activity gets a fresh ChildWithLinkView, so
        // activation is attempted again with a new presenter.
        getRouter().d(j.c(getFirstController()));
    }
}
