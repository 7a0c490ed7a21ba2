/*
 * Sends Event objects to a group's pubsub channel and reports the outcome as a Boolean. The three
 * public entry points all funnel into one private publish that differs only in deadline and
 * wrapper: 5 seconds by default, a caller-given delay, or 15 minutes with a push wrapper for
 * publishReliably. The event is converted to a DTO, serialized to JSON, wrapped with its media
 * type and sent with EventMetadata naming the sender, which EventMessageListener uses to skip a
 * user's own events. How a failed attempt ends depends on whether the deadline derived from the
 * delay has passed.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.dto.EventMapping;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.Event;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.locator.data.network.pubsub.PnConfigUtil;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;
import com.fenlazo.locator.data.network.pubsub.impl.callback.LogOnlyCallback;
import com.fenlazo.locator.data.network.pubsub.impl.message.EventWrapper;
import com.fenlazo.locator.data.network.pubsub.impl.message.push.PushWrapper;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.locator.rx2.Rx2RetryFunctions;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.locator.util.Environments;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;

import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.d.b.b;
import io.reactivex.d.e.d.az;
import io.reactivex.g.a_2;
import io.reactivex.s;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Provides ways to publish {@link Event}s to given {@link Group}s.
 * 
 */
public class EventPublisherImpl implements EventPublisher {

    /**
     * Used for events on a group's admin channel; secondaryGateway serves every other channel.
     */
    final PubSubGateway primaryGateway;
    final PubSubGateway secondaryGateway;
    final ConverterFactory converterFactory;
    final OverviewDataManager overviewDataManager;

    /**
     * Constructor.
     *
     * @param primaryGateway The pubsub primaryGateway
     * @param secondaryGateway The pubsub secondaryGateway
     * @param overviewDataManager should be OverviewDataManager
     * @param converterFactory The converter factory.
     */
    @SuppressWarnings("unused")
    @Inject
    public EventPublisherImpl(@Primitive PubSubGateway primaryGateway,
                              @Primitive PubSubGateway secondaryGateway,
                              OverviewDataManager overviewDataManager,
                              ConverterFactory converterFactory) {
        this.primaryGateway = primaryGateway;
        this.secondaryGateway = secondaryGateway;
        this.overviewDataManager = overviewDataManager;
        this.converterFactory = converterFactory;
    }

    /**
     * Publish an event with a 5 second timeout.
     *
     * @param group The group to publish to.
     * @param event The event to publish
     * @param <T> The type of event to publish.
     *
     * @return An observable that represents remote service publish the event.
     */
    @Override
    public final <T extends Event> s<Boolean> publish(final Group group, final T event) {
        return publishWithDelay(group, event, 5, TimeUnit.SECONDS);
    }

    /**
     * Publish an event with a specified delay.
     *
     * @param group The group to publish to.
     * @param event The event to publish
     * @param delay The timeout delay to use when publishign.
     * @param timeunit The timeunit of the delay.
     *
     * @return An observable that represents remote service publish the event.
     */
    @Override
    public final <T extends Event> s<Boolean> publishWithDelay(final Group group, final T event,
                                                               final int delay, final TimeUnit timeunit) {
        return publish(group, event, delay, timeunit, false);
    }

    @Override
    public final <T extends Event> s<Boolean> publishReliably(final Group group, final T event) {
        // A 15-minute deadline and a PushWrapper instead of a plain EventWrapper set this variant
        // apart from publish.
        return publish(group, event, 15, TimeUnit.MINUTES, true);
    }

