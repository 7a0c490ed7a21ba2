/*
 * Wires the child app into a host Application. init builds the dependency component from app,
 * database-configuration and service modules, stores it in CFChildComponentHolder and injects this
 * object's fields. It then starts the content filtering SDK with the injected config, sets the
 * default font, checks the VPN and registers background jobs. If the database key cannot be
 * generated, init logs and returns before any later setup, leaving the holder unset.
 */
package com.fenlazo.contentfiltering.app.application;

import android.app.Application;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.e;
import com.fenlazo.contentfiltering.ContentFiltering;
import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.dagger.AppComponent;
import com.fenlazo.contentfiltering.app.dagger.AppModule;
import com.fenlazo.contentfiltering.app.dagger.DaggerAppComponent;
import com.fenlazo.contentfiltering.app.dagger.RealmConfigModule;
import com.fenlazo.contentfiltering.app.dagger.ServiceModule;
import com.fenlazo.contentfiltering.app.jobs.ContentFilteringJobCreator;
import com.fenlazo.contentfiltering.app.jobs.ContentFilteringLogger;
import com.fenlazo.contentfiltering.app.utils.RealmKeyGenerator;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.app.utils.persistence.realm.CNIChildRealmModule;
import com.fenlazo.contentfiltering.utils.VpnUtils;
import com.fenlazo.util.debug.Log;

import io.reactivex.b_2;
import io.realm.annotations.RealmModule;
import io.realm.dd;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets up the child app's components for a host {@link android.app.Application}
 */
public class CFChildHackApplication {

    public void init(Application application, LogoutListener listener) {
        try {
            // getRealmConfiguration runs while the builder chain is evaluated, so its
            // NoSuchAlgorithmException is thrown before the component is built or stored.
            AppComponent appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(application, listener))
                    .realmConfigModule(new RealmConfigModule(getRealmConfiguration(application)))
                    .serviceModule(new ServiceModule(application.getString(R.string.mdm_base_url)))
                    .build();
            CFChildComponentHolder.setAppComponent(appComponent);
            // Must precede ContentFiltering.setConfig, which reads the injected filteringConfig.
            appComponent.inject(this);
        } catch (NoSuchAlgorithmException e) {
            Log.d("Unable to generate Realm key for Child app DB");
            // Returning here skips the SDK, fonts, VPN check and jobs entirely.
            return;
        }

        /*
        CONTENT FILTERING SDK
         */
        ContentFiltering.initialize(application);
        ContentFiltering.setConfig(filteringConfig);

        /*
        FONTS
         */
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(application.getString(R.string.default_font_path))
                .setFontAttrId(R.attr.fontPath)
                .build());


        /*
        VPN
         */
        VpnUtils.checkVpn(application);

        /*
        JOBS
         */

        initJobs(application);
    }

    public static void watch(Object object) {
        // No-op.
    }

    private dd getRealmConfiguration(Context context) throws NoSuchAlgorithmException {
        Context appContext = context.getApplicationContext();
        RealmKeyGenerator realmKeyGenerator = new RealmKeyGenerator();
        // Key material from RealmKeyGenerator; its failure is the NoSuchAlgorithmException that
        // init catches.
        byte[] key = realmKeyGenerator.getRealmKey(appContext);

        dd.a_2 builder = new dd.a_2();
        CNIChildRealmModule module = new CNIChildRealmModule();
        // The builder's module set is emptied and then holds CNIChildRealmModule alone. A class
        // without @RealmModule raises IllegalArgumentException, which init does not catch.
        builder.dVS.clear();
        if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
            throw new IllegalArgumentException(module.getClass().getCanonicalName()
                    + " is not a RealmModule. Add @RealmModule to the class definition.");
        }
        builder.dVS.add(module);

        // The name cf_child, the generated key, an empty migration callback and SCHEMA_VERSION are
        // passed through the builder chain.
        return builder.gZ(REALM_DB_NAME)
                .B(key).a((realm, oldVersion, newVersion) -> {
                    // No migration steps between schema versions.
                })
                .as(SCHEMA_VERSION)
                .OH();
    }

    private void initJobs(Context context) {
        // JobManager is created for this context, and ContentFilteringJobCreator is passed to the
        // returned manager.
        JobManager.create(context).a(new ContentFilteringJobCreator());
        e.oq();
        e.a(new ContentFilteringLogger());
    }

    /**
     * Injected fields are set by appComponent.inject in init and stay null if init returned early.
     */
    @Inject
    protected DataStore dataStore;

    @Inject
    protected AppVersionChecker appVersionChecker;

    @Inject
    protected ContentFiltering.Config filteringConfig;

    /**
     * Schema version given to the database builder alongside the no-op migration.
     */
    private static final int SCHEMA_VERSION = 4;
    private static final String REALM_DB_NAME = "cf_child";

    /**
     * Host callback, handed to AppModule when the component is built.
     */
    public interface LogoutListener {

        b_2 onChildAppLogOut();
    }
}
