package com.fenlazo.util.android.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps ApiTasks by name; a named task is removed from the map when it completes.
 */
public class ApiTaskLimiter implements ApiTaskListener {

    @Override
    public final void onTaskCompleted(ApiTask task) {
        String taskName = task.getName();
        if (taskName != null) {
            tasksByName.remove(taskName);
        }
    }

    private Map<String, ApiTask> tasksByName;

    public ApiTaskLimiter() {
        // Wrapped so that each single map call is synchronized.
        tasksByName = Collections.synchronizedMap(new HashMap<String, ApiTask>());
    }
}
