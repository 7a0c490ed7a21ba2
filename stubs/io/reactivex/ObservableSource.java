// Stand-in for RxJava 2's ObservableSource under its real name (a subtype of io.reactivex.v that every Observable is).
package io.reactivex;

public abstract class ObservableSource<T> extends v<T> {
}
