// Stand-in for RxLifecycle2-Android's ActivityEvent under its obfuscated name com.trello.rxlifecycle2.a.a_2: an enum
// cannot have two names, so this holds the constant the app reads, the same object as ActivityEvent's.
package com.trello.rxlifecycle2.a;

import com.trello.rxlifecycle2.android.ActivityEvent;

public final class a_2 {
    public static final ActivityEvent STOP = ActivityEvent.STOP;

    private a_2() {
    }
}
