package com.fenlazo.widget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
