/*
 * Limits how many ApiTasks of one type run at once: schedule starts a task while fewer than
 * concurrencyLimit are running and otherwise parks it in a waiting list, and taskCompleted, called
 * as each task finishes, frees that task's slot and schedules the most recently parked task. Both
 * methods are synchronized on the manager.
 */
package com.fenlazo.util.android.api;

import com.fenlazo.util.debug.Log;

import java.util.ArrayList;
import java.util.List;

public class ApiTaskManager {
    public class TaskStack {
        List<ApiTask> tasks;
        public  TaskStack() {
            tasks = new ArrayList<ApiTask>(concurrencyLimit + 1);
        }
    }

    TaskStack waitingTasks;
    List<ApiTask> runningTasks;
    int concurrencyLimit = -1;

    public ApiTaskManager(int concurrencyLimit) {
        this.concurrencyLimit = concurrencyLimit;
        waitingTasks = new TaskStack();
        runningTasks = new ArrayList<ApiTask>(this.concurrencyLimit);
    }

    public final synchronized void schedule(ApiTask task) {
        if (runningTasks.size() < concurrencyLimit) {
            runningTasks.add(task);
            task.executeTask(null);
        } else {
            waitingTasks.tasks.add(task);
            // too many waiting: the oldest waiting task is cancelled
            if (waitingTasks.tasks.size() > concurrencyLimit) {
                ApiTask lopped = waitingTasks.tasks.remove(0);
                lopped.cancelTask();
            }
        }
    }

    public final synchronized void taskCompleted(ApiTask task) {
        if(!runningTasks.remove(task)) {
            Log.error("taskCompleted: remove failed! runningTasks missing the completed task %s", task);
        }
        // The last entry is taken, so waiting tasks resume newest first.
        ApiTask taskToRun = waitingTasks.tasks.isEmpty() ? null : waitingTasks.tasks.remove(waitingTasks.tasks.size() - 1);
        if(taskToRun != null) {
            schedule(taskToRun);
        }
    }
}
