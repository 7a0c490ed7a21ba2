/*
 * Empty abstract holder for controller-level bindings that declares nothing.
 */
package com.fenlazo.contentfiltering.app.dagger;

public abstract class ControllerModule {

}
