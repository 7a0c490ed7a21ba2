// Stand-in for Conductor's ControllerChangeType, written from the app's calls (aoX = is-enter).
package com.bluelinelabs.conductor;

public enum ControllerChangeType {
    PUSH_ENTER(true, true),
    PUSH_EXIT(true, false),
    POP_ENTER(false, true),
    POP_EXIT(false, false);

    final boolean push;
    public final boolean aoX;

    ControllerChangeType(boolean push, boolean enter) {
        this.push = push;
        this.aoX = enter;
    }
}
