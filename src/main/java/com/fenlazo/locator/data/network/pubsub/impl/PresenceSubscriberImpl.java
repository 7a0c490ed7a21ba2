/*
 * Supplies the occupancy of a group's admin channel. It answers from an in-memory cache when it
 * can, and otherwise queries the pub/sub service's here-now presence endpoint. A successful query
 * caches the count and subscribes to the channel's "-pnpres" companion, so that later presence
 * events, handled by the listener registered in the constructor, keep the cache up to date.
 * EventSubscriberImpl empties the cache through clearCache whenever it subscribes or unsubscribes
 * a channel.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.PnConfigUtil;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.endpoints.presence.HereNow;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.presence.PNHereNowResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PresenceSubscriberImpl implements PresenceSubscriber {

    /**
     * Keyed by admin channel name. Query callbacks and the presence listener write it,
     * getOccupancy reads it, and this class takes no lock around it.
     */
    final Map<String, Integer> occupancyCache = new HashMap<>();

    final PubSubGateway pubSubGateway;
    final OverviewDataManager overviewDataManager;

    @Inject
    public PresenceSubscriberImpl(@Primitive PubSubGateway pubSubGateway, OverviewDataManager overviewDataManager) {
        this.pubSubGateway = pubSubGateway;
        this.overviewDataManager = overviewDataManager;
        this.pubSubGateway.addListener(new PnPresenceListener());
    }

    @Override
    public void clearCache() {
        occupancyCache.clear();
    }

    @Override
    public Single<Integer> getOccupancy(Group group) {
        final String adminChannel = group.getAdminChannel();

        // The cache is checked when getOccupancy is called, not when the Single is subscribed. A
        // hit therefore returns a fixed value even if the cache is cleared before subscription.
        if (occupancyCache.containsKey(adminChannel)) {
            return Single.just(occupancyCache.get(adminChannel));
        }

        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(final SingleEmitter<Integer> emitter) throws Exception {
                PNConfiguration pnConfiguration = pubSubGateway.getConfiguration();
                // Applies admin keys to the shared configuration before querying, and skips this
                // when the gateway returns no configuration.
                if (pnConfiguration != null) {
                    PnConfigUtil.configureAdminKeys(pnConfiguration, overviewDataManager);
                }
                final HereNow presenceEndpoint = pubSubGateway.newPresenceEndpoint();
                if (presenceEndpoint != null) {
                    presenceEndpoint.channels = Collections.singletonList(adminChannel);
                    presenceEndpoint.dqz = false;
                    presenceEndpoint.dqA = false;
                    presenceEndpoint.async(new PNCallback() {
                        @Override
                        public void onResponse(Object o, PNStatus status) {
                            PNHereNowResult result = (PNHereNowResult) o;
                            if (status.isError()) {
                                String errorString = "Error occurred in pubSubGateway.hereNow " + status;
                                emitter.f(new RuntimeException(errorString));
                            } else {
                                // A query for one channel that reports more than one channel fails
                                // the Single instead of picking one of them. A total of zero or
                                // one goes on to read the occupancy.
                                if (result.getTotalChannels() > 1) {
                                    String errorString = "Only one channel expected, but pubSubGateway returning " + result.getTotalChannels() + "channels";
                                    emitter.f(new RuntimeException(errorString));
                                } else {
                                    final int occupancy = result.getTotalOccupancy();
                                    occupancyCache.put(adminChannel, occupancy);
                                    // Subscribing to the "-pnpres" companion channel is what sends
                                    // later presence events for this channel to
                                    // PnPresenceListener.
                                    pubSubGateway.subscribe(adminChannel + "-pnpres");
                                    emitter.onSuccess(occupancy);
                                }
                            }
                        }
                    });
                } else if (Rx2Schedulers.getIsTesting()) {
                    emitter.onSuccess(-1);
                }
            }
        }).i(Rx2Schedulers.computationScheduler());
    }

    /**
     * Only the presence-event callback does work; the status and message callbacks are empty.
     */
    private class PnPresenceListener extends SubscribeCallback {

        @Override
        public void a(PubNub pubNub, PNStatus status) {
        }

        @Override
        public void a(PNMessageResult message) {
        }

        @Override
        public void a(PNPresenceEventResult presence) {
            // Each presence event overwrites the cached count for its channel with the occupancy
            // the event reports.
            String adminChannel = presence.getChannel();
            int occupancy = presence.getOccupancy();
            occupancyCache.put(adminChannel, occupancy);
        }
    }
}
