/*
 * Runs a foreground VpnService that routes DNS traffic for a private address range into two worker
 * threads. Changes to the active flag and the EDNS identifier in preferences drive startVpn and
 * stopVpn. startVpn builds the interface, links FromDeviceProcessor to FromNetworkProcessor
 * through the shared inflight-request map, and runs both on a two-thread executor. Intents sent to
 * onStartCommand check worker health, restart the service or stop it, and restartWithDelay hands
 * recovery to a scheduled alarm. Status changes are broadcast under a permission, so only apps
 * holding it receive them.
 */
package com.fenlazo.contentfiltering.vpn;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.f2prateek.rx.preferences2.Preference;
import com.fenlazo.contentfiltering.accessibility.listeners.VpnConfigRepository;
import com.fenlazo.contentfiltering.dagger.DaggerWrapper;
import com.fenlazo.contentfiltering.utils.ResourcesUtils;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;
import com.fenlazo.util.debug.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class CfVpnService extends VpnService {
    /**
     * Added as disallowed applications together with this app's own package, so traffic from these
     * packages bypasses the VPN.
     */
    public static final String[] DISALLOWED_APPS = {
            "com.android.vending",
            "com.google.android.gms",
            "com.google.firebase",
    };
    @Inject
    protected LibPreferences preferences;

    @Inject
    protected VpnConfigRepository vpnConfigRepository;

    @Inject
    protected DnsCache dnsCache;

    private ParcelFileDescriptor vpnInterface;
    private boolean active;
    private boolean hasDnsConfig;
    private ScreenWatcher screenWatcher;
    private CompositeDisposable disposables = new CompositeDisposable();
    private FromDeviceProcessor fromDeviceProcessor;
    private FromNetworkProcessor fromNetworkProcessor;
    private ExecutorService executor;
    /**
     * Time of the last restartWithDelay, used to ignore repeated restarts within 3 seconds.
     */
    private long lastRestartMillis = 0;
    private FileInputStream vpnInput;
    private FileOutputStream vpnOutput;
    /**
     * Shared with both processors and keyed by the query's UDP source port cast to short.
     */
    private ConcurrentHashMap<Short, InflightInfo> inflightRequests = new ConcurrentHashMap<>(64);


    @Override
    public void onCreate() {
        super.onCreate();

        DaggerWrapper.getLibraryComponent().injectVpnService(this);

        preferences = DaggerWrapper.getLibraryComponent().getLibPreferences();

        // rx-preferences emits the current value on subscribe as well as later changes, so
        // setActive and setHasDeviceConfig run right away.
        Disposable activeDisposable = preferences.getVpnServiceActive().asObservable().subscribe(this::setActive);
        Disposable configDisposable = preferences.getEdnsIdentifier().asObservable().subscribe(this::setHasDeviceConfig);

        disposables.addAll(activeDisposable, configDisposable);

        String channelId = vpnConfigRepository.getChannelId();

        // Notification channels exist only from Android O, so the group and channel are created
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String channelGroupId = vpnConfigRepository.getChannelGroupId();
            CharSequence channelGroupName = vpnConfigRepository.getChannelGroupName();
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(channelGroupId, channelGroupName));

            CharSequence channelTitle = vpnConfigRepository.getChannelTitle();
            String channelDescription = vpnConfigRepository.getChannelDescription();
            NotificationChannel channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            channel.setGroup(channelGroupId);

            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(vpnConfigRepository.getSmallIcon())
                        .setContentTitle(vpnConfigRepository.getTitle())
                        .setContentText(vpnConfigRepository.getDescription());

        Notification notification = notificationBuilder.build();
        // Foreground status with this notification is required for the service to keep running as
        // a foreground service.
        startForeground(4893, notification);
    }

    /**
     * Turning the VPN off stops it at once, but turning it on starts it only on a change from
     * false to true, so a repeated true does not rebuild the tunnel.
     */
    void setActive(boolean active) {
        if (!active) {
            Log.info("The VPN has been stopped.");
            stopVpn();
        } else if (!this.active) {
            startVpn();
        }
        this.active = active;
    }

    /**
     * An EDNS id that arrives while the VPN is active forces a rebuild, because buildVpnInterface
     * adds the DNS server only when the id is set.
     */
    void setHasDeviceConfig(String edns) {
        boolean edns_set = !TextUtils.isEmpty(edns);

        if (edns_set) {
            if (!hasDnsConfig && active) { //the VPN is active, start it again
                Log.info("The VPN has gotten its DeviceConfig, can use VPN DNS.");
                startVpn();
            }
        } else {
            Log.info("The VPN has lost DeviceConfig");
        }

        hasDnsConfig = edns_set; //device config
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        Log.info("The VPN service has been revoked.");
        active = false;
        preferences.getVpnServiceEnabled().set(false);
        broadcastStatus();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is sticky by default so the system restarts it after it is killed; only
        // STOP_SELF opts out.
        int result = START_STICKY;

        // A null intent, as delivered on a sticky restart, or an intent without an action leaves
        // everything unchanged.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                // The checks run in this order: disabled, still starting, dead threads, a stopped
                // processor, then a stuck DNS connection. Only the first case that matches takes
                // effect.
                case "com.fenlazo.contentfiltering.action.CHECK_STATUS":
                    if (!active) {
                        Log.info("VPN disabled");
                        stopVpn();
                    } else if ((fromDeviceProcessor == null || !fromDeviceProcessor.isActivationCompleted()) ||
                            (fromNetworkProcessor == null || !fromNetworkProcessor.isActivationCompleted())) {
                        // processors are missing or still starting up
                    } else if (executor != null && (executor.isShutdown() || executor.isTerminated())) {
                        Log.info( "VPN threads are dead, restart self");
                        startVpn();
                    } else if (fromDeviceProcessor.isStopped() || fromNetworkProcessor.isStopped()) {
                        Log.info("processor failure");
                        restartWithDelay();

                    } else if (fromDeviceProcessor.isConnectionStuck("100.127.254.1", "53")) {
                        restartWithDelay();

                    }

                    break;
                case "com.fenlazo.contentfiltering.action.RESTART":

                    startVpn();
                    break;

                case "com.fenlazo.contentfiltering.action.STOP_SELF":
                    stopVpn();
                    result = START_NOT_STICKY;
                    break;

                default :
                    // Any other action starts the tunnel only when a processor is missing.
                    if ((fromDeviceProcessor == null || fromNetworkProcessor == null)) {
                        startVpn();
                    }

                    break;
            }
        }
        return result;
    }

    /**
     * Synchronized with startVpn so a teardown and a restart cannot interleave. Interrupting the
     * executor stops the run loops, and the streams and interface are closed afterwards.
     */
    private synchronized void shutdownThreads() {

        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        if (fromDeviceProcessor != null) {
            fromDeviceProcessor.shutdownProcessor();
        }

        if (fromNetworkProcessor != null) {
            fromNetworkProcessor.shutdownProcessor();
        }

        ResourcesUtils.closeQuietly(vpnInput, vpnOutput, vpnInterface);
    }

    private void stopVpn() {
        shutdownThreads();
        active = false;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.clear();
        }

        if (screenWatcher != null) {
            unregisterReceiver(screenWatcher);
            screenWatcher = null;
        }

        shutdownThreads();
        super.onDestroy();
    }

    private synchronized void startVpn() {
        // Old threads and descriptors are torn down first, so a restart never leaves two pairs of
        // workers on one interface.
        shutdownThreads();
        vpnInterface = buildVpnInterface(); //Note, this requires user permission to succeed.
        // Records whether establish succeeded, and broadcasts when that value differs from the
        // stored one.
        Preference<Boolean> vpnServiceEnabled = preferences.getVpnServiceEnabled();
        boolean wasEnabled = vpnServiceEnabled.get();
        boolean enabled = vpnInterface != null;
        vpnServiceEnabled.set(enabled);
        if (wasEnabled != enabled) {
            broadcastStatus();
        }
        broadcastStatus();
        if (vpnInterface != null) {
            FileDescriptor vpnFd = vpnInterface.getFileDescriptor();
            vpnInput = new FileInputStream(vpnFd);
            vpnOutput = new FileOutputStream(vpnFd);

            // The network processor is built first because the device processor hands new requests
            // to it.
            fromNetworkProcessor = new FromNetworkProcessor(inflightRequests, vpnOutput, dnsCache);
            fromDeviceProcessor = new FromDeviceProcessor(inflightRequests, vpnInput, fromNetworkProcessor);

            // Two threads, one for each processor, because each run loop occupies its thread until
            // it stops.
            executor = Executors.newFixedThreadPool(2);
            executor.submit(fromNetworkProcessor);
            executor.submit(fromDeviceProcessor);
            dnsCache.onVpnStarted();
        } else {
            stopVpn(); //vpn didnt construct
        }
    }

    /**
     * Build a VPN interface that will receive all the DNS queries
     *
     * @return a file descriptor that we can use to receive the queries
     */
    private ParcelFileDescriptor buildVpnInterface() {
        Builder builder = new Builder();

        // Disallowed applications need Lollipop or later. A NameNotFoundException ends the loop,
        // so names after a missing package are not added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                String packageName = getApplicationContext().getPackageName();
                builder.addDisallowedApplication(packageName);

                for (String appName: DISALLOWED_APPS) {
                    builder.addDisallowedApplication(appName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.error(e, "addDisallowedApp");
            }
        }

                builder.setSession(vpnConfigRepository.getSessionName())
                .addAddress("100.127.255.1", 24)
                .addRoute("100.127.254.0", 24)
                .setMtu(1400);

        // Without an EDNS id no DNS server is set; setHasDeviceConfig rebuilds the tunnel once the
        // id arrives.
        hasDnsConfig = !TextUtils.isEmpty(preferences.getEdnsIdentifier().get());
        if (!hasDnsConfig) {
            Log.info("no DeviceConfig, avoid routing DNS here yet");
        } else {
            builder.addDnsServer("100.127.254.1");
        }

        // establish returns null when the VPN permission has not been granted, and startVpn treats
        // that as a failure.
        return builder.establish();
    }

    /**
     * Returns whether this service is in the running-service list, and if it is, sends it a
     * CHECK_STATUS intent to run the health check.
     */
    public static boolean checkStatusIfRunning(Context context) {
        boolean running = false;
        // Consider the VPN running if the service is in the running service list.

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // getRunningServices is deprecated but still reports the caller's own services.
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo service : services) {
            if (CfVpnService.class.getName().equals(service.service.getClassName())) {
                Intent intent = new Intent(context, CfVpnService.class);
                intent.setAction("com.fenlazo.contentfiltering.action.CHECK_STATUS");
                context.startService(intent);
                running = true;
                break;
            }
        }

        return running;
    }

    private void broadcastStatus() {
        Intent broadcastIntent = new Intent("com.fenlazo.contentfiltering.action.VPN_STATUS_CHANGED");
        sendBroadcast(broadcastIntent, "com.fenlazo.contentfiltering.permission.Status");
    }

    private void restartWithDelay() {
        final long ONE_SECOND = 1000;
        long messageTimeout = ONE_SECOND * 3; // 3 secs

        // Skips the restart if the last one was less than 3 seconds ago, e.g. a restart at t=10s
        // and a new request at t=12s.
        if (lastRestartMillis > new Date().getTime()  - messageTimeout) {
            return;
        }

        // The service stops itself now and relies on the scheduled alarm to bring it back.
        stopVpn();
        VpnCheckAlarmScheduler scheduler = new VpnCheckAlarmScheduler(this);
        scheduler.schedule();


        lastRestartMillis = new Date().getTime();
    }
}
