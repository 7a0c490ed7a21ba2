// Stand-in for the child module's device management server (the string mdm_base_url; the Retrofit interfaces
// com.fenlazo.contentfiltering.api.DeviceApi and DeviceConfigApi), an in-memory HTTP server written from the app's calls.
package stubs.mdm;

import com.fenlazo.contentfiltering.model.ChangeDescription;
import com.fenlazo.contentfiltering.model.DeviceConfig;
import com.fenlazo.contentfiltering.model.DeviceDnsPolicy;
import com.fenlazo.contentfiltering.model.DeviceRestrictionPolicy;
import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The device management server on 127.0.0.1:{@value #PORT}: registers a child's device with the
 * invite token its deep link carried, serves the device's configuration with its hash as ETag
 * (304 when the device already has it), and records the device's setup status, attribute changes
 * and unlock. Calls about a device need its auth token in the header CHILD_TOKEN, else 401.
 *
 * <p>Tests act as the parent through the static methods: an invite with the unlock code the parent
 * chose, the configuration of a device, and the state the device reported.
 */
public final class MdmServer {

    public static final int PORT = 18081;

    /** What the app's client derives from the unlock code (UnlockUtils): PBKDF2, 5000 rounds, 240 bits. */
    static final String HASHING_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 5000;
    private static final int KEY_LENGTH_BITS = 240;

    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ExecutorService executor;
    private static State state = new State();

    /** A registered device as the server knows it. */
    public static final class Device {
        public final long id;
        public final String authToken;
        final String unlockCode;
        public DeviceConfig config;
        public SetupStatus setupStatus;
        public final Map<String, String> attributes = new LinkedHashMap<>();
        public boolean unlocked;
        /** How often the device asked for its configuration, and how many of those got 304. */
        public int configRequests;
        public int notModifiedReplies;

        Device(long id, String authToken, String unlockCode) {
            this.id = id;
            this.authToken = authToken;
            this.unlockCode = unlockCode;
        }
    }

    private static final class State {
        final Map<String, String> invites = new HashMap<>();
        final Map<String, Runnable> onRegistered = new HashMap<>();
        final Map<Long, Device> devices = new LinkedHashMap<>();
        long nextDeviceId = 1001;
    }

    private MdmServer() {
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /** Starts serving; does nothing when already running. State is kept across stop and start. */
    public static void start() {
        synchronized (LOCK) {
            if (server != null) {
                return;
            }
            try {
                HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                httpServer.createContext("/", MdmServer::handle);
                executor = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "mdm-stand-in");
                    thread.setDaemon(true);
                    return thread;
                });
                httpServer.setExecutor(executor);
                // Started from a daemon thread so that its dispatcher thread is a daemon too.
                Thread starter = new Thread(httpServer::start, "mdm-stand-in-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = httpServer;
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + PORT, e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("interrupted while starting", e);
            }
        }
    }

    public static void stop() {
        synchronized (LOCK) {
            if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                executor = null;
            }
        }
    }

    /** The base URL the string mdm_base_url holds. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    /** Forgets all invites and devices. */
    public static void reset() {
        synchronized (LOCK) {
            state = new State();
        }
    }

    // ---- the parent's side --------------------------------------------------------------------

    /**
     * An invite for a child's phone; the returned token is what the child's deep link carries.
     * The unlock code is what the child must type to deactivate the app on the phone.
     */
    public static String createInvite(String unlockCode) {
        return createInvite(unlockCode, null);
    }

    /** An invite whose registration is also told to the caller (the gateway of the same backend). */
    public static String createInvite(String unlockCode, Runnable onRegistered) {
        synchronized (LOCK) {
            String token = UUID.randomUUID().toString();
            state.invites.put(token, unlockCode);
            if (onRegistered != null) {
                state.onRegistered.put(token, onRegistered);
            }
            return token;
        }
    }

    /** The only device registered, or null. */
    public static Device device() {
        synchronized (LOCK) {
            return state.devices.isEmpty() ? null : state.devices.values().iterator().next();
        }
    }

    public static Device device(long deviceId) {
        synchronized (LOCK) {
            return state.devices.get(deviceId);
        }
    }

    /** Sets the device's configuration; its hash, sent as ETag, changes with it. */
    public static void setConfig(long deviceId, List<String> blockedPackages, boolean cameraDisabled,
                                 boolean lockAppToPhone, String ednsIdentifier, List<String> dnsServers) {
        synchronized (LOCK) {
            Device device = state.devices.get(deviceId);
            if (device == null) {
                throw new IllegalArgumentException("no device " + deviceId);
            }
            DeviceRestrictionPolicy restrictions = new DeviceRestrictionPolicy()
                    .withBlockedPackages(new ArrayList<>(blockedPackages))
                    .withCameraDisabled(cameraDisabled)
                    .withLockAppToPhone(lockAppToPhone);
            restrictions.hash = sha256(GSON.toJson(restrictions));
            DeviceDnsPolicy dns = new DeviceDnsPolicy()
                    .withEdnsIdentifier(ednsIdentifier)
                    .withServers(new ArrayList<>(dnsServers));
            dns.hash = sha256(GSON.toJson(dns));
            DeviceConfig config = new DeviceConfig();
            config.restrictionPolicy = restrictions;
            config.dnsPolicy = dns;
            config.configHash = sha256(restrictions.hash + dns.hash);
            device.config = config;
        }
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private static final class Reply {
        final int status;
        final Object body;
        final String etag;
        Runnable registered;

        Reply(int status, Object body, String etag) {
            this.status = status;
            this.body = body;
            this.etag = etag;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (LOCK) {
                reply = route(exchange, body);
            }
            // Outside the lock: the gateway takes its own.
            if (reply.registered != null) {
                reply.registered.run();
            }
        } catch (com.google.gson.JsonParseException e) {
            reply = new Reply(400, message("malformed body: " + e.getMessage()), null);
        } catch (RuntimeException e) {
            reply = new Reply(500, message(String.valueOf(e)), null);
        }
        if (reply.etag != null) {
            exchange.getResponseHeaders().set("ETag", reply.etag);
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** devices/ ; devices/{id} ; devices/{id}/setupStatus ; devices/{id}/unlock ; devices/{id}/config */
    private static Reply route(HttpExchange exchange, String body) {
        String method = exchange.getRequestMethod();
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        if (path.isEmpty() || !path.get(0).equals("devices")) {
            return new Reply(404, message("no such endpoint"), null);
        }
        if (path.size() == 1 && method.equals("POST")) {
            return register(GSON.fromJson(body, RegistrationRequest.class));
        }
        Device device;
        try {
            device = state.devices.get(Long.parseLong(path.get(1)));
        } catch (NumberFormatException e) {
            device = null;
        }
        if (device == null) {
            return new Reply(404, message("no such device"), null);
        }
        if (!device.authToken.equals(exchange.getRequestHeaders().getFirst("CHILD_TOKEN"))) {
            return new Reply(401, message("bad child token"), null);
        }
        String action = path.size() > 2 ? path.get(2) : "";
        switch (method + " " + action) {
            case "PATCH ":
                PatchDevice patch = GSON.fromJson(body, PatchDevice.class);
                if (patch == null || patch.changes == null) {
                    return new Reply(400, message("no changes"), null);
                }
                for (ChangeDescription change : patch.changes) {
                    device.attributes.put(change.attribute, change.to);
                }
                return new Reply(204, null, null);
            case "PUT setupStatus":
                device.setupStatus = GSON.fromJson(body, SetupStatus.class);
                return new Reply(204, null, null);
            case "POST unlock":
                device.unlocked = true;
                return new Reply(204, null, null);
            case "GET config":
                device.configRequests++;
                if (device.config == null) {
                    return new Reply(404, message("no configuration yet"), null);
                }
                String etag = device.config.configHash;
                if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                    device.notModifiedReplies++;
                    return new Reply(304, null, etag);
                }
                return new Reply(200, device.config, etag);
            default:
                return new Reply(404, message("no such endpoint"), null);
        }
    }

    private static Reply register(RegistrationRequest request) {
        String unlockCode = request == null ? null : state.invites.remove(request.inviteToken);
        if (unlockCode == null) {
            return new Reply(403, message("unknown or used invite token"), null);
        }
        Device device = new Device(state.nextDeviceId++, UUID.randomUUID().toString(), unlockCode);
        state.devices.put(device.id, device);
        // Until the parent changes it: nothing blocked, the app locked to the phone, an EDNS
        // identifier of the device and no DNS servers yet.
        setConfig(device.id, new ArrayList<>(), false, true, String.format("%016x", device.id), new ArrayList<>());

        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        RegistrationResponse response = new RegistrationResponse();
        response.deviceId = device.id;
        response.authToken = device.authToken;
        response.hashingAlgorithm = HASHING_ALGORITHM;
        response.salt = Base64.getUrlEncoder().encodeToString(salt);
        response.unlockPasswordHash = Base64.getUrlEncoder().encodeToString(derive(unlockCode, salt));
        Reply reply = new Reply(200, response, null);
        reply.registered = state.onRegistered.remove(request.inviteToken);
        return reply;
    }

    private static byte[] derive(String unlockCode, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(unlockCode.toCharArray(), salt, ITERATIONS, KEY_LENGTH_BITS);
            return SecretKeyFactory.getInstance(HASHING_ALGORITHM).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject message(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return object;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
