/*
 * Incoming messages reach a queue through the listener registered in the constructor. listen and
 * leave change which channels the client is on, and next takes messages from that queue until one
 * matches an event type. publish builds the app's message envelope and sends it through the shared
 * Broker, and deliverPushes replays pushes queued for a device token into the app's messaging
 * service. Instances keep no channel state of their own beyond the client.
 */
package com.fenlazo.locator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pubnub.api.b_2;
import com.pubnub.api.e.Broker;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Another phone on the PubNub broker: listens on a channel and publishes as the other family member
 * would.
 */
final class PubSubProbe {
    private final b_2 client;
    /**
     * Filled by the message callback and drained by next; messages that next skips are dropped,
     * not put back.
     */
    private final LinkedBlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();

    PubSubProbe() {
        com.pubnub.api.a_2 configuration = new com.pubnub.api.a_2();
        configuration.setPublishKey("probe");
        configuration.setSubscribeKey("probe");
        client = new b_2(configuration);
        client.dpg.dsw.ahZ.add(new com.pubnub.api.b.c() {
            @Override
            public void a(b_2 pubnub, PNStatus status) {
            }

            @Override
            public void a(PNMessageResult message) {
                // Each message body is read as a JSON object; Gson throws for a body that is not
                // an object.
                messages.add(message.getMessage().getAsJsonObject());
            }

            @Override
            public void a(PNPresenceEventResult presence) {
            }
        });
    }

    /**
     * Returns this so a probe can be created and subscribed in one expression, as PubSubRulesTest
     * does.
     */
    PubSubProbe listen(String channel) {
        new com.pubnub.api.a.c(client.dpg).aS(Collections.singletonList(channel)).execute();
        return this;
    }

    /** Stops listening on a channel, as a phone leaving the family's channel. */
    PubSubProbe leave(String channel) {
        new com.pubnub.api.a.d(client.dpg).aR(Collections.singletonList(channel)).execute();
        return this;
    }

    /** The next message whose mediatype ends with the given event name, or null after 15 s. */
    JsonObject next(String eventName) throws InterruptedException {
        // One 15 s deadline covers the whole search, so skipped messages use up the same time
        // budget instead of restarting it.
        long deadline = System.currentTimeMillis() + 15000;
        JsonObject message;
        // poll waits only for the time left; a zero or negative remainder makes it return null at
        // once, which ends the loop.
        while ((message = messages.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            // The full mediatype must match; for example, eventName location_event must equal
            // application/vnd.ll.ring.location_event.v1+json exactly, and a message without the
            // field is skipped.
            if (message.has("mediatype") && message.get("mediatype").getAsString()
                    .equals("application/vnd.ll.ring." + eventName + ".v1+json")) {
                return message;
            }
        }
        return null;
    }

    /**
     * Publishes {mediatype, event} with the sender in the metadata, as the app does; a reliable
     * publish also carries the event as a push ("pn_gcm").
     */
    void publish(String channel, String eventName, JsonElement event, String senderId, boolean reliably) {
        // Built the same way next builds it, so one probe can read what another publishes.
        String mediatype = "application/vnd.ll.ring." + eventName + ".v1+json";
        JsonObject message = new JsonObject();
        message.addProperty("mediatype", mediatype);
        message.add("event", event);
        if (reliably) {
            JsonObject data = new JsonObject();
            data.addProperty("mediatype", mediatype);
            // In the push copy the event is flattened to a JSON string, because deliverPushes
            // reads every data value back as a string.
            data.addProperty("event", event.toString());
            JsonObject push = new JsonObject();
            push.add("data", data);
            message.add("pn_gcm", push);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("senderId", senderId);
        // The sender id travels in the metadata, not the message body; PubSubRulesTest uses it to
        // check that the app drops its own messages.
        Broker.shared().publish(client, channel, message, meta);
    }

    /**
     * Hands each push the broker has for the device to the app's messaging service, as Firebase
     * would; returns how many there were.
     */
    static int deliverPushes(String deviceToken) {
        int delivered = 0;
        // Expects each push to hold a data object of string values, the shape publish builds under
        // pn_gcm.
        for (JsonObject push : Broker.shared().pushesTo(deviceToken)) {
            android.content.Intent intent = new android.content.Intent("com.google.firebase.MESSAGING_EVENT");
            for (java.util.Map.Entry<String, JsonElement> entry : push.getAsJsonObject("data").entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue().getAsString());
            }
            // Each push gets a fresh service instance and a start id counting up from 1; that
            // counter is also the return value.
            org.robolectric.Robolectric.buildService(
                    com.fenlazo.locator.android.services.gcm.GcmListenerService.class, intent)
                    .create().startCommand(0, ++delivered);
        }
        return delivered;
    }
}
