// Stand-in for conductor-rxlifecycle2's ControllerEvent, written from the app's calls.
package com.bluelinelabs.conductor.rxlifecycle2;

public enum ControllerEvent {
    CREATE,
    CREATE_VIEW,
    ATTACH,
    DETACH,
    DESTROY_VIEW,
    DESTROY
}
