/*
 * Reacts to pubsub client callbacks: status updates drive reconnect backoff and push registration,
 * and incoming messages are parsed into Event objects and handed to a per-channel Publishable.
 * Backoff state lives in the shared ConnectionHelper, so an error status schedules a reconnect
 * only when none is pending, and a non-error status resets it. A connected status for channels not
 * yet in subscribedChannels fetches the push token and registers it through the reporting client,
 * which is stored so registerPushesAgain can repeat the registration later.
 * setPublishSubjectGetter has to be called before the first message arrives.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenlazo.locator.android.services.gcm.GcmRegistrationService;
import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.dto.EventMapping;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.Event;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.data.manager.CurrentUserDataManager;
import com.fenlazo.locator.data.network.pubsub.impl.callback.LogOnlyCallback;
import com.fenlazo.locator.data.network.pubsub.impl.publishsubjects.Publishable;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;
import com.pubnub.api.b.c;
import com.pubnub.api.b_2;
import com.pubnub.api.c.d;
import com.pubnub.api.c.f;
import com.pubnub.api.endpoints.push.a_2;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import io.reactivex.m;
import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EventMessageListener extends c {
    private final ConnectionHelper connectionHelper;
    private final CurrentUserDataManager currentUserDataManager;
    private final ConverterFactory converterFactory;
    private final EventMapping eventMapping = new EventMapping();
    private PublishSubjectGetter publishSubjectGetter;
    final Set<String> subscribedChannels = new HashSet<>();
    /**
     * The client the channels were registered through.
     */
    private volatile b_2 registeredPubsub;

    @Inject
    public EventMessageListener(ConnectionHelper connectionHelper,
                                CurrentUserDataManager currentUserDataManager,
                                ConverterFactory converterFactory)
    {
        this.connectionHelper = connectionHelper;
        this.currentUserDataManager = currentUserDataManager;
        this.converterFactory = converterFactory;
    }

    public void setPublishSubjectGetter(PublishSubjectGetter publishSubjectGetter) {
        this.publishSubjectGetter = publishSubjectGetter;
    }

    private static void warnPushMayFail() {
        Log.error("WARNING!!!: push notification may not work!");
    }

    @Override
    public final void a(b_2 pubsub, PNStatus status) {
        boolean reconnectScheduled = false;
        if (status.isError()) {
            // Example of the allowed attempts: retryCount 0, 1, 2, 3, 4 and 5 give delays of 0, 1,
            // 4, 9, 16 and 25 seconds; once it reaches 6, errors are only logged until a non-error
            // status resets it.
            if (!Conf.getBoolean("DISABLE_CONNECTIONHELPER_RECONNECT", false)
                    && connectionHelper.reconnectTask == null && connectionHelper.retryCount <= 5) {
                // The delay grows with the square of the number of attempts so far.
                int delaySeconds = connectionHelper.retryCount * connectionHelper.retryCount;
                connectionHelper.reconnectTask = s.c(delaySeconds, TimeUnit.SECONDS)
                        .f(Rx2Schedulers.computationScheduler())
                        .h(tick -> {
                            // Clearing the task before reconnecting lets the next error status
                            // schedule a new attempt; retryCount rises only when an attempt
                            // actually fires.
                            connectionHelper.reconnectTask = null;
                            connectionHelper.retryCount++;
                            connectionHelper.gateway.reconnect();
                        });
                reconnectScheduled = true;
            }
            if (!reconnectScheduled) {
                (new LogOnlyCallback()).onError(status);
            }
        } else {
            // A non-error status restarts the backoff, so the next failure gets a zero-second
            // delay, and reconnectTask ends up null so a new one can be scheduled.
            connectionHelper.retryCount = 0;
            if (connectionHelper.reconnectTask != null && !connectionHelper.reconnectTask.xn()) {
                connectionHelper.reconnectTask.xm();
            }
            connectionHelper.reconnectTask = null;
            // Only connected statuses register pushes. A null channel list becomes empty, which
            // every set contains, so nothing is registered; with [A, B] and only A already known,
            // both A and B are registered.
            if (status.getCategory() == f.PNConnectedCategory) {
                List<String> channels = status.getAffectedChannels();
                if (channels == null) {
                    channels = new ArrayList<>();
                }
                if (!subscribedChannels.containsAll(channels)) {
                    registerPushes(pubsub, channels);
                }
            }
        }
    }

    /**
     * Registers this phone's push token for the channels.
     */
    private void registerPushes(b_2 pubsub, List<String> channelsSubscribedTo) {
        // Stored before the token request so registerPushesAgain can reuse this client even if the
        // request later fails.
        registeredPubsub = pubsub;
        // If the token request fails, only a warning is logged and the channels stay out of
        // subscribedChannels, so a later connected status for them tries again.
        GcmRegistrationService.requestToken()
                .h(Rx2Schedulers.computationScheduler())
                .a(gcmToken -> {
                    a_2 pushRequest = new a_2(pubsub, pubsub.dpj.dsl);
                    pushRequest.dqJ = d.GCM;
                    pushRequest.deviceId = gcmToken;
                    pushRequest.channels = channelsSubscribedTo;
                    pushRequest.a(new com.pubnub.api.b.a_2() {
                        @Override
                        public final void a(Object result, PNStatus status) {
                            // I don't care if it succeeded or failed. Add the channels anyway.
                            subscribedChannels.addAll(channelsSubscribedTo);
                        }
                    });
                }, err -> warnPushMayFail());
    }

    /**
     * After the push token is refreshed: the channels registered so far are registered again, with
     * the new token.
     */
    public final void registerPushesAgain() {
        // Reads the volatile field once so the null check and the call use the same client;
        // nothing happens before the first connected status has started a registration.
        b_2 pubsub = registeredPubsub;
        if (pubsub != null) {
            // Passes a copy, so the list given to the request stays fixed while the callback adds
            // to the set.
            registerPushes(pubsub, new ArrayList<>(subscribedChannels));
        }
    }

    @Override
    public final void a(PNMessageResult message) {
        Publishable publishable = publishSubjectGetter.getPublishable(message.getChannel());
        if (publishable == null) {
            Log.error("Received message from channel that I'm not longer subscribed to");
        } else {
            // A message is dropped when there is no current user, when its metadata names the
            // current user as sender, when it lacks a mediatype field, when parsing yields null,
            // or when the event's own userId is the current user; missing metadata counts as
            // another sender.
            User user = currentUserDataManager.getCurrentUser().b(m.MQ()).MR();
            if (user != null) {
                String receiverKey = user.getId();
                EventMetadata metadata = Json.getInstance().getGson().fromJson(message.getUserMetadata(), EventMetadata.class);
                if (metadata == null || !receiverKey.equals(metadata.getSenderId())) {
                    JsonObject object = message.getMessage().getAsJsonObject();
                    JsonElement mediaTypeJson = object.get("mediatype");
                    if (mediaTypeJson != null) {
                        String mediaType = mediaTypeJson.getAsString();
                        Event event = parseEvent(object.get("event"), mediaType);
                        if (event != null && !receiverKey.equals(event.getUserId())) {
                            publishable.publish(event);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void a(PNPresenceEventResult presenceEvent) {

    }

    /**
     * Returns null when mediaType has no mapped event class or when converting the parsed DTO
     * throws; the exception is logged along with the DTO.
     */
    private Event parseEvent(JsonElement json, String mediaType) {
        Event result = null;
        Class eventClass = eventMapping.getEventClass(mediaType);
        if (eventClass != null) {
            Object dto = Json.getInstance().getGson().fromJson(json, eventClass);
            try {
                result = (Event) converterFactory.toEntity(dto);
            } catch (Exception e) {
                Log.errorWithThrowable(e, "Couldn't convert pubnub msg to Event. event=%s", dto);
            }
        }
        return result;
    }

    interface PublishSubjectGetter {
        Publishable getPublishable(String channel);
    }
}
