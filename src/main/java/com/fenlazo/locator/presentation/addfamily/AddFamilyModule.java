/*
 * Holds the source string for the add-family flow and exposes it through getSource, which the
 * source factory reads on each request.
 */
package com.fenlazo.locator.presentation.addfamily;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class AddFamilyModule {
    private final String source;

    public AddFamilyModule(String source) {
        this.source = source;
    }

    @Primitive
    public String getSource() {
        return source;
    }
}
