// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name io.reactivex.a.b.a_2): Ni = mainThread, a scheduler
// that posts to the Android main Looper (under Robolectric, its looper runs the work).
package io.reactivex.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Rx;
import io.reactivex.disposables.Disposable;
import io.reactivex.y;

import java.util.concurrent.TimeUnit;

public class a_2 {
    private static volatile y main;

    /**
     * Builds one cached main-Looper scheduler lazily and returns it unchanged; RxAndroid's
     * mainThread passes its scheduler through RxAndroidPlugins.onMainThreadScheduler.
     */
    public static y Ni() {
        y s = main;
        if (s == null) {
            synchronized (a_2.class) {
                s = main;
                if (s == null) {
                    s = new HandlerScheduler(new Handler(Looper.getMainLooper()));
                    main = s;
                }
            }
        }
        return s;
    }

    public static y mainThread() {
        return Ni();
    }

    static final class HandlerScheduler extends y {
        private final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            Rx.Slot slot = new Rx.Slot();
            Runnable task = () -> {
                if (!slot.xn()) {
                    runSafely(run);
                }
            };
            handler.postDelayed(task, Math.max(0L, unit.toMillis(delay)));
            slot.replace(Rx.disposable(() -> handler.removeCallbacks(task)));
            return slot;
        }
    }
}
