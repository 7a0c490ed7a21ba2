// Stand-in for RxBinding2's TextViewTextChangeEventObservable (obfuscated name com.jakewharton.a.c.c): the current
// text at once, then an event for each text change; disposing removes the watcher. Used on the main thread.
package com.jakewharton.a.c;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

public final class c extends Observable<TextViewTextChangeEvent> {
    private final TextView view;

    public c(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(x<? super TextViewTextChangeEvent> observer) {
        Rx.Slot slot = new Rx.Slot();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!slot.xn()) {
                    observer.am(new TextViewTextChangeEvent(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        slot.replace(Rx.disposable(() -> view.removeTextChangedListener(watcher)));
        observer.a(slot);
        observer.am(new TextViewTextChangeEvent(view.getText()));
        view.addTextChangedListener(watcher);
    }
}
