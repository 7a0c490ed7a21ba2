package com.fenlazo.contentfiltering.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a FilteringModuleComponent: one per attached filtering module.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FilteringModuleScope {
}
