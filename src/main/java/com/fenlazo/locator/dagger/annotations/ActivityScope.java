package com.fenlazo.locator.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Activity scope for dagger injections.
 *
 * Objects created in the injection of modules component/modules annotated with Activity Scope
 * will be "singleton" for all of components in the activity
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope { }
