/*
 * Turns a view's focus changes into a stream of booleans: the constructor registers this object as
 * the view's focus listener, and each onFocusChange hands hasFocus to changes, from which
 * focusStream is derived.
 */
package com.fenlazo.locator.rx2;

import android.view.View;

import io.reactivex.i.b;
import io.reactivex.s;

public class ViewFocusObservable implements View.OnFocusChangeListener {

    final b<Boolean> changes;
    private final s<Boolean> focusStream;

    private ViewFocusObservable(final View view) {
        changes = io.reactivex.i.b.Oh();
        focusStream = changes.f(() -> {
            // Detach the listener once the subject has no subscribers left
            if (changes.dKk.get().length == 0) {
                view.setOnFocusChangeListener(null);
            }
        });
        // A view holds one focus listener, so this replaces any listener set before.
        view.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.changes.am(hasFocus);
    }

}
