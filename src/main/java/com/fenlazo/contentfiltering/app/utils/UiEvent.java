/*
 * Immutable UI state: in progress, succeeded with a value, or failed with a throwable. Each
 * factory fills exactly one of these.
 */
package com.fenlazo.contentfiltering.app.utils;

import java.util.Objects;

public class UiEvent<T> {

    public final boolean inProgress;
    public final T successValue;
    public final Throwable throwable;

    private UiEvent(boolean inProgress, T successValue, Throwable throwable) {
        this.inProgress = inProgress;
        this.successValue = successValue;
        this.throwable = throwable;
    }

    public static <T> UiEvent<T> inProgress() {
        return new UiEvent<>(true, null, null);
    }

    /**
     * Gives a UiEvent<Boolean> with the value true, for results that carry no data.
     */
    public static UiEvent<Boolean> success() {
        return UiEvent.success(true);
    }

    public static <T> UiEvent<T> success(T successValue) {
        // A null value or throwable throws NullPointerException here, so a non-null field marks
        // which state an event is in.
        Objects.requireNonNull(successValue);
        return new UiEvent<>(false, successValue, null);
    }

    public static <T> UiEvent<T> failure(Throwable throwable) {
        Objects.requireNonNull(throwable);
        return new UiEvent<>(false, null, throwable);
    }
}
