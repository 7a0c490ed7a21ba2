package com.fenlazo.locator.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;
import javax.inject.Singleton;

/**
 * Application scope for dagger injections
 *
 * Objects created in the injection of modules annotated with Application Scope
 * will be "singleton" for all of injected components in application
 */
@Scope
@Singleton
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope { }
