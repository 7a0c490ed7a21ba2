/*
 * Holds the starting search text from the launching intent so the injector can hand it to the
 * presenter.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class SearchAddressModule {
    private final String address;

    public SearchAddressModule(String address) {
        this.address = address;
    }

    @Primitive
    public String getAddress() {
        return address;
    }
}
