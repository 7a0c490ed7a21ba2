package com.fenlazo.locator.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation for distinguish dependency injection for different variables of the same type
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Primitive { }
