/*
 * Holds helpers that build stream transformers which show a progress indicator under a random id
 * and hide it under that same id. Each transformer wraps its upstream so that the show call goes
 * through runOnUiThread, while the hideProgress action calls the indicator directly and is handed
 * to the wrapping step. A separate helper enables a view only while every given edit text holds
 * text.
 */
package com.fenlazo.locator.rx2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.a.c.c;
import com.fenlazo.locator.presentation.base.IProgressIndicator;

import io.reactivex.ae;
import io.reactivex.b_2;
import io.reactivex.c.a_2;
import io.reactivex.d.b.b;
import io.reactivex.d.e.a.e;
import io.reactivex.d.e.d.p;
import io.reactivex.f_2;
import io.reactivex.r;
import io.reactivex.s;
import io.reactivex.w;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Rx2Functions {

    private Rx2Functions() {
    }

    /**
     * Shows the progress indicator on subscription and hides it when the observable terminates.
     */
    public static <T> w<T, T> withProgressObservable(final IProgressIndicator progressIndicator, final String message) {
            // The id is made once per factory call, not per subscription, so streams that share
            // one returned transformer show and hide under the same id.
            final String sUUID = UUID.randomUUID().toString();
            return upstream -> {
                s withStart = upstream.k((io.reactivex.c.f<io.reactivex.b.b>) o -> notifyProgressStart(progressIndicator, sUUID, message));
                a_2 hideProgress = () -> progressIndicator.hideProgress(sUUID);
                // The lambda is never null, so this check always passes.
                b.requireNonNull(hideProgress, "onFinally is null");
                return io.reactivex.g.a_2.f(new p(withStart, hideProgress));
            };
    }

    static final void notifyProgressStart(final IProgressIndicator progressIndicator, final String uuid, final String message) throws Exception {
        // Showing is routed through runOnUiThread, unlike hiding.
        runOnUiThread(() -> progressIndicator.showProgress(uuid, message));
    }

    /**
     * Shows the progress indicator on subscription and hides it when the completable terminates.
     */
    public static f_2 withProgressFlowable(final IProgressIndicator progressIndicator, final String message) {
        final String sUUID = UUID.randomUUID().toString();
        return upstream -> {
            // Calls notifyProgressError, which shows progress exactly as notifyProgressStart does.
            b_2 withStart = upstream.e(o -> notifyProgressError(progressIndicator, sUUID, message));
            a_2 hideProgress = () -> progressIndicator.hideProgress(sUUID);
            b.requireNonNull(hideProgress, "onFinally is null");
            return io.reactivex.g.a_2.b(new e(withStart, hideProgress));
        };
    }

    static final void notifyProgressError(final IProgressIndicator progressIndicator, final String uuid, final String message) throws Exception {
        runOnUiThread(() -> progressIndicator.showProgress(uuid, message));
    }

    /**
     * Same body as notifyProgressStart; withProgressSingle passes a null message.
     */
    static final void notifyProgressNext(final IProgressIndicator progressIndicator, final String uuid, final String message) throws Exception {
        runOnUiThread(() -> progressIndicator.showProgress(uuid, message));
    }

    /**
     * Applies progress indicator to single
     */
    public static <T> ae<T, T> withProgressSingle(final IProgressIndicator progressIndicator) {
        final String sUUID = UUID.randomUUID().toString();
        return upstream -> {
            z withStart = upstream.l(o -> notifyProgressNext(progressIndicator, sUUID, null));
            a_2 hideProgress = () -> progressIndicator.hideProgress(sUUID);
            b.requireNonNull(hideProgress, "onFinally is null");
            return io.reactivex.g.a_2.d(new io.reactivex.d.e.e.e<>(withStart, hideProgress));
        };
    }

    /**
     * Same body as notifyProgressStart; withProgressMaybe passes a null message.
     */
    static final void notifyProgressComplete(final IProgressIndicator progressIndicator, final String uuid, final String message) throws Exception {
        runOnUiThread(() -> progressIndicator.showProgress(uuid, message));
    }

    /**
     * Applies progress indicator to maybe
     */
    public static <T> r<T, T> withProgressMaybe(final IProgressIndicator progressIndicator) {
        final String sUUID = UUID.randomUUID().toString();
        // Keeps the same id pairing as the others, but chains f and e on the upstream itself
        // instead of building a wrapper object.
        return upstream -> upstream.f((io.reactivex.c.f<io.reactivex.b.b>) o -> notifyProgressComplete(progressIndicator, sUUID, null)).e(() -> progressIndicator.hideProgress(sUUID));
    }

    public static void runOnUiThread(final Runnable runnable) {
        // The runnable runs in the h callback rather than directly, so when and on which thread it
        // runs depends on the scheduler passed to f.
        s.bf(runnable).f(Rx2Schedulers.ioScheduler()).h(Runnable::run);
    }

    /**
     * Enables the view only while all the given edit texts are not empty.
     */
    public static void enableWhenFilled(final View view, EditText... editTexts) {
        final List<s<Boolean>> source = new ArrayList<>();
        // Every given edit text is watched.
        for (int i = 0; i < editTexts.length; i++) {
            EditText editText = editTexts[i];
            com.jakewharton.a.a.a_2.d(editText, "view == null");
            // Each source emits whether TextUtils.isEmpty is false for changeEvent.xr().
            source.add(new c(editText).l(changeEvent -> !TextUtils.isEmpty(changeEvent.xr())).MW());
        }
        // The combiner returns true only if every latest value is true; e.g. two fields holding
        // text and nothing give true and false, so the view is disabled.
        s.a(source, objects -> {
            for (Object o : objects) if (!((Boolean)o)) return false;
            return true;
        }).MW().h(view::setEnabled);
    }
}
