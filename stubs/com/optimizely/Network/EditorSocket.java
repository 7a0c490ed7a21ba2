// Stand-in for Optimizely's EditorSocket, written from the in-tree Optimizely files' calls: message
// handlers by type, and JSON messages sent (batched or not) over the WebSocket when it is connected.
package com.optimizely.Network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.Optimizely;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorSocket implements WebSocket.Listener {
    public static String socketHost = "editor.optimizely.com";

    public final String token;
    public final String deviceId;
    public final Optimizely optimizely;
    public WebSocket webSocket;
    private final Map<String, List<WebSocket.Listener>> handlers = new HashMap<>();
    private List<String> batch;
    private String lastMessage;
    private final Gson gson = new Gson();

    public EditorSocket(String token, String deviceId, Optimizely optimizely) {
        this.token = token;
        this.deviceId = deviceId;
        this.optimizely = optimizely;
    }

    public synchronized void addHandler(String type, WebSocket.Listener handler) {
        List<WebSocket.Listener> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    private void send(String message) {
        if (webSocket == null || !webSocket.isConnected()) {
            throw new IllegalStateException("socket is not connected");
        }
        webSocket.sendTextMessage(message);
    }

    public synchronized void sendMap(Map<String, Object> map) {
        String message = gson.toJson(map);
        if (batch != null) {
            batch.add(message);
        } else {
            send(message);
        }
    }

    public synchronized void sendImmediate(JsonObject jsonObject) {
        send(jsonObject.toString());
    }

    public synchronized void beginBatch() {
        if (batch == null) {
            batch = new ArrayList<>();
        }
    }

    public synchronized void endBatch() throws IOException {
        List<String> messages = batch;
        batch = null;
        if (messages != null && !messages.isEmpty()) {
            send("[" + String.join(",", messages) + "]");
        }
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            webSocket.disconnect();
            webSocket = null;
        }
    }

    /** Hands the last message to the handlers of its "type". */
    public void handleMessage() {
        String message;
        synchronized (this) {
            message = lastMessage;
        }
        if (message == null) {
            return;
        }
        String type;
        try {
            type = new org.json.JSONObject(message).optString("type", null);
        } catch (org.json.JSONException e) {
            optimizely.verboseLog("OptimizelySocket", "Unreadable message %1$s", message);
            return;
        }
        List<WebSocket.Listener> list;
        synchronized (this) {
            list = handlers.get(type) == null ? new ArrayList<>() : new ArrayList<>(handlers.get(type));
        }
        for (WebSocket.Listener handler : list) {
            handler.onMessage(message);
        }
    }

    @Override
    public void onOpen() {
        List<WebSocket.Listener> all = new ArrayList<>();
        synchronized (this) {
            for (List<WebSocket.Listener> list : handlers.values()) {
                all.addAll(list);
            }
        }
        for (WebSocket.Listener handler : all) {
            handler.onOpen();
        }
    }

    @Override
    public void onClose(CloseCode code, String reason) {
        optimizely.verboseLog("OptimizelySocket", "Socket closed (%1$s): %2$s", code, reason);
        synchronized (this) {
            webSocket = null;
        }
    }

    @Override
    public void onMessage(String message) {
        synchronized (this) {
            lastMessage = message;
        }
        handleMessage();
    }

    @Override
    public void onRawTextMessage(byte[] payload) {
        onMessage(new String(payload, java.nio.charset.StandardCharsets.UTF_8));
    }

    @Override
    public void onBinaryMessage(byte[] payload) {
    }
}
