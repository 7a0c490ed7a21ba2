/*
 * Sets up process-wide state when the app starts and exposes it through static getters. onCreate
 * records the start time and stores the application context. It then starts a background
 * VersionSetter thread that fills in the version fields, picks a log tag, sets up the QA tool and
 * installs the uncaught exception handler. Last, it registers device-specific config suffixes and
 * loads layered asset property files into Conf, from which the log spacing and log level are read.
 * The version fields are written on that other thread, so getVersion and getProjectGitRev return
 * their empty defaults if read before it finishes.
 */
package com.fenlazo.util.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.fenlazo.util.debug.Log;
import com.fenlazo.util.debug.QATool;
import com.fenlazo.util.java.Conf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base Application for apps using this library.
 */
public class FenlaZoApplication extends Application {

    /**
     * Combined version text built by VersionSetter as versionCode/versionName followed by the
     * first line of VERSION.txt; stays empty until that thread has run.
     */
    private static String version = "";
    /**
     * elapsedRealtime captured in onCreate; getUptime subtracts it, so uptime counts from app
     * creation and includes time the device spent asleep.
     */
    private static long startTime = 0;
    public static String packageName;
    /**
     * Filled by VersionSetter from PackageInfo, or set to -99 and "NameNotFoundException" when the
     * own-package lookup fails.
     */
    public static int versionCode;
    public static String versionName;

    private static Context appContext;

    /**
     * Merged result of loadProperties, also handed to Conf; stays null if loading threw.
     */
    private static Properties localProperties;

    public static String getVersion() {
        return version;
    }

    public static String getProjectGitRev() {
        return projectGitRev;
    }

    /**
     * Null until onCreate or setAppContext assigns it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Reads the application label through PackageManager. Yields "?" when appContext or
     * packageName is null, and "??" when the package lookup fails. Appending "" turns the
     * CharSequence label into a String.
     */
    public static String getName() {
        String result = "?";
        if (appContext != null && packageName != null) {
            try {
                PackageManager pm = appContext.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                result = pm.getApplicationLabel(ai) + "";
            } catch (PackageManager.NameNotFoundException e) {
                Log.error("own package not found");
                result = "??";
            }
        }
        return result;
    }

