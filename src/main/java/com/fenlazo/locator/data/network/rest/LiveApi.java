package com.fenlazo.locator.data.network.rest;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the gateway APIs that talk to the live back end through Retrofit.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LiveApi { }
