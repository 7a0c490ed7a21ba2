// Stand-in for RxLifecycle2's LifecycleTransformer under its real name (the implementation is com.trello.rxlifecycle2.b_2).
package com.trello.rxlifecycle2;

public final class LifecycleTransformer<T> extends b_2<T> {
    LifecycleTransformer(io.reactivex.v<?> observable) {
        super(observable);
    }
}
