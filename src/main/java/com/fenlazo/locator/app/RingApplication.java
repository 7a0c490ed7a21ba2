/*
 * Sets up the app process when Android creates it and then exposes the Dagger ApplicationComponent
 * and the activity injector. onCreate records the app version and installs RxJava plugin hooks
 * that route errors to GlobalRxErrorHandler and wrap subscribed observers and subscribers through
 * RxWrappers. In the main process only, it also opens the encrypted Realm and sets the data-store
 * factory. It then starts the SDKs, boot tasks and receivers, builds the component and injects
 * this object, and registers job creators before scheduling the battery-level job.
 * attachBaseContext installs MultiDex before onCreate runs.
 */
package com.fenlazo.locator.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import com.evernote.android.job.i;
import com.fenlazo.cni.contentfiltering.jobs.ContentFilteringJobCreator;
import com.fenlazo.cni.dependencyinjection.ApplicationComponent;
import com.fenlazo.cni.dependencyinjection.ApplicationModule;
import com.fenlazo.cni.dependencyinjection.DaggerApplicationComponent;
import com.fenlazo.contentfiltering.app.application.CFChildHackApplication;
import com.fenlazo.locator.R;
import com.fenlazo.locator.android.receivers.BatteryLevelReceiver;
import com.fenlazo.locator.android.receivers.BootReceiver;
import com.fenlazo.locator.android.receivers.LocationStateChangedReceiver;
import com.fenlazo.locator.bizlogic.BatteryLevelJobCreator;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.realm.RealmDataStoreFactory;
import com.fenlazo.locator.data.realm.RealmKeyGenerator;
import com.fenlazo.locator.data.realm.migration.StalloneRealmMigration;
import com.fenlazo.locator.data.realm.migration.StalloneRealmMigrationImpl;
import com.fenlazo.locator.data.stores.DataStoreHolder;
import com.fenlazo.locator.events.LowMemoryEvent;
import com.fenlazo.locator.rx2.GlobalRxErrorHandler;
import com.fenlazo.locator.rx2.wrappers.RxWrappers;
import com.fenlazo.locator.util.ContextExt;
import com.fenlazo.locator.util.Environments;
import com.fenlazo.locator.util.FlavorUtils;
import com.fenlazo.locator.util.UpdateHandler;
import com.fenlazo.locator.util.analytics.CrashlyticsUtil;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;
import com.optimizely.d_2;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.branch.referral.d;
import io.reactivex.ab;
import io.reactivex.c_2;
import io.reactivex.g.a_2;
import io.reactivex.o;
import io.reactivex.x;
import io.realm.da;
import io.realm.dd;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * Custom {@link android.app.Application}
 */
public class RingApplication extends FenlaZoApplication implements HasActivityInjector {

    // @Inject
    @Inject
    protected DispatchingAndroidInjector<Activity> activityInjector;
    /**
     * Filled only by injectRingApplication near the end of onCreate; until then it is null.
     */
    @Inject
    protected DispatchingAndroidInjector<Fragment> fragmentInjector;

    // end @Inject
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        UpdateHandler updater = new UpdateHandler(getApplicationContext());
        StalloneAppUpdateHandler tokenRefreshHandler = new StalloneAppUpdateHandler();

