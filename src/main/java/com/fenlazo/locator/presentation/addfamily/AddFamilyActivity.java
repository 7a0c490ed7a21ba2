/*
 * Activity that hosts the add-family flow. Its first controller is an AddFamilyPermissionView
 * built from the launching intent's extras, and it sets its result to RESULT_OK as soon as it is
 * created.
 */
package com.fenlazo.locator.presentation.addfamily;

import android.os.Bundle;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

/**
 * Activity that shows the add-family flow.
 */
public class AddFamilyActivity extends ConductorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the user makes any choice, so the caller gets RESULT_OK even if the screen
        // closes straight away, unless setResult is called again.
        setResult(RESULT_OK);
    }

    @Override
    public BaseViewController getFirstController() {
        // getExtras() returns null when the intent has no extras; the view's constructor accepts a
        // null bundle.
        return new AddFamilyPermissionView(getIntent().getExtras());
    }

}
