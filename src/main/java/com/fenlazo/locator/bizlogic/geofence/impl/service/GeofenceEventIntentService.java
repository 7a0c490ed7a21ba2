/*
 * Handles geofence events delivered to a GeofenceNotification service and publishes them for the
 * current group. prepareService injects the context, publisher, event filter, group service and
 * notification channels, and the other callbacks depend on those fields being set.
 * onGeofenceChanged marks a reset in the filter. onGeofenceEvent drops events while the filter
 * reports a recent reset. Otherwise it publishes the event and blocks the calling thread until
 * publishing finishes, rethrowing any failure. getNotification supplies a notification on the
 * geofence channel.
 */
package com.fenlazo.locator.bizlogic.geofence.impl.service;

import android.app.Notification;
import android.content.Context;

import com.google.android.gms.location.GeofencingEvent;
import com.fenlazo.android_location.geofence.GeofenceNotification;
import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.geofence.GeofencePublisherService;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.notification.NotificationChannels;
import com.fenlazo.locator.presentation.notification.NotificationModule;
import com.fenlazo.locator.presentation.notification.RingNotifications;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.BlockingIgnoringReceiver;
import io.reactivex.internal.util.ExceptionHelper;

import javax.inject.Inject;

public class GeofenceEventIntentService extends GeofenceNotification.GeofenceEventService {

    /**
     * Implemented by DaggerGeofenceEventIntentService_Injector; prepareService builds one per call
     * and uses it once.
     */
    @ActivityScope
    interface Injector {
        void inject(GeofenceEventIntentService component);
    }

    @Inject
    Context context;

    @Inject
    GeofencePublisherService geofencePublisherService;

    @Inject
    GeofenceEventFilter geofenceEventFilter;

    @Inject
    CurrentGroupAndUserService currentGroupAndUserService;

    @Inject
    NotificationChannels notificationChannels;

    @Override
    public final void prepareService() {
        super.prepareService();

        DaggerGeofenceEventIntentService_Injector.Builder builder = DaggerGeofenceEventIntentService_Injector.builder();
        // Throws NullPointerException if no ServicesComponent is available.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        // A fresh builder has null module fields, so default modules are supplied here.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.notificationModule == null) {
            builder.notificationModule = new NotificationModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        new DaggerGeofenceEventIntentService_Injector(builder).inject(this);
    }

    @Override
    public Notification getNotification() {
        String channelId = notificationChannels.getGeofenceChannelId();
        return RingNotifications.createBuilder(context, channelId).build();
    }

    /**
     * isRecentlyReset in onGeofenceEvent checks this recorded reset, so events that arrive soon
     * after a geofence change are skipped.
     */
    @Override
    public final void onGeofenceChanged() {
        geofenceEventFilter.recordReset();
    }

    @Override
    public final void onGeofenceEvent(final GeofencingEvent event) {
        if (!geofenceEventFilter.isRecentlyReset()) {
            // The lambda calls publishGeofenceEvent with its group argument and the event received
            // by this method.
            Observable<?> observable = currentGroupAndUserService.getCurrentGroup().MN()
                    .a(group -> geofencePublisherService.publishGeofenceEvent(group, event), Integer.MAX_VALUE);
            // Block until publishing completes and rethrow any error it produced
            BlockingIgnoringReceiver receiver = new BlockingIgnoringReceiver();
            // onNext values are ignored. The receiver takes both the error and the completion
            // signal, recording any error and releasing its latch.
            LambdaObserver<Object> observer = new LambdaObserver<>(Functions.emptyConsumer(), receiver, receiver, Functions.emptyConsumer());
            observable.subscribe(observer);
            // A zero count means the observable already terminated during subscribe, so no waiting
            // is needed.
            if (receiver.getCount() != 0L) {
                try {
                    // Throws if RxJava has been configured to fail on blocking calls made from its
                    // non-blocking threads.
                    BlockingHelper.verifyNonBlocking();
                    receiver.await();
                } catch (InterruptedException e) {
                    // Disposes the subscription and restores the interrupt flag before failing, so
                    // the caller can still see the interruption.
                    observer.dispose();
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for subscription to complete.", e);
                }
            }
            Throwable error = receiver.error;
            if (error != null) {
                // wrapOrThrow throws Errors as they are, returns RuntimeExceptions unchanged and
                // wraps checked exceptions, so the method needs no throws clause.
                throw ExceptionHelper.wrapOrThrow(error);
            }
        }
    }
}