    private <T extends Event> s<Boolean> publish(final Group group, final T event,
                                                 final int delay, final TimeUnit timeunit, boolean push) {

        // In mock environments no request is made and the result is built from true.
        if (Environments.isMock()) {
            return s.bf(true);
        }
        
        // Events whose type is flagged isOnAdminChannel go to the group's admin channel; unknown
        // types (null) and all others go to the managed channel.
        PubNubEventType eventType = PubNubEventType.findByEventClass(event.getClass());
        String eventChannel = eventType != null && eventType.isOnAdminChannel()
                            ? group.getAdminChannel()
                            : group.getManagedChannel();

        return s.bf(event)
                .f(Rx2Schedulers.computationScheduler())
                .b(e -> e.getUserId() != null)
                .l(entity -> Optional.ofNullable(ConverterFactory.toDto(entity)))
                .b((i<Optional>) Optional::isPresent)
                .l(Optional::get)
                .l(eventDTO -> Pair.create(eventDTO, Json.getInstance().getGson().toJsonTree(eventDTO)))
                .a(eventRepresentationTuple -> {
                    // The pair keeps the DTO for the media-type lookup and its JSON tree for the
                    // payload.
                    String mediaType = (new EventMapping()).getType(eventRepresentationTuple.first);
                    JsonElement clearEventRepresentation = eventRepresentationTuple.second;
                    EventWrapper eventEntry = push
                            ? new PushWrapper(mediaType, clearEventRepresentation)
                            : new EventWrapper(mediaType, clearEventRepresentation);
                    JsonElement wrappedEvent = Json.getInstance().getGson().toJsonTree(eventEntry);
                    String userId = event.getUserId();

                    // Deadline in app-time milliseconds: publish gives now + 5000 and
                    // publishReliably now + 900000; it is fixed once per event, while retryAllowed
                    // is rechecked on each attempt.
                    long timeoutOvershooted = timeunit.toMillis(delay) + AppTime.getInstance().getCurrentTimeMillis();

                    if (userId == null) {
                        return s.ab(new IllegalArgumentException("Tried to publish a message without MetaData!"));
                    }
                    s publishing = s.a(e -> {
                        // Checked when an attempt starts, so an attempt begun just before the
                        // deadline still takes the error path even if it finishes after it.
                        boolean retryAllowed = AppTime.getInstance().getCurrentTimeMillis() < timeoutOvershooted;

                        // Key configuration for both gateways is applied on every attempt, before
                        // the gateway is picked and the request built.
                        PnConfigUtil.configureKeys(primaryGateway.getConfiguration(), secondaryGateway.getConfiguration(), overviewDataManager);

                        // Primary gateway when the chosen channel is the admin channel, otherwise
                        // secondary; if a group's admin and managed channels were the same string,
                        // the primary would serve both.
                        final PubSubGateway gateway = group.getAdminChannel().equals(eventChannel) ? primaryGateway : secondaryGateway;
                        
                        LogOnlyCallback handler = new LogOnlyCallback();
                        // In test mode the request is built but request.a(handler) isn't called,
                        // and the success path runs at once.
                        if (Rx2Schedulers.getIsTesting()) {
                            com.pubnub.api.endpoints.pubsub.a_2 request = gateway.newPubSubEndpoint();
                            request.channel = eventChannel;
                            request.dqE = new EventMetadata(userId);
                            request.dqB = wrappedEvent;
                            e.am(true);
                            e.xl();
                        } else {
                            com.pubnub.api.endpoints.pubsub.a_2 request = gateway.newPubSubEndpoint();
                            request.channel = eventChannel;
                            request.dqE = new EventMetadata(userId);
                            request.dqB = wrappedEvent;
                            request.dqC = false;
                            request.a(handler);

                            try {
                                // Waits up to one minute for the callback; a timeout or an
                                // interruption is only logged, and the outcome is then read from
                                // the handler as it stands.
                                if (!handler.completionLatch.await(1L, TimeUnit.MINUTES)) {
                                    Log.error("waited too long, countdown latch timeout");
                                }
                            } catch (InterruptedException e1) {
                                Log.errorThrowable(e1);
                            }
                            if (handler.isPublished()) {
                                e.am(true);
                                e.xl();
                            } else {
                                // Before the deadline the handler's error, or a generic "Unable to
                                // publish" when it has none, goes to e.f; once past the deadline
                                // false goes to e.am instead.
                                if (!retryAllowed) {
                                    e.am(false);
                                    e.xl();
                                } else {
                                    Throwable error = handler.getError()
                                            != null ? handler.getError() : new Throwable(
                                            "Unable to publish");
                                    e.f(error);
                                }
                            }
                        }
                    });
                    // The retry helper gets the same delay and timeunit that set the deadline, so
                    // delay governs both.
                    g retryHandler = Rx2RetryFunctions.retryWithDelay(delay, timeunit, "EventPublisherImpl");
                    b.requireNonNull(retryHandler, "handler is null");
                    return a_2.f(new az(publishing, retryHandler));
                }, Integer.MAX_VALUE)
            .bg(false);
    }

}