    /**
     * Reads the LOGGING_NAME string from the manifest meta-data. Any failure, including an app
     * with no meta-data Bundle at all, is swallowed and null is returned.
     */
    public String getLoggingName() {
        String loggingName = null;
        try {
            loggingName = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).
                    metaData.getString("com.fenlazo.resource.LOGGING_NAME");
        } catch (Exception e) {
            // no logging name configured
        }
        return loggingName;
    }

    /**
     * A value set here before onCreate is replaced there by the application context.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Set by VersionSetter to the whole first parenthesised match in VERSION.txt's first line,
     * parentheses included, e.g. "(a)"; stays empty if nothing matches.
     */
    private static String projectGitRev = "";

    @Override
    public void onCreate() {
        // Taken first so that getUptime measures from this point.
        startTime = SystemClock.elapsedRealtime();
        Log.info("FenlaZoApplication.onCreate() uptime: %d elapsedRealtime: %d", SystemClock.uptimeMillis(), startTime);
        FenlaZoApplication.appContext = this.getApplicationContext();
        // Version lookup and the VERSION.txt read happen off the main thread; the static fields
        // they fill are set some time after onCreate moves on.
        Thread verSetterThread= new Thread(new VersionSetter(appContext));
        verSetterThread.start();

        // The tag is only replaced while it is still the default. Spaces are stripped from the
        // chosen name, so a label "My App" becomes the tag "MyApp".
        if (Log.isDefaultTag()) {
            String loggingName = getLoggingName();
            if (loggingName == null) {
                // fall back to the application label when no logging name is defined
                loggingName = getName();
            }
            Log.setTag(loggingName.replaceAll(" ", ""));
        }

        QATool.setup(this);

        // re install a default uncaught exception handler.
        Log.info("Setting default uncaught exception handler to %s", LLUncaughtExceptionHandler.class.getName());
        // Replaces whatever default handler was installed, so any crash from here on goes through
        // LLUncaughtExceptionHandler, which ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new LLUncaughtExceptionHandler());

        super.onCreate();

        // Device-specific suffix keys handed to Conf. For example, on SDK 30 with OS release 11,
        // the first two are "sdk30" and "sdk30@os11".
        List<String> suffixes = new ArrayList<String>(7);
        suffixes.add("sdk" + Build.VERSION.SDK_INT);
        suffixes.add("sdk" + Build.VERSION.SDK_INT + "@os" + Build.VERSION.RELEASE);
        suffixes.add("manu" + Build.MANUFACTURER);
        suffixes.add("manu" + Build.MANUFACTURER + "@sdk" + Build.VERSION.SDK_INT);
        suffixes.add("manu" + Build.MANUFACTURER + "@model" + Build.MODEL);
        suffixes.add("manu" + Build.MANUFACTURER + "@model" + Build.MODEL + "@sdk" + Build.VERSION.SDK_INT);
        suffixes.add("manu" + Build.MANUFACTURER + "@model" + Build.MODEL + "@sdk" + Build.VERSION.SDK_INT + "@os" + Build.VERSION.RELEASE);
        suffixes.add("manu" + Build.MANUFACTURER + "@model" + Build.MODEL + "@fingerprint" + Build.FINGERPRINT);

        Conf.setSpecificSuffixes(suffixes);
        // initialize properties from config file.

        String[] propertyFiles = new String[]{LOCAL_PROPERTIES, AUTOMATION_PROPERTIES, SUBTYPE_PROPERTIES, PROD_PROPERTIES, APP_PROPERTIES};
        // A PROPERTY_FILE_LIST meta-data entry naming a string-array resource replaces the default
        // list. If the entry is missing, getInt returns 0 and getStringArray throws; a missing
        // Bundle throws too. Either way the defaults stay.
        try {
            String[] propListRes = this.getResources().getStringArray(
                    getPackageManager().getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getInt("com.fenlazo.resource.PROPERTY_FILE_LIST")
            );
            propertyFiles = propListRes;
        } catch (Exception e) {
            // string array not specified: use the default property list.
        }
        try {
            // Conf receives the merged properties before the log settings are read back from it.
            Properties properties = loadProperties(propertyFiles);
            localProperties = properties;
            Conf.setLocalProperties(localProperties);
            int callerInfoMode = Conf.getInt("log.where.spacing", 0);
            // A negative log.where.spacing turns into a negative pad unit with the same magnitude:
            // -4 gives callerInfoMode 4 and callerPadUnit -1, while 0 or a positive value gives
            // pad unit 1.
            if (callerInfoMode < 0) {
                callerInfoMode = -callerInfoMode;
                Log.callerPadUnit = -1;
            } else {
                Log.callerPadUnit = 1;
            }
            Log.callerInfoMode = callerInfoMode;
            Log.setLogLevel(Conf.getStringOrDefault("log.level", "INFO"));
        } catch (RuntimeException | IOException e) {
            Log.errorWithThrowable(e, "Error creating application properties");
        }
        PRNGFixes.apply();
    }

    /**
     * With the default list, app.properties is loaded first and local.properties last, so a key in
     * local.properties wins over the same key in app.properties. Missing assets are skipped; any
     * other IOException propagates to onCreate.
     */
    private Properties loadProperties(String[] propertyFiles) throws IOException {
        Properties properties = new Properties();
        // load in reverse order of the list, so earlier entries clobber later ones.
        for (int i = propertyFiles.length - 1; i >= 0; i--) {
            String propFile = propertyFiles[i];
            try {
                InputStream propertiesAsset = getAssets().open(propFile);
                properties.load(propertiesAsset);
                propertiesAsset.close();
            } catch (FileNotFoundException e) {
                // missing property files are skipped
            }
        }
        // The override file is only read when the merged asset properties set
        // allow_prop_override_file, and its keys replace the asset values.
        if (Conf.parseBooleanSafe(properties.getProperty("allow_prop_override_file"))) {
            // format: /data/local/tmp/ll/<packageName>.properties
            File loadFromMe = new File("/data/local/tmp/ll", packageName + ".properties");
            FileInputStream finpt = null;
            try {
                finpt = new FileInputStream(loadFromMe);
                properties.load(finpt);
                // Checked after the override file is merged, so that file can set avoid_toast
                // itself to suppress the toast showing the loaded path.
                if (!Conf.parseBooleanSafe(properties.getProperty("avoid_toast"))) {
                    Toaster.showMessage(this, "!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n" +
                            "LOADED DEBUG PROPERTIES FROM\n" + loadFromMe +
                            "!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n!!!!!!!!!!!!!!!!!!!!!!\n");
                }
            } catch (FileNotFoundException nsfe) {
                // no override file present
            } finally {
                try {
                    if (finpt != null) {
                        finpt.close();
                    }
                } catch (IOException e) {
                    //never mind
                }
            }
        }
        return properties;
    }

    private static ExceptionReporter exceptionReporter = null;
    private static PopupBuilder popupBuilder = null;

    public static void setPopupBuilder(PopupBuilder popupBuilder) {
        FenlaZoApplication.popupBuilder = popupBuilder;
    }

    /**
     * Lazily creates a default PopupBuilder on first use; synchronized so that concurrent
     * getPopupBuilder calls create only one.
     */
    public static synchronized PopupBuilder getPopupBuilder() {
        if (FenlaZoApplication.popupBuilder == null) {
            FenlaZoApplication.setPopupBuilder(new PopupBuilder());
        }
        return FenlaZoApplication.popupBuilder;
    }

    /**
     * Default asset property files, listed from highest to lowest priority as loadProperties
     * applies them.
     */
    public static final String LOCAL_PROPERTIES = "local.properties";
    public static final String AUTOMATION_PROPERTIES = "automation.properties";
    public static final String SUBTYPE_PROPERTIES = "subtype.properties";
    public static final String PROD_PROPERTIES = "prod.properties";
    public static final String APP_PROPERTIES = "app.properties";

    /**
     * Milliseconds since onCreate; before onCreate runs, startTime is 0 and this returns the full
     * elapsedRealtime.
     */
    public static long getUptime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Returns 0 before onCreate has run.
     */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * Runs once on its own thread, started from onCreate. It writes versionCode, versionName,
     * version and projectGitRev, then sets Log.experimentalEnabled.
     */
    private static class VersionSetter implements Runnable {
        private Context context;

        public VersionSetter(Context cntx) {
            this.context = cntx;
        }

        @Override
        public void run() {
            String verName = "unknown";
            BufferedReader reader = null;
            InputStreamReader isr = null;
            try
            {
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pinfo.versionName;
                versionCode = pinfo.versionCode;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                versionCode = -99;
                versionName = "NameNotFoundException";
            }
            // VERSION.txt is looked for on the classpath first and then in assets; if neither has
            // it, verName stays "unknown".
            InputStream in = context.getClassLoader().getResourceAsStream("VERSION.txt");
            if (in == null)
            {
                try
                {
                    in =  context.getResources().getAssets().open("VERSION.txt");
                }
                catch (IOException e)
                {
                }
            }
            if (in != null)
            {
                try
                {
                    isr = new InputStreamReader(in);
                    reader = new BufferedReader(isr);
                    // Only the first line is used; an empty file keeps "unknown".
                    String line = reader.readLine();
                    if (line != null)
                    {
                        verName = line;
                    }
                }
                catch (IOException e){}
                finally
                {
                    if (reader!= null)
                    {
                        try
                        {
                            reader.close();
                        }
                        catch (IOException e){};
                    }
                    if (isr != null)
                    {
                        try
                        {
                            isr.close();
                        }
                        catch (IOException e){};
                    }
                }
            }

            // For example, code 12, name "1.2" and first line "build (a)" give "12/1.2 build (a)".
            version = versionCode + "/" + versionName + " " + verName;

            Pattern gitPattern = Pattern.compile("\\(([a-zA-Z1-9])\\)");
            Matcher gitMatcher = gitPattern.matcher(verName);
            if (gitMatcher.find())
            {
                projectGitRev = gitMatcher.group();
            }
            // Whether the QA tools package is installed decides if experimental logging is on.
            // This check runs after the version is known, so the logged line includes it.
            if (!PackageUtils.isPackageInstalled(context, "com.fenlazo.qatools"))
            {
                Log.experimentalEnabled = false;
                Log.info("onCreate() app Version: %s", version);
            }
            else
            {
                Log.experimentalEnabled = true;
                Log.info("%s onCreate() [DEBUG=true] app Version: %s", packageName, version);
            }
        }
    }

}
