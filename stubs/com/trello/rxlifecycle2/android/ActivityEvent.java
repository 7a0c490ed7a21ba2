// Stand-in for RxLifecycle2-Android's ActivityEvent.
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
