// Stand-in for RxJava 2's ExceptionHelper.
package io.reactivex.internal.util;

public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Errors are thrown, runtime exceptions returned as they are, checked ones wrapped in a RuntimeException. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
