/*
 * Immutable holder of a child's id, name and phone number as a list shows them. Each value is
 * stored exactly as passed, so name may be null and callers must handle that.
 */
package com.fenlazo.locator.presentation.viewmodels;

/**
 * A child as a list shows it: id, name (null when none was given) and phone number.
 */
public class ChildViewModel {

    private final String id;
    private final String name;
    private final String mdn;

    public ChildViewModel(String id, String name, String mdn) {
        this.id = id;
        this.name = name;
        this.mdn = mdn;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMdn() {
        return mdn;
    }
}
