package com.fenlazo.util.java;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Runnable/Thread Utilities.
 */
public class RunnableUtil {
    /**
     * Runs some blocking code on a background thread with a timeout of one second.
     * If the operation has not finished in time, its shutdown(Semaphore) is called
     * and the thread running execute() is interrupted.
     *
     * <p>If the underlying execute() cannot be interrupted somehow by calling shutdown() or forked in a
     * concurrent thread, there is no way to have this method behave robustly.
     *
     * @param operation the operation to run
     */
    public static void runWithTimeout(final BlockingOperation operation) {
        // The caller returns at once. Waiting happens on this thread, and no outcome is reported
        // back.
        Thread th = new Thread() {
            public final void run() {
                // The outer thread takes the single permit before starting the worker, so only the
                // worker's release can let tryAcquire succeed.
                final Semaphore waitSemaphore = new Semaphore(1); /* Binary semaphore */
                final Thread thisThread = new Thread() {
                    @Override
                    public void run() {
                        operation.execute();
                        // If execute() throws, this release never happens and the run is handled
                        // as a timeout.
                        waitSemaphore.release();
                    }
                };
                try {
                    waitSemaphore.acquire();
                }
                catch (InterruptedException e) {
                    // swallow
                }
                thisThread.start();
                boolean finishInTime = false;
                try {
                    // The timeout is 1000 ms.
                    finishInTime = waitSemaphore.tryAcquire(1000, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e) {
                    // swallow
                }
                if (finishInTime) {
                    // Gives the permit back so the semaphore ends with one permit.
                    waitSemaphore.release();
                }
                else {
                    // the operation is trusted to stop itself safely
                    operation.shutdown(waitSemaphore);
                    // Interrupts only a worker that is still running after shutdown.
                    if (thisThread.isAlive()) {
                        thisThread.interrupt();
                    }
                }
            }
        };
        th.start();
    }
}