        try {
            // The stored version is rewritten only when it differs; for example, a stored 41 with
            // an installed 42 writes 42, so the next start sees them equal.
            int previousVersion = updater.getPreviousVersionCode();
            int currentVersion = updater.getCurrentVersionCode();

            if (currentVersion != previousVersion) {
                updater.setPreviousVersionCode(currentVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package name skips the version bookkeeping but does not stop the rest of
            // start-up.
            Log.warn(e, "Unable to check for app update ");
        }

        // Tag logs with the user type of this flavor
        Log.setTag(Log.getTag() + "-" + FlavorUtils.getUserType());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Global Rx error handler and subscriber wrappers
        GlobalRxErrorHandler errorHandler = new GlobalRxErrorHandler();
        // Each hook is assigned only after checking a_2.dQe; when that flag is set,
        // IllegalStateException is thrown and onCreate stops before any later step.
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        a_2.dPJ = errorHandler;
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        // The hooks ignore the source and return the wrapped observer, so subscriptions made after
        // this point pass through RxWrappers.
        a_2.dQc = (source, observer) -> RxWrappers.wrapCompletable((c_2) observer);
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        a_2.dQa = (source, observer) -> RxWrappers.wrapObserver((x) observer);
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        a_2.dPY = (source, subscriber) -> RxWrappers.wrapSubscriber((org.a.b) subscriber);
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        a_2.dPZ = (source, observer) -> RxWrappers.wrapMaybe((o) observer);
        if (a_2.dQe) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        a_2.dQb = (source, observer) -> RxWrappers.wrapSingle((ab) observer);

        // Realm and the data-store factory are set up only in the main process; other processes of
        // the app skip them.
        if (ContextExt.isMainProcess(this)) {
            try {
                // Generate key if it doesn't exist yet for Realm Encryption
                byte[] key = new byte[64];
                String rawString = new RealmKeyGenerator().getRealmID(getApplicationContext());
                // Copies rawString.length() - 1 bytes of the ID into the 64-byte key, so the ID
                // needs 1 to 65 single-byte characters; otherwise arraycopy throws, and the catch
                // below does not handle that.
                System.arraycopy(rawString.getBytes(), 0, key, 0, rawString.length() - 1);

                // Set up a custom migration handler
                StalloneRealmMigration migration = new StalloneRealmMigrationImpl();

                // Init the Realm
                da.init(getApplicationContext());
                // File name, schema version, migration handler and key all come from the objects
                // built just above, so schema versioning is owned by StalloneRealmMigrationImpl.
                dd config = new dd.a_2().gZ(migration.getRealmFileName())
                        .as(migration.getRealmSchemeVersion())
                        .a(migration)
                        .B(key)
                        .OH();

                da.e(config);
            } catch (NoSuchAlgorithmException e) {
                Log.e(e);
            }

            DataStoreHolder.setFactory(new RealmDataStoreFactory());

            if (FlavorUtils.isChild()) {
                // The child flavor also starts the content-filtering setup, giving it a callback
                // that logs the user out through the authentication service.
                new CFChildHackApplication().init(this, () -> ServicesComponent.get().authenticationService().logout());
            }
        }

        //init environment constants
        Environments.get().init();

        // Prod builds use the prod Facebook app id; every other environment uses the dev one.
        String fbAppId = (Environments.isProd() ? getString(R.string.facebook_prod_app_id) : getString(R.string.facebook_dev_app_id));

        com.facebook.f.aw(fbAppId);
        com.facebook.f.Q(this);

        com.google.firebase.remoteconfig.c.a_2 settingsBuilder = new com.google.firebase.remoteconfig.c.a_2();
        settingsBuilder.buH = false;
        com.google.firebase.remoteconfig.c settings = settingsBuilder.ww();

        com.google.firebase.a_2.aB(this);
        // isOptimizelyEnabled reads this same remote-config singleton later, so defaults and
        // settings are applied before that check.
        com.google.firebase.remoteconfig.a_2 fRemoteConfig = com.google.firebase.remoteconfig.a_2.ws();
        fRemoteConfig.dq(R.xml.firebase_remoteconfig_defaults);
        fRemoteConfig.setConfigSettings(settings);

        if (!Environments.isProd()) {
            d.KA();
        }
        d.cb(this);

        Conf.getBoolean("ENABLE_STRICTMODE", false);

        if (Conf.getBoolean("ENABLE_LEAKCANARY", false)) {
            com.squareup.a.a_2 refWatcher = com.squareup.a.a_2.dut;
        }

        //start up boot tasks
        BootReceiver.startBootTasks(getApplicationContext());

        //register a receiver for location state changes
        LocationStateChangedReceiver locationStateChangedReceiver = new LocationStateChangedReceiver();
        locationStateChangedReceiver.register(getApplicationContext());

        CrashlyticsUtil.initialize(this);

        // Start Fabric with its kits
        io.fabric.sdk.android.c.a(this, new com.a.a.a.a_2(), new com.a.a.a_2());

        if (isOptimizelyEnabled()) {
            String token = Conf.getString("OPTIMIZELY_API_TOKEN");
            d_2.Jd();
            d_2.IQ();
            d_2.a(token, this, new com.optimizely.integration.a_2());
        }

        ServicesComponent.get().analyticsService().initialize(this);

        // Injecting the built component here is what fills activityInjector and fragmentInjector;
        // getApplicationComponent returns null before this point.
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        component.injectRingApplication(this);

        // The three job creators are registered before the battery-level job is scheduled at the
        // end of onCreate.
        i.J(this).a(new BatteryLevelJobCreator());
        i.J(this).a(new ContentFilteringJobCreator());
        i.J(this).a(new com.fenlazo.contentfiltering.app.jobs.ContentFilteringJobCreator());

        BatteryLevelReceiver.scheduleImmediateJob();
    }

    private boolean isOptimizelyEnabled() {
        // Reads the feature_optimizely_enabled flag from the remote-config singleton set up in
        // onCreate; the result decides whether that SDK's token is read and the SDK started.
        return com.google.firebase.remoteconfig.a_2.ws().M("feature_optimizely_enabled", "configns:firebase");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed as soon as the base context is attached, which Android does before
        // onCreate, so classes in secondary dex files are loadable during onCreate.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory callback on as a LowMemoryEvent on the default EventBus, where any
        // registered subscriber is notified.
        de.greenrobot.event.EventBus.getDefault().post(new LowMemoryEvent());
    }

    @Override
    public final AndroidInjector<Activity> activityInjector() {
        // Returns the field set during onCreate's injection; called before that, it yields null.
        return activityInjector;
    }

    public ApplicationComponent getApplicationComponent() {
        return component;
    }
}
