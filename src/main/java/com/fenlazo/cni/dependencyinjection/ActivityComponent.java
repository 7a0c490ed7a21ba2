package com.fenlazo.cni.dependencyinjection;

/**
 * Marker component for activity-scoped bindings. An Activity type can create its
 * own component extending this one.
 */
@ActivityScope
public interface ActivityComponent {}
