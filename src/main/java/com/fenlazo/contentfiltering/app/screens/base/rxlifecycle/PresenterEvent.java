/*
 * Names the two presenter lifecycle points: view attached and view detached.
 */
package com.fenlazo.contentfiltering.app.screens.base.rxlifecycle;

public enum PresenterEvent {

    ATTACH_VIEW,

    DETACH_VIEW,
}
