// Stand-in for RxJava 2's CompositeDisposable (obfuscated name io.reactivex.b.a_2), written from the app's calls.
package io.reactivex.b;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class a_2 implements Disposable {
    private Set<b> items = new LinkedHashSet<>();
    private volatile boolean disposed;

    /** add: kept until cleared or disposed; a disposed container disposes what it is given. */
    public final boolean f(b d) {
        // There is no null check here, while RxJava's add throws NullPointerException for a null
        // disposable.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    items.add(d);
                    return true;
                }
            }
        }
        d.xm();
        return false;
    }

    /** Also add (ContentFilteringService keeps its preference listener here until onDestroy). */
    public final boolean c(b d) {
        return f(d);
    }

    public final boolean addAll(b... ds) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    for (b d : ds) {
                        items.add(d);
                    }
                    return true;
                }
            }
        }
        for (b d : ds) {
            d.xm();
        }
        return false;
    }

    public final void clear() {
        disposeAll(false);
    }

    public final int size() {
        synchronized (this) {
            return items.size();
        }
    }

    @Override
    public final void xm() {
        disposeAll(true);
    }

    @Override
    public final boolean xn() {
        return disposed;
    }

    private void disposeAll(boolean terminal) {
        List<b> old;
        synchronized (this) {
            if (disposed) {
                return;
            }
            if (terminal) {
                disposed = true;
            }
            old = new ArrayList<>(items);
            items.clear();
        }
        // If one dispose throws, this loop stops and the rest stay undisposed; RxJava's
        // CompositeDisposable disposes them all and then rethrows the collected errors.
        for (b d : old) {
            d.xm();
        }
    }
}
