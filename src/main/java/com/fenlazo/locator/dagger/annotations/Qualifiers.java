package com.fenlazo.locator.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holder class for data qualifiers for {@link javax.inject.Inject} annotation
 */
public class Qualifiers {

    /**
     * Private constructor: this class only holds nested annotations and is never instantiated
     * here.
     */
    private Qualifiers() { }

    /**
     * Source-only marker annotation for injected parameters
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Parameter {
    }
}
