/*
 * Keeps at most one PubNub subscribe or unsubscribe request outstanding per channel. subscribe()
 * and unsubscribe() send at once when nothing is in flight for the channel; otherwise they record
 * or cancel a follow-up in queuedOperations. The status handler a() clears the in-flight entry
 * when the request is acknowledged and sends any queued follow-up. All three methods are
 * synchronized, so they share both maps under the object's monitor.
 */
package com.fenlazo.locator.data.network.pubsub.impl;

import com.fenlazo.locator.data.network.pubsub.IPubNub;
import com.fenlazo.locator.data.network.pubsub.PubSubSynchronizedSubscriber;
import com.fenlazo.util.debug.Log;
import com.pubnub.api.b.c;
import com.pubnub.api.b_2;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PubNubSynchronizedSubscriber extends c implements PubSubSynchronizedSubscriber {

    private final IPubNub pubNub;
    /**
     * Maps each channel to the request sent for it and not yet acknowledged; the entry lasts from
     * the send until a matching status arrives.
     */
    private final Map<String, com.pubnub.api.c.c> operationsInFlight = new HashMap<>();
    /**
     * Holds at most one follow-up per channel, so a later call overwrites or clears the earlier
     * choice.
     */
    private final Map<String, com.pubnub.api.c.c> queuedOperations = new HashMap<>();

    @Inject
    public PubNubSynchronizedSubscriber(IPubNub pubNub) {
        this.pubNub = pubNub;
        // Registering here lets statuses for requests sent through this object reach a().
        this.pubNub.addListener(this);
    }

    @Override
    public IPubNub getPubNub() {
        return pubNub;
    }

    @Override
    public final synchronized void subscribe(String channel) {
        com.pubnub.api.c.c currentOperation = operationsInFlight.get(channel);

        if (currentOperation == null) {
            sendSubscribe(channel);
        } else if (currentOperation == com.pubnub.api.c.c.PNUnsubscribeOperation) {
            queuedOperations.put(channel, com.pubnub.api.c.c.PNSubscribeOperation);
        } else {
            queuedOperations.remove(channel);
        }
    }

    private void sendSubscribe(String channel) {
        operationsInFlight.put(channel, com.pubnub.api.c.c.PNSubscribeOperation);
        pubNub.subscribe()
                .aS(Collections.singletonList(channel))
                .execute();
    }

    @Override
    public final synchronized void unsubscribe(String channel) {
        com.pubnub.api.c.c currentOperation =  operationsInFlight.get(channel);

        if (currentOperation == null) {
            sendUnsubscribe(channel);
        } else if (currentOperation == com.pubnub.api.c.c.PNSubscribeOperation) {
            queuedOperations.put(channel, com.pubnub.api.c.c.PNUnsubscribeOperation);
        } else {
            // Mirrors subscribe(): an unsubscribe already in flight cancels any queued subscribe.
            queuedOperations.remove(channel);
        }
    }

    private void sendUnsubscribe(String channel) {
        operationsInFlight.put(channel, com.pubnub.api.c.c.PNUnsubscribeOperation);
        pubNub.unsubscribe()
                .aR(Collections.singletonList(channel))
                .execute();
    }

    /* PubNub Listener Callbacks - We only care about the status callback */

    @Override
    public final synchronized void a(b_2 pubnub, PNStatus status) {

        // Only subscribe and unsubscribe statuses count as acknowledgements; other operations
        // leave both maps unchanged.
        com.pubnub.api.c.c operation = status.getOperation();
        boolean isAcknowledge =
                operation == com.pubnub.api.c.c.PNSubscribeOperation
                        || operation == com.pubnub.api.c.c.PNUnsubscribeOperation;

        if (isAcknowledge) {
            List<String> channels = status.getAffectedChannels();
            // A status that lists no channels acknowledges none.
            if (channels == null) {
                channels = new ArrayList<>();
            }
            for (String channel : channels) {
                // The operation in flight, if any
                com.pubnub.api.c.c currentOperation = operationsInFlight.remove(channel);

                // The operation queued next, if any
                com.pubnub.api.c.c queuedOperation  = queuedOperations.remove(channel);

                // A mismatch is only logged; the in-flight entry has already been removed, so the
                // channel accepts new requests.
                if (currentOperation != null && currentOperation != operation) {
                    Log.d("expected %s, but got %s", currentOperation, operation);
                }
                // Sending the queued request puts a new entry in operationsInFlight, so the next
                // acknowledgement continues the chain.
                if (queuedOperation != null) {
                    switch (queuedOperation) {
                        case PNSubscribeOperation:
                            sendSubscribe(channel);
                            break;

                        case PNUnsubscribeOperation:
                            sendUnsubscribe(channel);

                        default:
                    }
                }
            }
        }
    }

    //Ignore the rest of these

    @Override
    public final void a(PNMessageResult message) {
    }

    @Override
    public final void a(PNPresenceEventResult presence) {
    }
}
