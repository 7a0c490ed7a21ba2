// Stand-in for conductor-rxlifecycle2's ControllerEvent under its obfuscated name b.a_2.
package com.bluelinelabs.conductor.b;

public enum a_2 {
    CREATE,
    CREATE_VIEW,
    ATTACH,
    DETACH,
    DESTROY_VIEW,
    DESTROY
}
