// Stand-in for Conductor's RouterTransaction, written from the app's calls (b = pushChangeHandler, c = popChangeHandler, J = tag, apn = controller).
package com.bluelinelabs.conductor;

public class RouterTransaction {

    public final Controller controller;
    public final Controller apn;
    public String tag;

    ControllerChangeHandler pushChangeHandler;
    ControllerChangeHandler popChangeHandler;

    RouterTransaction(Controller controller) {
        if (controller == null) {
            throw new IllegalArgumentException("A transaction needs a controller");
        }
        this.controller = controller;
        this.apn = controller;
    }

    public static RouterTransaction with(Controller controller) {
        return new RouterTransaction(controller);
    }

    public Controller controller() {
        return controller;
    }

    public String tag() {
        return tag;
    }

    public RouterTransaction tag(String tag) {
        // Conductor throws once the transaction has been added to a router, but this stub sets the
        // tag, and the handlers below, at any time.
        this.tag = tag;
        return this;
    }

    public RouterTransaction J(String tag) {
        return tag(tag);
    }

    /** Handler used when this transaction's controller is pushed (and when it is popped, unless set apart). */
    public RouterTransaction b(ControllerChangeHandler handler) {
        this.pushChangeHandler = handler;
        return this;
    }

    /** Handler used when this transaction's controller is popped. */
    public RouterTransaction c(ControllerChangeHandler handler) {
        this.popChangeHandler = handler;
        return this;
    }

    public ControllerChangeHandler pushChangeHandler() {
        return pushChangeHandler;
    }

    public ControllerChangeHandler popChangeHandler() {
        return popChangeHandler;
    }
}
