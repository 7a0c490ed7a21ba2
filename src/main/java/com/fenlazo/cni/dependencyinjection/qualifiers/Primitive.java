/*
 * Qualifier annotation, retained at runtime, that tells apart injected values of the same type.
 */
package com.fenlazo.cni.dependencyinjection.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Primitive {
}
