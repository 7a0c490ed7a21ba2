package com.fenlazo.locator.presentation.maintabs.places.addplace;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

/**
 * Activity used to add a place. It hosts {@link AddPlaceView}.
 */
public class AddPlaceActivity extends ConductorActivity {
    @Override
    public BaseViewController getFirstController() {
        return new AddPlaceView(getIntent().getExtras());
    }
}
