/*
 * Turns on QA hooks for the running app only when a separate QA tools package is installed and
 * signed with the certificate held in SRC. setup checks that signature, enables debug logging,
 * announces the app's log tag, package name and version by local broadcast, registers a
 * permission-guarded receiver for the QA actions, and loads settings from the tools package's
 * files directory. onReceive handles each action in turn: reload settings, exit now or after a
 * delay, throw, stall, report an assertion failure, dump properties, or list and invoke named
 * static slots, with replies sent through a PendingIntent the sender supplies. The shared state is
 * the static properties object, which loadSettings replaces whole and readFlag reads per package
 * with a default fallback.
 */
package com.fenlazo.util.debug;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v4.content.LocalBroadcastManager;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.LLProperties;

import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves both as the registered receiver and as the Runnable behind the delayed exit.
 */
public class QATool extends BroadcastReceiver implements Runnable {
    // signing certificate of the QA tools app, as given by Signature.toCharsString()
    private static final String SRC = "30820332308202f002044add0598300b06072a8648ce3804030500307f310b3009060355040613025553310b3009060355040813024341311330110603550407130a456d65727976696c6c6531193017060355040a1310576176654d61726b65742c20496e632e31143012060355040b130b456e67696e656572696e67311d301b06035504031314576176654d61726b657420446576656c6f706572301e170d3039313032303030333433325a170d3337303330373030333433325a307f310b3009060355040613025553310b3009060355040813024341311330110603550407130a456d65727976696c6c6531193017060355040a1310576176654d61726b65742c20496e632e31143012060355040b130b456e67696e656572696e67311d301b06035504031314576176654d61726b657420446576656c6f706572308201b73082012c06072a8648ce3804013082011f02818100fd7f53811d75122952df4a9c2eece4e7f611b7523cef4400c31e3f80b6512669455d402251fb593d8d58fabfc5f5ba30f6cb9b556cd7813b801d346ff26660b76b9950a5a49f9fe8047b1022c24fbba9d7feb7c61bf83b57e7c6a8a6150f04fb83f6d3c51ec3023554135a169132f675f3ae2b61d72aeff22203199dd14801c70215009760508f15230bccb292b982a2eb840bf0581cf502818100f7e1a085d69b3ddecbbcab5c36b857b97994afbbfa3aea82f9574c0b3d0782675159578ebad4594fe67107108180b449167123e84c281613b7cf09328cc8a6e13c167a8b547c8d28e0a3ae1e2bb3a675916ea37f0bfa213562f1fb627a01243bcca4f1bea8519089a883dfe15ae59f06928b665e807b552564014c3bfecf492a0381840002818054f4a73789a90c58544631ce5222c695cad5985d7e5b47ed10854cc85e85e9c64804102f969af75d988c72b14afd0d1b0f5c9da2334f659dec13ae93c99bdabb5869cf7b0881e66d28435df864fb775642a334eabecedba69fec7442d25780f516be3fedb05cf626058f2d19d273324d00d3e6b7f72d40da17ce8c660e507b77300b06072a8648ce3804030500032f00302c02141ab9cee0428c6d7b15373e53d0e74782a02263d90214682731cca23b54ce282d19b3a9277e6be7a6b186";

    /**
     * Every action here must also be added to the filter in setup, or its broadcast never reaches
     * onReceive.
     */
    private static final String ACTION_CONF_CH = "com.fenlazo.qrpc.Ch";
    private static final String ACTION_EXIT_NOWISH = "com.fenlazo.qrpc.XN";
    private static final String ACTION_EXIT_SOON_NOW = "com.fenlazo.qrpc.XS";
    private static final String ACTION_THROW = "com.fenlazo.qrpc.Th";
    private static final String ACTION_THROW_PERIODIC = "com.fenlazo.qrpc.ThP";
    private static final String ACTION_ANR = "com.fenlazo.qrpc.ANR";
    private static final String ACTION_UNCONDITIONAL_FAILURE = "com.fenlazo.qrpc.Av";
    private static final String ACTION_PEER_PROPERTY = "com.fenlazo.qrpc.Pr";
    private static final String ACTION_LIST_SLOTS = "com.fenlazo.qrpc.ls";
    private static final String ACTION_POKE = "com.fenlazo.qrpc.Po";
    private static final String ACTION_PEEK = "com.fenlazo.qrpc.Pe";
    /**
     * Only senders holding this permission can deliver broadcasts to the receiver registered in
     * setup.
     */
    private static final String PERMISSION_REQUIRED = "com.fenlazo.qrpc.T2A";

