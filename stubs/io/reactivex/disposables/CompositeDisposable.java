// Stand-in for RxJava 2's CompositeDisposable under its real name (the same type as io.reactivex.b.a_2).
package io.reactivex.disposables;

public class CompositeDisposable extends io.reactivex.b.a_2 {
}
