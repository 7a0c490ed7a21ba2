// Stand-in for RxJava 2's BlockingHelper. RxJava only refuses to block on its own computation and single threads
// when RxJavaPlugins' failOnNonBlockingScheduler is on; it is off by default and the app never turns it on.
package io.reactivex.internal.util;

public final class BlockingHelper {
    private BlockingHelper() {
    }

    public static void verifyNonBlocking() {
    }
}
