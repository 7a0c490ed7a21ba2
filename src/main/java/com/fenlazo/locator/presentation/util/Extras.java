/*
 * Groups a set of nested classes under an outer class that cannot be instantiated. None of the
 * nested classes declares any member beyond its private constructor.
 */
package com.fenlazo.locator.presentation.util;

public final class Extras {

    /**
     * Prevent instantiation of this class.
     */
    private Extras() {
        // NOOP
    }

    /**
     * Each nested class is an inner class (not static) and has a private constructor.
     */
    public final class WebDocument {
        private WebDocument() { }
    }

    public final class ContentFiltering {
        private ContentFiltering() { }
    }

    public final class DeepLink {
        private DeepLink() { }
    }

    public final class User {
        private User() { }
    }

    public final class AddFamilyMember {
        private AddFamilyMember() { }
    }

    public final class AddPlace {
        private AddPlace() { }
    }

    public final class ScheduleCheck {
        private ScheduleCheck() { }
    }

    public final class UserActivity {
        private UserActivity() { }
    }

    public final class SearchAddress {
        private SearchAddress() { }
    }
}
