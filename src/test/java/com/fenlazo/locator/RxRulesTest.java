/*
 * Checks three behaviours of the app's Rx set-up under Robolectric, where work posted to the main
 * looper runs only when the test idles that looper. Work moves off the test thread and its result
 * comes back on it. Disposing drops a delivery already queued. An error with no handler ends up
 * among the Crashlytics stub kit's logged exceptions, but only when it comes from the app.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlazo.locator.rx2.Rx2Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.b.b;
import io.reactivex.s;

/** The rules the app's Rx code leans on, with the schedulers and hooks RingApplication sets up. */
@RunWith(RobolectricTestRunner.class)
public class RxRulesTest {

    @Test
    public void workRunsOnAWorkerThreadAndIsDeliveredOnTheMainLooper() throws Exception {
        // Fetching the application first puts its scheduler and hook set-up in place before any Rx
        // call.
        RuntimeEnvironment.getApplication();
        Thread main = Thread.currentThread();
        List<Thread> workers = new CopyOnWriteArrayList<>();
        List<Thread> delivered = new CopyOnWriteArrayList<>();
        CountDownLatch worked = new CountDownLatch(1);

        // As the presenters do: the work on a background scheduler, the result observed through
        // Rx2Schedulers.ioScheduler, the app's main-thread scheduler.
        s.c(() -> {
            workers.add(Thread.currentThread());
            worked.countDown();
            return 1;
        }).g(Rx2Schedulers.computationScheduler()).f(Rx2Schedulers.ioScheduler()).h((io.reactivex.c.f<Integer>) v -> delivered.add(Thread.currentThread()));

        assertTrue(worked.await(10, TimeUnit.SECONDS));
        assertNotSame(main, workers.get(0));
        // The delivery is queued on the main looper, so the loop idles it until something arrives
        // or ten seconds pass; idling only once could run before the worker has posted.
        long deadline = System.currentTimeMillis() + 10000;
        while (delivered.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, delivered.size());
        assertSame(main, delivered.get(0));
    }

    @Test
    public void disposingStopsADeliveryAlreadyPostedToTheMainLooper() {
        RuntimeEnvironment.getApplication();
        List<Integer> delivered = new CopyOnWriteArrayList<>();
        io.reactivex.subjects.PublishSubject<Integer> events = io.reactivex.i.b.Oh();
        b subscription = events.f(Rx2Schedulers.ioScheduler()).h((io.reactivex.c.f<Integer>) delivered::add);

        events.am(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Value 2 is queued but not yet run when the subscription is disposed, so the expected
        // list of only 1 shows that a queued delivery is dropped, and value 3 shows that nothing
        // arrives afterwards.
        events.am(2);
        subscription.xm();
        shadowOf(Looper.getMainLooper()).idle();
        events.am(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), delivered);
    }

    @Test
    public void anErrorNobodyHandlesReachesTheGlobalHandlerAndCrashlytics() {
        RuntimeEnvironment.getApplication();
        IllegalStateException appError = new IllegalStateException("from the app");
        IllegalStateException foreignError = new IllegalStateException("from a library");
        // With only a frame from a class outside the app, this error is expected to stay out of
        // the logged list, while appError, whose stack trace is this test's own, is expected in
        // it.
        foreignError.setStackTrace(new StackTraceElement[]{new StackTraceElement("org.example.Lib", "run", "Lib.java", 1)});

        s.ab(appError).h((io.reactivex.c.f<Object>) v -> { });
        s.ab(foreignError).h((io.reactivex.c.f<Object>) v -> { });

        List<Throwable> logged = io.fabric.sdk.android.c.getKit(com.a.a.a_2.class).getLoggedExceptions();
        assertTrue(logged.contains(appError));
        assertFalse(logged.contains(foreignError));
    }
}
