/*
 * Counts how many observers want events from each pub/sub channel, so the gateway subscribes to a
 * channel only once and unsubscribes from it three seconds after the last observer leaves.
 * subscribe builds an Observable whose per-subscription hooks call addSubscriber and
 * removeSubscriber. Those two methods and the delayed-unsubscribe task share subscriptionStates
 * and pendingUnsubscribes under this object's monitor. Incoming messages reach observers through
 * the EventMessageListener, which finds each channel's Publishable in subscriptionStates through
 * the getter that the constructor installs.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.Event;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.data.network.pubsub.EventSubscriber;
import com.fenlazo.locator.data.network.pubsub.PresenceSubscriber;
import com.fenlazo.locator.data.network.pubsub.PubNubEventType;
import com.fenlazo.locator.data.network.pubsub.PubSubGateway;
import com.fenlazo.locator.data.network.pubsub.impl.publishsubjects.Publishable;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EventSubscriberImpl implements EventSubscriber {
    final PresenceSubscriber presenceSubscriber;
    final PubSubGateway pubSubGateway;
    private final OverviewDataManager overviewDataManager;
    /**
     * Keyed by channel name. An entry exists from the first addSubscriber until the delayed
     * unsubscribe runs, and the message listener routes messages through this map.
     */
    final Map<String, SubscriptionState> subscriptionStates = new HashMap<>();
    /**
     * Timer disposables for unsubscribes that are scheduled but have not yet run, keyed by
     * channel, so that a new subscriber arriving within the delay can cancel them.
     */
    private final Map<String, Disposable> pendingUnsubscribes = new HashMap<>();
    /**
     * The delay timer runs on its own new-thread scheduler, separate from the computation
     * scheduler used by subscribe.
     */
    private Scheduler scheduler = Rx2Schedulers.newThreadScheduler();

    @Inject
    public EventSubscriberImpl(@Primitive PubSubGateway pubSubGateway, PresenceSubscriber presenceSubscriber, OverviewDataManager overviewDataManager,
                               EventMessageListener eventMessageListener) {
        this.pubSubGateway = pubSubGateway;
        this.overviewDataManager = overviewDataManager;
        this.presenceSubscriber = presenceSubscriber;
        // Returns null for a channel with no state, so messages on channels that were never added
        // here, or that were already dropped, reach no subject.
        eventMessageListener.setPublishSubjectGetter(new EventMessageListener.PublishSubjectGetter() {
            @Override
            public Publishable getPublishable(String channel) {
                SubscriptionState state = subscriptionStates.get(channel);
                return state != null ? state.getEventSubject() : null;
            }
        });
        this.pubSubGateway.addListener(eventMessageListener);
    }

    @Override
    public <T extends Event> Observable<T> subscribe(final Group group, PubNubEventType<T> eventType) {

        // Event types flagged for the admin channel use the group's admin channel and all others
        // use its managed channel. Both kinds share the same bookkeeping, keyed by that channel
        // name.
        final String adminChannel = eventType.isOnAdminChannel() ? group.getAdminChannel() : group.getManagedChannel();
        final Class<T> eventClass = eventType.getEventClass();

        return Observable.just(1).f(Rx2Schedulers.computationScheduler())
                .compose(new ObservableTransformer<Integer, Integer>() {
                    @Override
                    public ObservableSource<Integer> apply(Observable<Integer> tIntegerObservable) {
                        return tIntegerObservable.k(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // addSubscriber runs before the subject lookup below, which makes
                                // sure a state entry for adminChannel exists when that lookup
                                // happens.
                                addSubscriber(group, adminChannel);
                            }
                        }).f(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Paired with addSubscriber, so the channel's count drops again
                                // when this subscription ends.
                                removeSubscriber(group, adminChannel);
                            }
                        });
                    }
                }).a(new Function<Integer, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Integer integer) throws Exception {
                        // Depends on the state created by addSubscriber. getSubject selects the
                        // stream for eventClass inside the channel's event subject.
                        return subscriptionStates.get(adminChannel).getEventSubject().getSubject(eventClass).getObservable();
                    }
                }, Integer.MAX_VALUE).i(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // no-op
                    }
                });

    }

    /**
     * Only the change from zero subscribers to one touches the network, and only when no delayed
     * unsubscribe was pending. For example, if the count is 0 and a timer is still pending, the
     * cancel call returns true, the gateway is still subscribed, and only the counter moves to 1.
     * Without a pending timer, the configuration is refreshed and the channel is subscribed first.
     */
    synchronized void addSubscriber(final Group group, String adminChannel) {
        SubscriptionState subscriptionState = getOrCreateState(group, adminChannel);
        if ((subscriptionState.getSubscriptionCount() == 0) && !cancelScheduledUnsubscribe(adminChannel)) {
            PubnubConfigHelper.configure(pubSubGateway.getConfiguration(), overviewDataManager);
            pubSubGateway.subscribe(adminChannel);
            // Subscribing changes the channel's presence, so the cached occupancy values are
            // dropped.
            presenceSubscriber.clearCache();
        }
        subscriptionState.subscriptionCount.incrementAndGet();
    }

    /**
     * When the count reaches zero, the unsubscribe is scheduled rather than done at once. A new
     * subscriber within three seconds can then reuse the live subscription.
     */
    synchronized void removeSubscriber(final Group group, String adminChannel) {
        SubscriptionState subscriptionState = getOrCreateState(group, adminChannel);
        int subscriberCount = subscriptionState.subscriptionCount.decrementAndGet();
        if (subscriberCount == 0) {
            scheduleUnsubscribe(adminChannel);
        }
    }

    private synchronized void scheduleUnsubscribe(final String adminChannel) {
        // The callback takes the same monitor again, so it cannot interleave with addSubscriber or
        // removeSubscriber.
        Disposable disposable = Single.timer(3, TimeUnit.SECONDS, scheduler)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        synchronized (EventSubscriberImpl.this) {
                            SubscriptionState state = subscriptionStates.get(adminChannel);
                            // The task does nothing if a subscriber arrived after it was scheduled
                            // (count above zero) or if the state is already gone.
                            if (state == null || state.getSubscriptionCount() > 0) {
                                return;
                            }
                            pendingUnsubscribes.remove(adminChannel);
                            pubSubGateway.unsubscribe(adminChannel);
                            subscriptionStates.remove(adminChannel);
                            presenceSubscriber.clearCache();
                        }
                    }
                });

        // This method holds the monitor, and the timer callback needs that same monitor, so the
        // callback's remove cannot run before this put.
        pendingUnsubscribes.put(adminChannel, disposable);
    }

    /**
     * Returns true only when a timer was found that had not yet been disposed, and disposes it. A
     * missing entry, or an entry already disposed, gives false, which tells addSubscriber that it
     * must subscribe again.
     */
    private synchronized boolean cancelScheduledUnsubscribe(String adminChannel) {
        Disposable disposable = pendingUnsubscribes.remove(adminChannel);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Not synchronized itself; both of its callers hold the monitor. The group is used only when
     * the entry is created, so later calls for the same channel keep the first state.
     */
    private SubscriptionState getOrCreateState(Group group, String channel) {
        SubscriptionState subscriptionState = subscriptionStates.get(channel);
        if (subscriptionState == null) {
            subscriptionState = new SubscriptionState(group, channel);
            subscriptionStates.put(channel, subscriptionState);
        }
        return subscriptionState;
    }
}
