// Stand-in for RxJava 2's internal Functions (obfuscated name io.reactivex.d.b.a_2), written from the app's calls:
// Nk = identity, Nl = emptyConsumer, Nm = alwaysTrue, Nn = alwaysFalse, Np = createHashSet, K = castFunction,
// h = actionConsumer, dIF = EMPTY_ACTION, dII = ON_ERROR_MISSING.
package io.reactivex.d.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public class a_2 {
    public static final Action dIF = () -> { };

    /** What a subscriber without an error callback does with an error: it goes to the global handler. */
    public static final Consumer<Throwable> dII = io.reactivex.g.a_2::f;

    @SuppressWarnings("unchecked")
    public static <T> Function<T, T> Nk() {
        return (Function<T, T>) IDENTITY;
    }

    private static final Function<Object, Object> IDENTITY = v -> v;

    public static <T> Consumer<T> Nl() {
        return v -> { };
    }

    public static <T> Consumer<T> emptyConsumer() {
        return Nl();
    }

    public static <T> Predicate<T> Nm() {
        return v -> true;
    }

    public static <T> Predicate<T> Nn() {
        return v -> false;
    }

    public static <T> Callable<Set<T>> Np() {
        return HashSet::new;
    }

    public static <T, U> Function<T, U> K(Class<U> target) {
        return target::cast;
    }

    @SuppressWarnings("unchecked")
    public static <T> java.util.Comparator<T> naturalOrder() {
        return (a, b) -> ((Comparable<Object>) a).compareTo(b);
    }

    /** A consumer that ignores its value and runs the action. */
    public static <T> Consumer<T> h(io.reactivex.c.a_2 action) {
        return v -> action.run();
    }
}
