/*
 * Starts and stops ActiveLocationService and measures how long publishing has run. start() and
 * stop() are synchronized and share the disposable from stop's delayed callback. isPublishing
 * makes service starts and stops alternate, and publishStartMillis holds the start time or -1.
 * pauseStreaming and resumeStreaming drive PassiveLocationService after an owner check, and
 * resumeStreaming also schedules a stop.
 */
package com.fenlazo.locator.bizlogic.location.impl;

import android.content.Context;

import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.location.LocationStreamController;
import com.fenlazo.locator.bizlogic.location.impl.service.ActiveLocationService;
import com.fenlazo.locator.bizlogic.location.impl.service.PassiveLocationService;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider;
import com.fenlazo.locator.presentation.addfamily.Permissions;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.b.b;
import io.reactivex.c.i;
import io.reactivex.s;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

/**
 * Implementation for managing the stream for publishing location updates.
 *
 * Responsible for managing the background service for publishing location updates.
 *
 */
public class LocationStreamControllerImpl implements LocationStreamController {

    // since the timestamp will be referenced from multiple threads
    final AtomicLong publishStartMillis = new AtomicLong(-1);
    AtomicBoolean isPublishing = new AtomicBoolean(false);

    final Context context;

    private final AdminService adminService;
    private final PermissionStateProvider permissionStateProvider;
    private b disposable;

    @Inject
    public LocationStreamControllerImpl(final Context context, final AdminService adminService, PermissionStateProvider permissionStateProvider) {
        this.context = context;
        this.adminService = adminService;
        this.permissionStateProvider = permissionStateProvider;
    }

    @Override
    public final synchronized void start() {
        if (disposable != null && !disposable.xn()) {
            disposable.xm();
            disposable = null;
        }

        if (permissionStateProvider.areAllGranted(Permissions.FINE_LOCATION)) {
            // getAndSet turns a second start() while already publishing into a no-op, so the
            // service is not started twice.
            if (!isPublishing.getAndSet(true)) {
                ActiveLocationService.startLocationService(context);
                publishStartMillis.set(AppTime.currentTimeMillis());
            }
        }
    }

    @Override
    public final synchronized void stop() {
        // stop() itself only assigns disposable, unless a stop is already pending; start() cancels
        // that one. The service is stopped inside the callback, and only if isPublishing was true;
        // publishStartMillis is reset to -1 with it.
        if (disposable != null && !disposable.xn()) {
            return;
        }
        disposable = s.c(3, TimeUnit.SECONDS).h(tick -> {
            // The callback is not synchronized, so the atomic getAndSet alone limits the stop and
            // the reset to once per successful start.
            if (isPublishing.getAndSet(false)) {
                ActiveLocationService.stopLocationService(context);
                publishStartMillis.set(-1);
            }
        });
    }

    @Override
    public long getPublishDurationMillis() {
        // The value is read once into a local, so the -1 check and the subtraction use the same
        // value even if the stop callback resets it. For example, a start at 10000 ms read at
        // 25000 ms gives 15000.
        long startMillis = publishStartMillis.get();
        if (startMillis != -1) {
            return AppTime.currentTimeMillis() - startMillis;
        }
        return -1;
    }


    @Override
    public final void pauseStreaming() {
        // The predicate returns true for users who are not owners, and the next lambda starts
        // PassiveLocationService for them.
        adminService.isCurrentUserOwner()
                    .a((i<Boolean>) isOwner -> !isOwner)
                    .h(isOwner -> PassiveLocationService.startLocationService(context));
    }

    @Override
    public final void resumeStreaming() {
        adminService.isCurrentUserOwner()
                    .a((i<Boolean>) isOwner -> !isOwner)
                    .a(isOwner -> PassiveLocationService.stopLocationService(context), error -> {
                        // errors are ignored
                    });
        // This runs right after the owner lookup is set up, not inside its callbacks, so the
        // delayed stop is scheduled whatever that lookup yields.
        stop();
    }
}
