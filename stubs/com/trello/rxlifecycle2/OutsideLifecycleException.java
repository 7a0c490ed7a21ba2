// Stand-in for RxLifecycle2's OutsideLifecycleException: binding to a lifecycle that has no later event to end on.
package com.trello.rxlifecycle2;

public class OutsideLifecycleException extends IllegalStateException {
    public OutsideLifecycleException(String detailMessage) {
        super(detailMessage);
    }
}
