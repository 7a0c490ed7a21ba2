package com.fenlazo.contentfiltering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.dagger.LibraryComponent;

import io.reactivex.Completable;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.mdm.MdmServer;

/**
 * Starts the child module as a host app would (CFChildHackApplication.init) against the MDM
 * stand-in, and waits for work that runs on background threads and the main looper.
 */
public final class CfTestSupport {

    /** How often the host's logout listener was called. */
    public static final AtomicInteger logouts = new AtomicInteger();

    private CfTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh MDM server state and a fresh module: the library's component is built once per
     * process, so the one a previous test built (with its Application) is dropped first.
     */
    public static AppComponent startModule() {
        MdmServer.start();
        MdmServer.reset();
        logouts.set(0);
        try {
            Field component = DaggerWrapper.class.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The host sets Branch up before the module (RingApplication.onCreate).
        io.branch.referral.d.cb(app());
        new CFChildHackApplication().init(app(), () -> {
            logouts.incrementAndGet();
            return Completable.complete();
        });
        AppComponent component = CFChildComponentHolder.getAppComponent();
        // The store outlives the Application of a previous test.
        component.persistenceManager().clearCache();
        return component;
    }

    /** Registers the phone as the deep-link flow does, with an invite carrying the unlock code. */
    public static MdmServer.Device registerDevice(AppComponent app, String unlockCode) {
        Throwable error = app.deviceManager().registerDevice(MdmServer.createInvite(unlockCode)).MK();
        if (error != null) {
            throw new AssertionError(error);
        }
        return MdmServer.device();
    }

    public static LibraryComponent library() {
        return DaggerWrapper.getLibraryComponent();
    }

    /** Runs the main looper (and its due delayed tasks) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next service the app started, skipping services of other classes. */
    public static Intent nextStartedService(Class<?> serviceClass) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && serviceClass.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
