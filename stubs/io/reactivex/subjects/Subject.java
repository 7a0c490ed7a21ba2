// Stand-in for RxJava 2's Subject: both an Observer and an Observable that hands every signal to its current
// subscribers, each in order; what a new subscriber gets first depends on the kind of subject.
package io.reactivex.subjects;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Subject<T> extends Observable<T> implements x<T> {
    private static final Object COMPLETE = new Object();

    @SuppressWarnings("unchecked")
    protected final AtomicReference<Sub<T>[]> subscribers = new AtomicReference<>(new Sub[0]);
    protected final Object lock = new Object();
    /** The terminal signal once there is one: COMPLETE or a Throwable. */
    protected volatile Object terminal;

    /** Under the lock: what a new subscriber gets before the live signals. */
    protected abstract List<Object> replayed();

    /** Under the lock: a new item arrived. */
    protected abstract void record(T t);

    @Override
    public void a(io.reactivex.b.b d) {
        if (terminal != null) {
            d.xm();
        }
    }

    @Override
    public void am(T t) {
        Rx.nn(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        Sub<T>[] subs;
        synchronized (lock) {
            if (terminal != null) {
                return;
            }
            record(t);
            subs = subscribers.get();
            for (Sub<T> s : subs) {
                s.queue.offer(t);
            }
        }
        for (Sub<T> s : subs) {
            s.drain();
        }
    }

    @Override
    public void f(Throwable e) {
        // A null error terminates every subscriber with a NullPointerException and returns
        // normally here, where RxJava 2's PublishSubject and BehaviorSubject throw that
        // NullPointerException to the caller of onError.
        terminate(e == null ? new NullPointerException("onError called with null.") : e);
    }

    @Override
    public void xl() {
        terminate(COMPLETE);
    }

    public final void onNext(T t) {
        am(t);
    }

    private void terminate(Object signal) {
        Sub<T>[] subs;
        synchronized (lock) {
            if (terminal != null) {
                if (signal instanceof Throwable) {
                    io.reactivex.g.a_2.f((Throwable) signal);
                }
                return;
            }
            terminal = signal;
            subs = subscribers.get();
            for (Sub<T> s : subs) {
                s.queue.offer(signal);
            }
        }
        for (Sub<T> s : subs) {
            s.drain();
        }
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        Sub<T> sub = new Sub<>(this, observer);
        observer.a(sub);
        synchronized (lock) {
            sub.queue.addAll(replayed());
            if (terminal != null) {
                sub.queue.offer(terminal);
            } else if (!sub.xn()) {
                Sub<T>[] old = subscribers.get();
                @SuppressWarnings("unchecked")
                Sub<T>[] next = new Sub[old.length + 1];
                System.arraycopy(old, 0, next, 0, old.length);
                next[old.length] = sub;
                subscribers.set(next);
            }
        }
        sub.drain();
    }

    void remove(Sub<T> sub) {
        synchronized (lock) {
            List<Sub<T>> list = new ArrayList<>();
            for (Sub<T> s : subscribers.get()) {
                if (s != sub) {
                    list.add(s);
                }
            }
            @SuppressWarnings("unchecked")
            Sub<T>[] next = list.toArray(new Sub[0]);
            subscribers.set(next);
        }
    }

    /** One subscriber: its signals wait in a queue and are delivered one at a time. */
    protected static final class Sub<T> extends Rx.Slot {
        final Subject<T> parent;
        final x<? super T> down;
        final Queue<Object> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        boolean finished;

        Sub(Subject<T> parent, x<? super T> down) {
            this.parent = parent;
            this.down = down;
        }

        @Override
        protected void onDisposed() {
            parent.remove(this);
        }

        @SuppressWarnings("unchecked")
        void drain() {
            // A signal that arrives while this subscriber is already being delivered to, even one
            // sent from inside its own am, waits in the queue and goes out only after that call
            // returns, where RxJava's PublishSubject calls the observer again straight away.
            if (wip.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            for (;;) {
                Object v;
                while ((v = queue.poll()) != null) {
                    if (xn() || finished) {
                        continue;
                    }
                    if (v == COMPLETE) {
                        finished = true;
                        down.xl();
                    } else if (v instanceof Throwable && parent.terminal == v) {
                        finished = true;
                        down.f((Throwable) v);
                    } else {
                        down.am((T) v);
                    }
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }
}
