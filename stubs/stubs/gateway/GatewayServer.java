// Stand-in for the app's REST gateway (com.fenlazo.ring.gateway.api), an in-memory HTTP server written from the app's calls.
package stubs.gateway;

import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.BadTokenResponse;
import com.fenlazo.ring.gateway.model.ControlsSettings;
import com.fenlazo.ring.gateway.model.ControlsSettingsFields;
import com.fenlazo.ring.gateway.model.DeviceActivationAuthRequest;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.FacebookAuthRequest;
import com.fenlazo.ring.gateway.model.GeofenceDirection;
import com.fenlazo.ring.gateway.model.Group;
import com.fenlazo.ring.gateway.model.HistoryItem;
import com.fenlazo.ring.gateway.model.ManagedDevice;
import com.fenlazo.ring.gateway.model.OttAddManagedUserRequest;
import com.fenlazo.ring.gateway.model.PairManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.ring.gateway.model.PlaceRequest;
import com.fenlazo.ring.gateway.model.Platform;
import com.fenlazo.ring.gateway.model.UpdateGroupTimezoneRequest;
import com.fenlazo.ring.gateway.model.UpdateMeRequest;
import com.fenlazo.ring.gateway.model.UpdateUserRequest;
import com.fenlazo.ring.gateway.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The REST gateway on 127.0.0.1:{@value #PORT}, serving every endpoint of the Retrofit interfaces in
 * com.fenlazo.ring.gateway.api from in-memory state. Calls other than login and refresh need the
 * header accessToken; a missing, invalid or expired token gets 401 with a BadTokenResponse body.
 *
 * <p>Tests act as the other side through the static methods below (a child's locations, geofence
 * events and location settings, the state of a managed device) and can read the state back.
 * Data changes the app listens for over PubNub go to the {@link DataChangeListener}, if one is set.
 */
public final class GatewayServer {

    public static final int PORT = 18080;

    /** A data change the app expects as a data_change_event on the group's managed channel. */
    public static final class DataChange {
        public final String id;
        /** The group's managed channel. */
        public final String channel;
        public final String groupId;
        /** The user whose data changed. */
        public final String userId;
        /** The user who changed it. */
        public final String updatedUserId;
        /** ALL, ACCESS, MANAGED_DEVICE_STATUS or PLACES (the names of DataChangeCategoryV1's flags in upper case). */
        public final String category;
        public final Date timestamp;

        DataChange(String id, String channel, String groupId, String userId, String updatedUserId, String category,
                   Date timestamp) {
            this.id = id;
            this.channel = channel;
            this.groupId = groupId;
            this.userId = userId;
            this.updatedUserId = updatedUserId;
            this.category = category;
            this.timestamp = timestamp;
        }
    }

    /** Hears each data change after the call that made it has been answered. */
    public interface DataChangeListener {
        void onDataChange(DataChange change);
    }

    private static final Object LOCK = new Object();
    private static GatewayState state = new GatewayState();
    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile DataChangeListener listener;

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                    new JsonPrimitive(Instant.ofEpochMilli(date.getTime()).toString()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
                Date date = parseDate(json.getAsString());
                if (date == null) {
                    throw new com.google.gson.JsonParseException("not a date: " + json);
                }
                return date;
            })
            .create();

    private GatewayServer() {
    }

    // ---- lifecycle ----------------------------------------------------------------------------

    /** Starts serving; does nothing when already running. State is kept across stop and start. */
    public static void start() {
        synchronized (LOCK) {
            if (server != null) {
                return;
            }
            try {
                HttpServer httpServer = bind();
                httpServer.createContext("/", GatewayServer::handle);
                httpServer.createContext("/cloudinary/", GatewayServer::handleUpload);
                executor = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "gateway-stand-in");
                    thread.setDaemon(true);
                    return thread;
                });
                httpServer.setExecutor(executor);
                // Started from a daemon thread so that its dispatcher thread is a daemon too and
                // never keeps the JVM alive.
                Thread starter = new Thread(httpServer::start, "gateway-stand-in-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = httpServer;
                com.pubnub.api.e.Broker.shared().setServerHook(GatewayServer::relay);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + PORT, e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("interrupted while starting", e);
            }
        }
    }

    /**
     * Binds the port, waiting up to a minute while another process (another test JVM on this
     * machine) still holds it.
     */
    private static HttpServer bind() throws IOException, InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(200);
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

    public static boolean isRunning() {
        synchronized (LOCK) {
            return server != null;
        }
    }

    /** The base URL the strings gateway_back_end_dev and gateway_back_end_prod hold. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    /** Forgets all accounts, groups and data; tokens issued before are refused afterwards. */
    public static void reset() {
        synchronized (LOCK) {
            state = new GatewayState();
        }
    }

    public static void setDataChangeListener(DataChangeListener dataChangeListener) {
        listener = dataChangeListener;
    }

    // ---- the other side -----------------------------------------------------------------------

    /** Name and email the account gets when this Facebook token first logs in. */
    public static void registerFacebookUser(String facebookAccessToken, String name, String email) {
        synchronized (LOCK) {
            state.registerFacebookUser(facebookAccessToken, name, email);
        }
    }

    public static String userIdForFacebookToken(String facebookAccessToken) {
        synchronized (LOCK) {
            return state.userIdForFacebookToken(facebookAccessToken);
        }
    }

    /** The secret a managed user's device activates with (also in the invite SMS text). */
    public static String activationSecret(String userId) {
        synchronized (LOCK) {
            return state.activationSecret(userId);
        }
    }

    /** A device location of the user: a history item, and the user's last known location. */
    public static HistoryItem addLocation(String userId, double lat, double lon, float accuracyMeters, Date observed) {
        synchronized (LOCK) {
            return copy(state.addLocation(userId, lat, lon, accuracyMeters, observed), HistoryItem.class);
        }
    }

    /** The user entered or left one of the group's places. */
    public static HistoryItem addGeofenceEvent(String userId, String placeId, GeofenceDirection direction,
                                               double lat, double lon, Date time) {
        synchronized (LOCK) {
            return copy(state.addGeofenceEvent(userId, placeId, direction, lat, lon, time), HistoryItem.class);
        }
    }

    public static void setLocationSettings(String userId, boolean appAuthorized, boolean serviceEnabled,
                                           boolean sharing) {
        synchronized (LOCK) {
            state.setLocationSettings(userId, appAuthorized, serviceEnabled, sharing);
        }
        fire();
    }

    /** The managed device reports a new status (e.g. ENROLLED once its profile is installed). */
    public static void setDeviceStatus(String deviceId, DeviceStatus status, Platform platform) {
        synchronized (LOCK) {
            state.setDeviceStatus(deviceId, status, platform);
        }
        fire();
    }

    /** Every access token issued so far is refused from now on with reason EXPIRED. */
    public static void expireAccessTokens() {
        synchronized (LOCK) {
            state.tokens.expireAccessTokens();
        }
    }

    /** Lifetime of access tokens issued from now on (the exp claim the app reads). */
    public static void setAccessTokenLifetime(long millis) {
        synchronized (LOCK) {
            state.tokens.accessLifetimeMillis = millis;
        }
    }

    public static String groupOf(String userId) {
        synchronized (LOCK) {
            return state.groupOf(userId);
        }
    }

    public static Group group(String groupId) {
        synchronized (LOCK) {
            return copy(state.group(groupId), Group.class);
        }
    }

    public static User user(String userId) {
        synchronized (LOCK) {
            return copy(state.user(userId), User.class);
        }
    }

    /** The image bytes uploaded under the public id, or null. */
    public static byte[] uploadedImage(String publicId) {
        synchronized (LOCK) {
            return state.uploadedImage(publicId);
        }
    }

    public static List<Place> places(String groupId) {
        synchronized (LOCK) {
            return copy(state.places(groupId), new TypeToken<List<Place>>() { }.getType());
        }
    }

    public static List<HistoryItem> history(String groupId) {
        synchronized (LOCK) {
            return copy(state.history(groupId), new TypeToken<List<HistoryItem>>() { }.getType());
        }
    }

    public static List<ManagedDevice> devices(String userId) {
        synchronized (LOCK) {
            return copy(state.devicesOf(userId), new TypeToken<List<ManagedDevice>>() { }.getType());
        }
    }

    /** The client settings the user's app keeps in me (PUT me), or null. */
    public static String clientSettings(String userId) {
        synchronized (LOCK) {
            return state.clientSettings(userId);
        }
    }

    public static ControlsSettings controlsSettings(String userId) {
        synchronized (LOCK) {
            return copy(state.controlsSettings(userId), ControlsSettings.class);
        }
    }

    // ---- PubNub relay -------------------------------------------------------------------------

    private static final String EVENT_TYPE = "application/vnd.ll.ring.%s.v1+json";
    private static com.pubnub.api.b_2 pubsub;

    /**
     * A child's phone publishes each place it enters or leaves as a potential_geofence_event on
     * its family's admin channel. One of the family's places, from a member of the family, is sent
     * on to the parents' phones as a geofence_event with its push ("pn_gcm").
     */
    private static void relay(String channel, com.google.gson.JsonElement message) {
        JsonObject published = message.isJsonObject() ? message.getAsJsonObject() : new JsonObject();
        if (!published.has("mediatype") || !published.has("event") || !String.format(EVENT_TYPE,
                "potential_geofence_event").equals(published.get("mediatype").getAsString())) {
            return;
        }
        JsonObject event = published.getAsJsonObject("event");
        Place place = null;
        synchronized (LOCK) {
            String groupId = state.groupOf(event.get("userId").getAsString());
            if (groupId == null || !channel.equals(state.group(groupId).getChannelInfo().getAdminChannelId())
                    || !event.has("place")) {
                return;
            }
            for (Place candidate : state.places(groupId)) {
                if (candidate.getId().equals(event.getAsJsonObject("place").get("id").getAsString())) {
                    place = copy(candidate, Place.class);
                }
            }
            if (place == null) {
                return;
            }
            if (pubsub == null) {
                com.pubnub.api.a_2 configuration = new com.pubnub.api.a_2();
                configuration.setPublishKey("gateway");
                configuration.setSubscribeKey("gateway");
                pubsub = new com.pubnub.api.b_2(configuration);
            }
        }
        event.addProperty("id", java.util.UUID.randomUUID().toString());
        event.add("place", GSON.toJsonTree(place));
        String mediatype = String.format(EVENT_TYPE, "geofence_event");
        JsonObject data = new JsonObject();
        data.addProperty("mediatype", mediatype);
        data.addProperty("event", event.toString());
        JsonObject push = new JsonObject();
        push.add("data", data);
        JsonObject geofenceEvent = new JsonObject();
        geofenceEvent.addProperty("mediatype", mediatype);
        geofenceEvent.add("event", event);
        geofenceEvent.add("pn_gcm", push);
        com.pubnub.api.e.Broker.shared().publish(pubsub, channel, geofenceEvent, null);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private static void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        List<DataChange> changes = new ArrayList<>();
        try {
            byte[] request = readAll(exchange.getRequestBody());
            synchronized (LOCK) {
                try {
                    body = route(exchange, new String(request, StandardCharsets.UTF_8));
                    status = body == null ? 204 : 200;
                } finally {
                    changes.addAll(state.drainChanges());
                }
            }
        } catch (GatewayTokens.Refused refused) {
            status = 401;
            body = new BadTokenResponse().reason(refused.reason);
        } catch (HttpError error) {
            status = error.status;
            body = message(error.getMessage());
        } catch (com.google.gson.JsonParseException e) {
            status = 400;
            body = message("malformed body: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = message(String.valueOf(e));
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
        fire(changes);
    }

    /**
     * Cloudinary's upload API, POST /cloudinary/v1_1/{cloud}/image/upload: a multipart form of the
     * signed upload parameters and the image as "file". Replies as Cloudinary does: the stored
     * image's description, or {"error": {"message": ...}}.
     */
    private static void handleUpload(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            byte[] request = readAll(exchange.getRequestBody());
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(segment);
                }
            }
            // Only image uploads are served; Cloudinary's upload API also takes video, raw and
            // auto as the resource type.
            if (!"POST".equals(exchange.getRequestMethod()) || path.size() != 5 || !"v1_1".equals(path.get(1))
                    || !"image".equals(path.get(3)) || !"upload".equals(path.get(4))) {
                throw HttpError.notFound("no endpoint " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), request);
            synchronized (LOCK) {
                body = state.uploadImage(path.get(2), parts);
            }
        } catch (HttpError error) {
            status = error.status;
            Map<String, Object> problem = new HashMap<>();
            problem.put("error", message(error.getMessage()));
            body = problem;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.startsWith("multipart/form-data")) {
            throw HttpError.badRequest("expected a multipart/form-data body");
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(at + "boundary=".length()).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        // The body starts with the delimiter less its leading line break.
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(text, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < text.length && text[partStart] == '-' && text[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int end = indexOf(text, delimiter, partStart);
            if (end < 0) {
                throw HttpError.badRequest("unterminated multipart body");
            }
            int headersEnd = indexOf(text, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd < 0 || headersEnd > end) {
                throw HttpError.badRequest("multipart part without headers");
            }
            String headers = new String(text, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                throw HttpError.badRequest("multipart part without a name");
            }
            parts.put(name.group(1), java.util.Arrays.copyOfRange(text, headersEnd + 4, end));
            start = end;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs one call; returns the reply body, or null for 204 No Content. */
    private static Object route(HttpExchange exchange, String body) throws GatewayTokens.Refused {
        String method = exchange.getRequestMethod();
        List<String> path = new ArrayList<>();
        for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
            if (!segment.isEmpty()) {
                path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Route route = new Route(method, path);

        if (route.is("POST", "auth", "deviceActivation")) {
            return state.deviceActivation(parse(body, DeviceActivationAuthRequest.class));
        }
        if (route.is("POST", "ott", "auth", "facebook")) {
            return state.facebookLogin(parse(body, FacebookAuthRequest.class));
        }
        if (route.is("POST", "refreshTokens")) {
            return state.refresh(exchange.getRequestHeaders().getFirst("refreshToken"));
        }
        if (!route.known()) {
            throw HttpError.notFound("no endpoint " + method + " /" + String.join("/", path));
        }

        String caller = state.caller(exchange.getRequestHeaders().getFirst("accessToken"));
        if (route.is("GET", "me")) {
            return state.getMe(caller);
        }
        if (route.is("PUT", "me")) {
            state.updateMe(caller, parse(body, UpdateMeRequest.class));
            return null;
        }
        if (route.is("GET", "overview")) {
            return state.getOverview(caller, query.get("sections"));
        }
        if (route.is("GET", "system")) {
            return state.getSystemInfo();
        }
        if (route.is("GET", "categories")) {
            return state.getCategories();
        }
        if (route.is("GET", "policies")) {
            return state.getPolicies();
        }
        if (route.is("GET", "groups", null)) {
            return state.getGroup(caller, route.arg(0));
        }
        if (route.is("PUT", "groups", null, "timezone")) {
            state.updateGroupTimezone(caller, route.arg(0), parse(body, UpdateGroupTimezoneRequest.class));
            return null;
        }
        if (route.is("GET", "places", null)) {
            return state.getPlaces(caller, route.arg(0));
        }
        if (route.is("POST", "places", null)) {
            return state.addPlace(caller, route.arg(0), parse(body, PlaceRequest.class));
        }
        if (route.is("PUT", "places", null, null)) {
            return state.updatePlace(caller, route.arg(0), route.arg(1), parse(body, PlaceRequest.class));
        }
        if (route.is("DELETE", "places", null, null)) {
            state.deletePlace(caller, route.arg(0), route.arg(1));
            return null;
        }
        if (route.is("GET", "history", null)) {
            String maxRecords = query.get("maxRecords");
            Integer max;
            try {
                max = maxRecords == null ? null : Integer.valueOf(maxRecords);
            } catch (NumberFormatException e) {
                throw HttpError.badRequest("maxRecords is not a number");
            }
            return state.getHistory(caller, route.arg(0), queryDate(query, "endTime"), max,
                    queryDate(query, "startTime"), query.get("userId"));
        }
        if (route.is("GET", "lastKnowns", null)) {
            return state.getLastKnowns(caller, route.arg(0));
        }
        if (route.is("GET", "controls", null)) {
            return state.getControls(caller, route.arg(0));
        }
        if (route.is("PUT", "controls", null, null)) {
            state.updateControls(caller, route.arg(0), route.arg(1), parse(body, ControlsSettingsFields.class));
            return null;
        }
        if (route.is("GET", "controls", null, null, "onboarding")) {
            return state.getOnboarding(caller, route.arg(0), route.arg(1));
        }
        if (route.is("POST", "devices", null, null)) {
            return state.addDevice(caller, route.arg(0), route.arg(1), parse(body, AddManagedDeviceRequest.class));
        }
        if (route.is("GET", "devices", null, null)) {
            return state.getDevices(caller, route.arg(0), route.arg(1));
        }
        if (route.is("GET", "devices", null, null, null)) {
            return state.getDevice(caller, route.arg(0), route.arg(1), route.arg(2));
        }
        if (route.is("DELETE", "devices", null, null, null)) {
            state.deactivateDevice(caller, route.arg(0), route.arg(1), route.arg(2));
            return null;
        }
        if (route.is("POST", "devices", null, null, null, "pair")) {
            return state.pairDevice(caller, route.arg(0), route.arg(1), route.arg(2),
                    parse(body, PairManagedDeviceRequest.class));
        }
        if (route.is("POST", "ott", "managedUsers", null)) {
            return state.addManagedUser(caller, route.arg(0), parse(body, OttAddManagedUserRequest.class));
        }
        if (route.is("DELETE", "ott", "managedUsers", null, null)) {
            state.removeManagedUser(caller, route.arg(0), route.arg(1));
            return null;
        }
        if (route.is("PUT", "users", null)) {
            state.updateUser(caller, route.arg(0), parse(body, UpdateUserRequest.class));
            return null;
        }
        if (route.is("GET", "users", null, "imageUploadParams")) {
            return state.userImageUploadParams(caller, route.arg(0));
        }
        if (route.is("GET", "voip", "access")) {
            return state.voipAccess(caller);
        }
        throw new HttpError(405, "method " + method + " not allowed on /" + String.join("/", path));
    }

    /**
     * Matches a request against a path template; null in a template stands for a path parameter.
     * Every template used in route() is listed in TEMPLATES, so an unknown path can be told apart
     * from a wrong method.
     */
    private static final class Route {
        private static final String[][] TEMPLATES = {
                {"me"}, {"overview"}, {"system"}, {"categories"}, {"policies"}, {"groups", null},
                {"groups", null, "timezone"}, {"places", null}, {"places", null, null}, {"history", null},
                {"lastKnowns", null}, {"controls", null}, {"controls", null, null},
                {"controls", null, null, "onboarding"}, {"devices", null, null}, {"devices", null, null, null},
                {"devices", null, null, null, "pair"}, {"ott", "managedUsers", null},
                {"ott", "managedUsers", null, null}, {"users", null}, {"users", null, "imageUploadParams"},
                {"voip", "access"}};

        private final String method;
        private final List<String> path;
        private final List<String> args = new ArrayList<>();

        Route(String method, List<String> path) {
            this.method = method;
            this.path = path;
        }

        boolean is(String wantedMethod, String... template) {
            if (!method.equals(wantedMethod) || !matches(template)) {
                return false;
            }
            args.clear();
            for (int i = 0; i < template.length; i++) {
                if (template[i] == null) {
                    args.add(path.get(i));
                }
            }
            return true;
        }

        boolean known() {
            for (String[] template : TEMPLATES) {
                if (matches(template)) {
                    return true;
                }
            }
            return false;
        }

        String arg(int index) {
            return args.get(index);
        }

        private boolean matches(String[] template) {
            if (template.length != path.size()) {
                return false;
            }
            for (int i = 0; i < template.length; i++) {
                if (template[i] != null && !template[i].equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    private static <T> T parse(String body, Class<T> type) {
        T value = body.trim().isEmpty() ? null : GSON.fromJson(body, type);
        if (value == null) {
            throw HttpError.badRequest("body is required");
        }
        return value;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
        return query;
    }

    private static Date queryDate(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        Date date = parseDate(value);
        if (date == null) {
            throw HttpError.badRequest(name + " is not a date: " + value);
        }
        return date;
    }

    /** ISO-8601 with offset, epoch millis, or Date.toString()'s form; null when none fits. */
    static Date parseDate(String value) {
        try {
            return Date.from(OffsetDateTime.parse(value).toInstant());
        } catch (RuntimeException ignored) {
            // next form
        }
        try {
            return new Date(Long.parseLong(value));
        } catch (NumberFormatException ignored) {
            // next form
        }
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value);
        } catch (java.text.ParseException ignored) {
            return null;
        }
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void fire() {
        List<DataChange> changes;
        synchronized (LOCK) {
            changes = state.drainChanges();
        }
        fire(changes);
    }

    private static void fire(List<DataChange> changes) {
        DataChangeListener current = listener;
        if (current != null) {
            for (DataChange change : changes) {
                current.onDataChange(change);
            }
        }
    }

    private static <T> T copy(Object value, Type type) {
        return value == null ? null : GSON.fromJson(GSON.toJson(value), type);
    }
}
