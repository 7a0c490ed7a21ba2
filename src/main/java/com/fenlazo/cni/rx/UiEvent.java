package com.fenlazo.cni.rx;

import java.util.Objects;

/**
 * <p>
 * A two-level wrapper to convey UI state in response to a loadable event.
 * State can be {@code loading}, {@code success}, or {@code failure}.
 * </p>
 */
public class UiEvent<T> {

    /**
     * True only when the user should be informed that loading is in progress.
     * successValue and error should both be null when {@link #loading() a new event gets created}.
     */
    public final boolean inProgress;

    /**
     * The result of a successful load. Null when in progress or error occurs.
     */
    public final T successValue;

    /**
     * The result of a failed load. Null when in progress or successful.
     */
    public final Throwable error;

    /**
     * Private so only the factories create events. Exactly one of inProgress, successValue and
     * error is set in any event.
     */
    private UiEvent(boolean inProgress, T successValue, Throwable error) {
        this.inProgress = inProgress;
        this.successValue = successValue;
        this.error = error;
    }

    public static <T> UiEvent<T> loading() {
        return new UiEvent<>(true, null, null);
    }

    /**
     * Shorthand for loads whose only result is completion.
     */
    public static UiEvent<Boolean> successTrue() {
        return success(true);
    }

    public static <T> UiEvent<T> success(T successValue) {
        // Null is rejected so that a success event can always be recognised by a non-null
        // successValue.
        Objects.requireNonNull(successValue);
        return new UiEvent<>(false, successValue, null);
    }

    public static <T> UiEvent<T> failure(Throwable error) {
        // A failure event always carries its cause.
        Objects.requireNonNull(error);
        return new UiEvent<>(false, null, error);
    }

    @Override
    public String toString() {
        // Prints all three fields; an unset value prints as "null".
        return "UiEvent{" +
                "inProgress=" + inProgress +
                ", successValue=" + successValue +
                ", error=" + error +
                '}';
    }
}
