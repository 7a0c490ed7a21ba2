// Stand-in for the PubNub network: one in-process broker shared by every PubNub client in the JVM, written from the app's calls.
package com.pubnub.api.e;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.c.d;
import com.pubnub.api.c.f;
import com.pubnub.api.models.consumer.PNErrorData;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.presence.PNHereNowChannelData;
import com.pubnub.api.models.consumer.presence.PNHereNowOccupantData;
import com.pubnub.api.models.consumer.presence.PNHereNowResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Channels form one namespace for all keys: the app's admin-key and managed-key clients publish to
 * each other's channels. Subscribe-side events (status, messages, presence) go out in order on one
 * thread; results of the other calls on a pool, as separate requests would.
 */
public final class Broker {
    public static final String PRESENCE_SUFFIX = "-pnpres";
    private static final Broker SHARED = new Broker();
    private static final Gson GSON = new Gson();

    /** The client's link to its broker (PubNub.dpj). */
    public static final class Link {
        public final Broker dsl;

        public Link(Broker broker) {
            this.dsl = broker;
        }
    }

    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> daemon(r, "pubnub-events"));
    private final ExecutorService calls = Executors.newCachedThreadPool(r -> daemon(r, "pubnub-calls"));
    private final Set<i> clients = new LinkedHashSet<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, Set<String>> pushChannels = new HashMap<>();
    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    private long lastTimetoken;
    /** Hears each message published, on the server's side: no client, no presence. */
    private volatile java.util.function.BiConsumer<String, JsonElement> serverHook;

    public static Broker shared() {
        return SHARED;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    /** Forgets all clients, groups and push registrations. */
    public synchronized void reset() {
        clients.clear();
        groups.clear();
        pushChannels.clear();
        pushes.clear();
    }

    public synchronized void addChannelsToGroup(String group, List<String> channels) {
        Map<String, Set<String>> before = occupants();
        groups.computeIfAbsent(group, g -> new LinkedHashSet<>()).addAll(channels);
        announce(before, occupants());
    }

    /** Channels a device is registered on for push. */
    public synchronized Set<String> pushChannels(String deviceId) {
        return new LinkedHashSet<>(pushChannels.getOrDefault(deviceId, Collections.emptySet()));
    }

    /** The "pn_gcm" parts of messages published on a device's push channels. */
    public synchronized List<JsonObject> pushesTo(String deviceId) {
        return new ArrayList<>(pushes.getOrDefault(deviceId, Collections.emptyList()));
    }

    /** 17 digits: milliseconds times 10000 (100 ns units), strictly increasing. */
    public synchronized long timetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000L);
        return lastTimetoken;
    }

    /** Runs a call's result callback off the caller's thread. */
    public void call(Runnable callback) {
        calls.execute(callback);
    }

    /** Subscribe (an empty request subscribes again to all the client holds) or unsubscribe. */
    synchronized void update(i client, boolean subscribe, List<String> channels, List<String> channelGroups) {
        Map<String, Set<String>> before = occupants();
        clients.add(client);
        com.pubnub.api.c.c operation = subscribe
                ? com.pubnub.api.c.c.PNSubscribeOperation : com.pubnub.api.c.c.PNUnsubscribeOperation;
        List<String> affected = new ArrayList<>(channels);
        List<String> affectedGroups = new ArrayList<>(channelGroups);
        PNStatus status;
        if (subscribe) {
            client.channels.addAll(channels);
            client.groups.addAll(channelGroups);
            // As PubNub's, a subscribe request carries every channel the client holds, and its
            // status names them all (a channel that failed before connects with the next one).
            affected = new ArrayList<>(client.channels);
            affectedGroups = new ArrayList<>(client.groups);
            client.connected = client.subscribeKey() != null;
            if (client.connected) {
                status = new PNStatus(f.PNConnectedCategory, operation, false, 200, null, affected, affectedGroups);
            } else {
                PubNubException error = new PubNubException("ERROR: Subscribe Key Missing");
                status = new PNStatus(f.PNBadRequestCategory, operation, true, 400,
                        new PNErrorData(error.dpn, error), affected, affectedGroups);
            }
        } else {
            client.channels.removeAll(channels);
            client.groups.removeAll(channelGroups);
            boolean left = client.channels.isEmpty() && client.groups.isEmpty();
            if (left) {
                client.connected = false;
            }
            status = new PNStatus(left ? f.PNDisconnectedCategory : f.PNAcknowledgmentCategory,
                    operation, false, 200, null, affected, affectedGroups);
        }
        events.execute(() -> client.status(status));
        announce(before, occupants());
    }

    public synchronized long publish(PubNub from, String channel, JsonElement message, JsonElement meta) {
        long timetoken = timetoken();
        String text = GSON.toJson(message);
        java.util.function.BiConsumer<String, JsonElement> hook = serverHook;
        if (hook != null) {
            calls.execute(() -> hook.accept(channel, parse(text)));
        }
        String metaText = meta != null ? GSON.toJson(meta) : null;
        for (i client : clients) {
            String via = via(client, channel);
            if (via != null) {
                // Each receiver gets its own copy, as from the wire.
                PNMessageResult result = new PNMessageResult(parse(text), channel,
                        via.equals(channel) ? null : via, timetoken,
                        metaText != null ? parse(metaText) : null, from.dpe.getUuid());
                events.execute(() -> client.message(result));
            }
        }
        if (message.isJsonObject() && message.getAsJsonObject().has("pn_gcm")) {
            for (Map.Entry<String, Set<String>> device : pushChannels.entrySet()) {
                if (device.getValue().contains(channel)) {
                    pushes.computeIfAbsent(device.getKey(), k -> new ArrayList<>())
                            .add(parse(text).getAsJsonObject().getAsJsonObject("pn_gcm"));
                }
            }
        }
        return timetoken;
    }

    /** The server-side handler of published messages (the gateway's relay); kept across reset. */
    public void setServerHook(java.util.function.BiConsumer<String, JsonElement> hook) {
        serverHook = hook;
    }

    public synchronized PNHereNowResult hereNow(List<String> channels, boolean withUuids) {
        Map<String, Set<String>> occupants = occupants();
        Collection<String> names = channels == null || channels.isEmpty() ? occupants.keySet() : channels;
        Map<String, PNHereNowChannelData> data = new LinkedHashMap<>();
        int total = 0;
        for (String channel : names) {
            Set<String> uuids = occupants.getOrDefault(channel, Collections.emptySet());
            List<PNHereNowOccupantData> list = new ArrayList<>();
            if (withUuids) {
                for (String uuid : uuids) {
                    list.add(new PNHereNowOccupantData(uuid));
                }
            }
            data.put(channel, new PNHereNowChannelData(channel, uuids.size(), list));
            total += uuids.size();
        }
        return new PNHereNowResult(data.size(), total, data);
    }

    public synchronized void addPush(String deviceId, d type, List<String> channels) {
        // The push type is ignored here. PubNub sends each pn_gcm payload only to devices
        // registered for GCM. This broker keeps it for every registered device on the channel, and
        // it is read back through pushesTo rather than delivered.
        pushChannels.computeIfAbsent(deviceId, k -> new LinkedHashSet<>()).addAll(channels);
    }

    private static JsonElement parse(String json) {
        return GSON.fromJson(json, JsonElement.class);
    }

    /** The subscription (channel or group) through which the client gets the channel, or null. */
    private String via(i client, String channel) {
        if (!client.connected) {
            return null;
        }
        if (client.channels.contains(channel)) {
            return channel;
        }
        for (String group : client.groups) {
            if (groups.getOrDefault(group, Collections.emptySet()).contains(channel)) {
                return group;
            }
        }
        return null;
    }

    /** Uuids of connected clients per channel (presence channels not counted). */
    private Map<String, Set<String>> occupants() {
        Map<String, Set<String>> result = new HashMap<>();
        for (i client : clients) {
            if (client.connected) {
                Set<String> reach = new LinkedHashSet<>(client.channels);
                for (String group : client.groups) {
                    reach.addAll(groups.getOrDefault(group, Collections.emptySet()));
                }
                for (String channel : reach) {
                    if (!channel.endsWith(PRESENCE_SUFFIX)) {
                        result.computeIfAbsent(channel, k -> new TreeSet<>()).add(client.uuid());
                    }
                }
            }
        }
        return result;
    }

    /** Join and leave events on "channel-pnpres" for the difference. */
    private void announce(Map<String, Set<String>> before, Map<String, Set<String>> after) {
        Set<String> channels = new HashSet<>(before.keySet());
        channels.addAll(after.keySet());
        for (String channel : channels) {
            Set<String> was = before.getOrDefault(channel, Collections.emptySet());
            Set<String> now = after.getOrDefault(channel, Collections.emptySet());
            int occupancy = was.size();
            for (String uuid : was) {
                if (!now.contains(uuid)) {
                    presence(channel, "leave", uuid, --occupancy);
                }
            }
            for (String uuid : now) {
                if (!was.contains(uuid)) {
                    presence(channel, "join", uuid, ++occupancy);
                }
            }
        }
    }

    private void presence(String channel, String event, String uuid, int occupancy) {
        long timetoken = timetoken();
        String subscription = channel + PRESENCE_SUFFIX;
        for (i client : clients) {
            if (via(client, subscription) != null) {
                PNPresenceEventResult result = new PNPresenceEventResult(event, uuid,
                        timetoken / 10000000L, occupancy, channel, subscription, timetoken);
                events.execute(() -> client.presence(result));
            }
        }
    }
}
