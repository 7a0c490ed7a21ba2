package com.optimizely.LogAndEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * <p>Future-like object for asynchronous computations of type <T>.
 * </p>
 * <p>When asynchronous computations complete, they call {@link #complete} with the outcome;
 * {@link #cancel} marks the result as cancelled and unsuccessful.
 * </p>
 */
public final class Result<T> implements Future<T> {

    /**
     * <p>Represents the result of a successful operation that you can create immediately. Saves
     * boilerplate of creating your own Result<T> instances and instead recycle the same one
     * everywhere.</p>
     */
    public static final Result<Long> SUCCESS = new Result<Long>(true);

    /**
     * <p>Represents the result of a failed operation that you can create immediately. Saves
     * boilerplate of creating your own Result<T> instances and instead recycle the same one
     * everywhere.</p>
     */
    public static final Result<Long> FAILURE = new Result<Long>(false);

    /**
     * <p>In-progress.</p>
     */
    private static final int RUNNING = 1 << 0;

    /**
     * <p>Completed.</p>
     */
    private static final int DONE = 1 << 2;

    /**
     * <p>Failed or canceled.</p>
     */
    private static final int CANCELLED = 1 << 3;

    /**
     * <p>Stores the current status of this Result.</p>
     */
    volatile int status = RUNNING;

    /**
     * <p>Returned by {@link #get()} if complete. Defaults to null.</p>
     */
    private T payload = null;

    /**
     * <p>Whether the computation succeeded.<p>
     */
    public boolean success = false;

    /**
     * <p>Holds the handlers walked when this Result is done, cancelled or timed out.</p>
     */
    private final List<Object> handlers = new ArrayList<Object>();

    public Result() {
        super();
    }

    /**
     * Used for the shared SUCCESS and FAILURE constants. Starting as DONE makes complete and
     * cancel no-ops, so those shared instances never change.
     */
    private Result(final boolean success) {
        super();
        status = DONE;
        this.success = success;
    }

    /**
     * <p>Invoked to notify the result is done.</p>
     *
     * @param success    whether the result was successful
     */
    public final void complete(final boolean success, final T payload) {
        // The first complete or cancel wins. Later calls leave payload and success untouched.
        if (!this.isDone()) {
            this.payload = payload;
            this.success = success;
            status = DONE;
            notifyHandlers();
        }
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // Returns true whether or not this call changed the state.
        if (!this.isDone()) {
            status = CANCELLED;
            success = false;
            notifyHandlers();
        }
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return status == CANCELLED;
    }

    @Override
    public final boolean isDone() {
        // Status bits are RUNNING=1, DONE=4, CANCELLED=8, and status holds exactly one of them.
        return (status & CANCELLED) != 0 || (status & DONE) != 0;
    }

    /**
     * <p>Returns when the Result is set complete.</p>
     *
     * @return T payload
     */
    @Override
    public final T get() {
        // Spins with yield rather than blocking, so this never returns unless complete or cancel
        // is called from another thread.
        while (!isDone()) {
            Thread.yield();
        }
        notifyHandlers();
        return payload;
    }


    /**
     * <p>Returns when the Result is set complete. Also handles timeouts.</p>
     *
     * @return T payload
     */
    @Override
    public final T get(final long timeout, final TimeUnit unit) {
        // On timeout the loop just stops: status stays RUNNING and the current payload, null if
        // never completed, is returned.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!isDone()) {
            if (System.nanoTime() < deadline) {
                Thread.yield();
            } else {
                // timeout condition
                for (final Object handler : handlers) {
                }
                break;
            }
        }
        notifyHandlers();
        return payload;
    }

    /**
     * <p>Walks the handlers once the result is either cancelled or done.</p>
     */
    private void notifyHandlers() {
        if (status == CANCELLED) {
            for (final Object handler : handlers) {
            }
        } else if (status == DONE) {
            for (final Object handler : handlers) {
            }
        }
    }

    @Override
    public final String toString() {
        return "Result{"
                + "mStatus=" + status
                + ", mPayload=" + payload
                + ", mSuccess=" + success
                + ", mHandlersCount=" + handlers.size()
                + '}';
    }
}
