/*
 * Declares an empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.fenlazo.cni.dependencyinjection;

public abstract class ActivityModuleInjector {
}
