// Stand-in for RxBinding2's RxSearchView: the search view's query now, then after each change; disposing removes
// the listener. Used on the main thread.
package com.jakewharton.rxbinding2.support.v7.widget;

import android.support.v7.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.Rx;

public final class RxSearchView {
    private RxSearchView() {
    }

    /**
     * Returns a plain Observable in this stub, while RxBinding2 returns an InitialValueObservable,
     * which also offers skipInitialValue() to drop the first emitted query.
     */
    public static Observable<CharSequence> queryTextChanges(SearchView view) {
        com.jakewharton.a.a.a_2.d(view, "view == null");
        return Rx.make(observer -> {
            Rx.Slot slot = new Rx.Slot();
            slot.replace(Rx.disposable(() -> view.setOnQueryTextListener(null)));
            observer.a(slot);
            observer.am(view.getQuery());
            view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (!slot.xn()) {
                        observer.am(newText);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        });
    }
}
