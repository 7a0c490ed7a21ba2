/*
 * Runs a task's doInBackground on whatever thread executes it, then posts the result handling to
 * the task's activity UI thread. There the cancel flag picks onCancelled2 or onPostExecute, and
 * the status becomes FINISHED only after that callback.
 */
package com.fenlazo.util.android;

import com.fenlazo.util.debug.Log;

class BackgroundRunnable implements Runnable {
    final AsyncTask task;
    final Object[] params;

    BackgroundRunnable(final AsyncTask task, final Object[] params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        Log.info("bgthread: running");
        task.createCount++;
        task.threadCount++;
        Log.info("thread count/creates/destroys=%d/%d/%d", task.threadCount, task.createCount, task.destroyCount);
        final Object result = task.doInBackground();
        task.backgroundDone = true;
        Log.info("bgthread: doInBackground done");

        final Runnable postExecute = new Runnable() {
            @Override
            public void run() {
                Log.info("done=%b", task.backgroundDone);
                if (task.isCancelled()) {
                    task.onCancelled2(result);
                } else {
                    task.onPostExecute(result);
                }
                task.status = AsyncTask.Status.FINISHED;
            }
        };
        
        // Without an activity nothing is posted, so neither callback runs and the status never
        // reaches FINISHED.
        if (task.activity != null) {
	        task.activity.runOnUiThread(postExecute);
	        Log.info("bgthread: scheduled onPostExecute");
        } else {
            Log.error("XXX no-arg constructor is unsupported");
        }
        // These counters change as soon as the callback is posted, before it has run on the UI
        // thread.
        task.destroyCount++;
        task.threadCount--;
        Log.info("thread count/creates/destroys=%d/%d/%d", task.threadCount, task.createCount, task.destroyCount);
    }
}
