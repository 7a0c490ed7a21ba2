// Stand-in for RxJava 2's ObservableTransformer under its real name; usable wherever io.reactivex.w is.
package io.reactivex;

public interface ObservableTransformer<U, D> extends w<U, D> {
    ObservableSource<D> apply(Observable<U> upstream);

    @Override
    default v<D> a(s<U> upstream) {
        return apply(Rx.obs(upstream));
    }
}
