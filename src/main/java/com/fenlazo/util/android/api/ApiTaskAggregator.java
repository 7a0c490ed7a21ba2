package com.fenlazo.util.android.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Asynchronous background task to run multiple api tasks and then get all their results together.
 *
 * The tasks are started in onPreExecute, either all at once or one after another.
 * The background thread waits until every task has reported through its
 * {@link AggregatorCallback}; the collected responses are then delivered as an
 * {@link ApiTaskAggregate}, keyed by the id of each callback.
 *
 * If any task fails or is cancelled, the aggregate state is RESULT_FAILED.
 */
public class ApiTaskAggregator extends ApiTask<Void, Void, ApiTaskAggregate> {

    // == members ==

    private Object lock = new Object();
    /**
     * When true, each task starts only after the previous one has reported back.
     */
    private boolean runInSequence = false;
    private int taskCount = 0;
    /**
     * Incremented under the lock by every callback. In sequence mode it is also the index of the
     * next task to start.
     */
    private int completedCount = 0;

    private List<ApiTask<Void, Void, ApiTaskResponse<?>>> tasks = new ArrayList<ApiTask<Void, Void, ApiTaskResponse<?>>>();
    private List<AggregatorCallback<?>> callbacks = new ArrayList<AggregatorCallback<?>>();
    private ApiTaskAggregate aggregate = new ApiTaskAggregate();


    @Override
    final protected ApiTaskAggregate runInBackground() {
        return waitForResults();
    }

    @Override
    final protected void onProgressUpdated() {
        // Runs on the UI thread, as execute2 requires. waitForResults reaches it through
        // publishProgress after each wakeup.
        if (runInSequence && (completedCount < taskCount) && !isCancelled()) {
            (tasks.get(completedCount)).execute2();
        }
    }

    @Override
    final protected void onCancelled(ApiTaskAggregate result) {
        super.onCancelled(result);

        // The aggregator's own callback is told first, then every child task is cancelled.
        for (ApiTask<Void, Void, ApiTaskResponse<?>> task : tasks) {
            task.cancelTask();
        }
    }

    @Override
    final protected void onPostExecute(ApiTaskAggregate result) {
        // Reset to zero before the result is delivered.
        completedCount = 0;
        super.onPostExecute(result);
    }

    public class AggregatorCallback<T> extends Callback<T> {

        long id;

        public AggregatorCallback(long id) {
            this.id = id;
        }

        public long getId() {
            return this.id;
        }

        @Override
        public final void onError(Exception e) {
            synchronized (lock) {
                if (aggregate.getAggregateState() == null) {
                    aggregate.setAggregateState(ResultCode.RESULT_FAILED);
                }
                // The failed task is stored under its id as a RESULT_FAILED response with no
                // payload.
                ApiTaskResponse<?> errorResult = new ApiTaskResponse<T>(ResultCode.RESULT_FAILED);
                aggregate.putResponse(id, errorResult);
                completedCount++;
                lock.notifyAll();
            }
        }

        @Override
        public final void onResult(T result) {
            // Unchecked cast: the child task's result must be an ApiTaskResponse, or this throws
            // ClassCastException.
            ApiTaskResponse<T> response = (ApiTaskResponse<T>) result;
            synchronized (lock) {
                if (response.getResultCode() != ResultCode.RESULT_OK) {
                    aggregate.setAggregateState(ResultCode.RESULT_FAILED);
                }
                aggregate.putResponse(id, response);
                completedCount++;
                lock.notifyAll();
            }
        }

        @Override
        public final void onTaskCancelled() {
            // Cancellation counts as completion so the waiter is not left blocked. No response is
            // stored for this id.
            synchronized (lock) {
                aggregate.setAggregateState(ResultCode.RESULT_FAILED);
                completedCount++;
                lock.notifyAll();
            }
        }
    }

    public ApiTaskAggregator(Callback<ApiTaskAggregate> callback) {
        super(callback);
    }

    /**
     * Adds a task to run; give it an {@link AggregatorCallback} so its result is collected.
     */
    public void addTask(ApiTask<Void, Void, ApiTaskResponse<?>> task) {
        tasks.add(task);
        taskCount++;
    }

    public boolean isRunInSequence() {
        return runInSequence;
    }

    public void setRunInSequence(boolean runInSequence) {
        this.runInSequence = runInSequence;
    }

    @Override
    final protected void onPreExecute() {
        // Sequence mode starts only the first task, if there is one.
        if (runInSequence && !tasks.isEmpty()) {
            (tasks.get(completedCount)).execute2();
        } else {
            for (ApiTask<Void, Void, ApiTaskResponse<?>> task : tasks) {
                task.execute2();
            }
        }
    }

    private ApiTaskAggregate waitForResults() {
        synchronized (lock) {
            // cancelTask interrupts this thread. The caught interruption lets the loop check
            // isCancelled again and exit.
            int published = 0;
            while ((completedCount < taskCount) && !isCancelled()) {
                try {
                    if (completedCount == published) {
                        lock.wait();
                    }
                    if (completedCount > published) {
                        published = completedCount;
                        if (runInSequence) {
                            publishProgress();  // starts the next task in the sequence
                        }
                    }
                } catch (InterruptedException e) {
                }
            }
        }

        // The result is OK only if no failure was recorded and every task reported back. Ending
        // early through cancellation gives FAILED.
        if ((aggregate.getAggregateState() == null) && (completedCount == taskCount)) {
            aggregate.setAggregateState(ResultCode.RESULT_OK);
        }
        else {
            aggregate.setAggregateState(ResultCode.RESULT_FAILED);
        }

        return aggregate;
    }
}
