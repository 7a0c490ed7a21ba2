/*
 * Hosts the address search screen, starting it with a SearchAddressView built from the launching
 * intent's extras, which must be present.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;

public class SearchAddressActivity extends ConductorActivity {

    @Override
    public BaseViewController getFirstController() {
        return new SearchAddressView(getIntent().getExtras());
    }
}