    /**
     * Replaced as a whole object by loadSettings, so readers see either the old set or the new set
     * and never a half-loaded one.
     */
    public static LLProperties properties = new LLProperties();
    /**
     * Stays empty until the signature check passes; onReceive compares the optional target package
     * against it.
     */
    public static String packageName = "";
    /**
     * Becomes true only after the signature check passes, in the same call that registers the
     * receiver.
     */
    public static boolean verified = false;

    private static void logQrpc(String message)
    {
        Log.info("QRPC %s", message);
    }

    public static void setup(Context context)
    {
        PackageManager pkgmgr = context.getPackageManager();
        PackageInfo pi;
        try {
            // the QA hooks are only enabled when the QA tools app carries the expected certificate
            pi = pkgmgr.getPackageInfo("com.fenlazo.qatools", PackageManager.GET_SIGNATURES);
            // fail starts true, so hooks stay off unless one signature's character form equals SRC
            // exactly.
            boolean fail = true;
            for(Signature sig : pi.signatures) {
                if (SRC.equals(sig.toCharsString())) {
                    fail = false;
                    break;
                }
            }
            if(fail) {
                return;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            // With the tools package absent, the method returns before anything is enabled,
            // announced or registered.
            return;
        }

        // Reached only after a matching signature was found.
        QATool.verified = true;
        Log.debugEnabled = true;
        String tag = Log.getTag();
        QATool.packageName = context.getPackageName();

        String ver = FenlaZoApplication.getVersion();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        // Local broadcasts stay inside this process; each extra is added only when its value is
        // non-null.
        Intent i = new Intent("com.fenlazo.action.LL_INFO");
        if (tag != null)
            i.putExtra("com.fenlazo.extra.TAG", tag);
        if(QATool.packageName != null)
            i.putExtra("com.fenlazo.extra.PKG", QATool.packageName);
        if(ver != null)
            i.putExtra("VER", ver);
        i.putExtra("Plog", 1);
        broadcastManager.sendBroadcast(i);

        IntentFilter ifi = new IntentFilter();
        ifi.addAction(ACTION_CONF_CH);
        ifi.addAction(ACTION_EXIT_NOWISH);
        ifi.addAction(ACTION_EXIT_SOON_NOW);
        ifi.addAction(ACTION_THROW);
        ifi.addAction(ACTION_THROW_PERIODIC);
        ifi.addAction(ACTION_ANR);
        ifi.addAction(ACTION_UNCONDITIONAL_FAILURE);
        ifi.addAction(ACTION_PEER_PROPERTY);
        ifi.addAction(ACTION_LIST_SLOTS);
        ifi.addAction(ACTION_POKE);
        ifi.addAction(ACTION_PEEK);

        // With a null handler, onReceive runs on the main thread, which is what makes the ANR
        // action stall the app.
        context.registerReceiver(
                new QATool(),
                ifi,
                PERMISSION_REQUIRED,
                null);

        // Initial load; a later ACTION_CONF_CH broadcast reloads the same file.
        loadSettings();
    }

    // RECEIVER

    @Override
    public void onReceive(Context context, Intent intent) {
        // Marks the exception thrown for ACTION_THROW as deliberate, so the catch below rethrows
        // it rather than swallowing it.
        boolean exiting = false;
        try {
            String action = intent.getAction();
            String tpkg = intent.getStringExtra("TRGTPKG");
            // A request naming another package is ignored; one with no TRGTPKG extra is handled by
            // every app whose hooks are on.
            if (tpkg != null && !tpkg.equals(packageName)) return;

            if (ACTION_CONF_CH.equals(action)) {
                logQrpc("Chg!");
                loadSettings();
                return;
            } else if (ACTION_EXIT_NOWISH.equals(action)) {
                logQrpc("Exit!");
                System.exit(-1);
                return;
            } else if(ACTION_EXIT_SOON_NOW.equals(action)) {
                logQrpc("Exit~");
                // run sleeps before exiting, so onReceive returns first and the broadcast
                // completes.
                new Thread(this).start();
                return;
            } else if(ACTION_PEER_PROPERTY.equals(action)) {
                logQrpc("Pr");
                // The dump goes back under the "re" extra, and only when the request carried a
                // callback.
                String p = Conf.dumpProperties();
                Intent result = new Intent();
                result.putExtra("re", p);
                sendReply(context, intent, result);
                return;
            } else if(ACTION_THROW.equals(action)) {
                logQrpc("Throw");
                exiting = true;
                // The catch below rethrows this, so it escapes onReceive and takes the process
                // down.
                throw new RuntimeException("QRPC Throw");
            } else if(ACTION_UNCONDITIONAL_FAILURE.equals(action)) {
                logQrpc("Avouch");
                Test.fail("QRPC");
                return;
            } else if(ACTION_ANR.equals(action)) {
                // Sleeps in 5 s steps forever on the receiver's thread and swallows interrupts, so
                // the app stops responding until it is killed.
                while (true) {
                    try {
                        Thread.sleep(5000);
                        logQrpc("ANR");
                    } catch (InterruptedException ignored) {
                    }
                }
            } else if(ACTION_LIST_SLOTS.equals(action)) {
                logQrpc("LS");
                sendReply(context, intent, getLSResponse());
            } else if(ACTION_POKE.equals(action)) {
                logQrpc("POKE");
                // When the slot map has not been set, the lookup throws and the catch below drops
                // the request without a reply.
                sendReply(context, intent, invokeSlot(pokeMethods, intent));
            } else if(ACTION_PEEK.equals(action)) {
                logQrpc("Peek");
                sendReply(context, intent, invokeSlot(peekMethods, intent));
            } else {
                logQrpc("?? "  + action);
            }
        }
        catch(Exception e) {
            // only the deliberate throw escapes; everything else is swallowed
            if (exiting && e instanceof RuntimeException) throw(RuntimeException) e;
        }
    }

    /**
     * Replies only when the request carries a PendingIntent under "cb"; "cb4" echoes the request's
     * action so the caller can match reply to request.
     */
    private static void sendReply(Context context, Intent original, Intent message)
    {
        PendingIntent pi = original.getParcelableExtra("cb");
        if(pi != null) {
            message.putExtra("cb4", original.getAction());
            try {
                // The extras of message are filled into the callback's intent; a cancelled
                // callback just drops the reply.
                pi.send(context, 0, message);
            }
            catch (PendingIntent.CanceledException e) {
                // the caller no longer accepts replies
            }
        }
    }

    // PEEK/POKE

    private Intent getLSResponse() {
        // Peek slot names go under "pe" and poke slot names under "po", each with a companion
        // argument key.
        Intent result = new Intent();
        putMethodList(result, peekMethods, "pe", "pearg");
        putMethodList(result, pokeMethods, "po", "poarg");
        return result;
    }

    private static void putMethodList(Intent result, HashMap<String, Method> map, String keyMethods, String keyArgs)
    {
        // A null map is treated as empty, so the reply still carries the keys, with empty arrays.
        if(map == null) map = new HashMap<String, Method>();
        // Locks on the map itself, so code that changes a slot map must hold the same lock to keep
        // this iteration consistent.
        synchronized(map) {
            ArrayList<String> mn = new ArrayList<String>(map.size());
            ArrayList<String> argNames = new ArrayList<String>(map.size());

            for(Map.Entry<String, Method> e : map.entrySet()) {
                String n = e.getKey();
                Method m = e.getValue();

                mn.add(n);
                StringBuilder sb = new StringBuilder();
                boolean first = false;
                // Joins parameter type names with commas: parameters int and String give
                // "int,java.lang.String", since the comma is added only before the second and
                // later names.
                for(Class type : m.getParameterTypes()) {
                    if(first)
                        sb.append(',');
                    first = true;
                    sb.append(type.getName());
                }
            }
            // toArray yields an Object[], which the Intent stores as a Serializable extra.
            result.putExtra(keyMethods, mn.toArray());
            result.putExtra(keyArgs, argNames.toArray());
        }
    }

    /**
     * The reply holds the slot name and, under "re", "!m" for an unknown slot, the result's string
     * form, null for a null result, "!" plus the cause's class and message when the slot throws,
     * or "!c:" plus class and message when invoking fails; a slot throwing
     * IllegalStateException("x") gives "!class java.lang.IllegalStateException:x".
     */
    private static Intent invokeSlot(HashMap<String, Method> map, Intent request)
    {
        String slotname = request.getStringExtra("slot");
        request.getStringArrayExtra("args");

        Method m = map.get(slotname);

        Intent response = new Intent();
        response.putExtra("slot", slotname);

        String result;
        if(m == null) {
            result = "!m";
        }
        else {
            try {
                // Invoked with no receiver and no arguments, so only static methods with no
                // parameters succeed; others end in the Throwable branch.
                Object rr = m.invoke(null);
                if (rr != null) {
                    result = String.valueOf(rr);
                }
                else {
                    result = null;
                }
            }
            catch (InvocationTargetException e) {
                result = ("!"
                    + e.getCause().getClass()
                    + ":" + e.getCause().getMessage());
            }
            catch (Throwable e) {
                result = "!c:" + e.getClass() + ":" + e.getMessage();
            }
        }

        response.putExtra("re", result);
        return response;
    }

    /**
     * Slot tables keyed by slot name, read by the list, peek and poke actions.
     */
    private static HashMap<String, Method> pokeMethods;
    private static HashMap<String, Method> peekMethods;

    /**
     * Runs on the thread started for ACTION_EXIT_SOON_NOW: waits about 3 s, or less if
     * interrupted, then ends the process.
     */
    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ignored) {
        }
        Log.info("QRPC Exit Soon Now");
        System.exit(-1);
    }

    // SETTINGS: read from filesystem IO

    private static void loadSettings() {
        // Any failure, such as a missing file, no read access or a parse error, keeps the previous
        // properties and flags.
        FileInputStream stream = null;
        try {
            LLProperties loaded = new LLProperties();
            stream = new FileInputStream("/data/data/com.fenlazo.qatools/files/QAP");
            loaded.load(stream);
            stream.close();
            // Installed only after a full successful load, and the flags are recomputed from the
            // new set right after.
            properties = loaded;
            DebugTone.enabled = readFlag("dbgton");
            Speech.enabled = readFlag("dbgspk");
        } catch (Exception e) {
            // no readable settings file: keep the current settings
        } finally {
            // Closes the stream when load threw; after a normal close this second close is
            // harmless.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // a per-package setting wins over the default one
    private static boolean readFlag(String s) {
        // For package "com.example.app" and flag "dbgspk" the key is "pkg.com.example.app.dbgspk";
        // when it is absent, "def.dbgspk" is read instead.
        String key = "pkg." + packageName + "." + s;
        return properties.containsKey(key) ? properties.getBoolean(key) : properties.getBoolean("def." + s);
    }
}
