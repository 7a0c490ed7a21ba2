/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.fenlazo.cni.ui;

public interface FragmentLifecycle {
}
