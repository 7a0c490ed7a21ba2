// Stand-in for the REST gateway's data (accounts, groups, places, history, controls, devices), written from the app's calls.
package stubs.gateway;

import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.AddManagedDeviceResponse;
import com.fenlazo.ring.gateway.model.BlockDomainPolicy;
import com.fenlazo.ring.gateway.model.ChannelInfo;
import com.fenlazo.ring.gateway.model.ContentCategory;
import com.fenlazo.ring.gateway.model.ControlsOnboardingInfo;
import com.fenlazo.ring.gateway.model.ControlsOnboardingStep;
import com.fenlazo.ring.gateway.model.ControlsSettings;
import com.fenlazo.ring.gateway.model.ControlsSettingsFields;
import com.fenlazo.ring.gateway.model.CustomPolicy;
import com.fenlazo.ring.gateway.model.DeviceActivationAuthRequest;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.FacebookAuthRequest;
import com.fenlazo.ring.gateway.model.GeofenceDirection;
import com.fenlazo.ring.gateway.model.GeofenceRecord;
import com.fenlazo.ring.gateway.model.GetCategoriesResult;
import com.fenlazo.ring.gateway.model.GetPoliciesResult;
import com.fenlazo.ring.gateway.model.Group;
import com.fenlazo.ring.gateway.model.GroupMember;
import com.fenlazo.ring.gateway.model.HistoricalNearestPlace;
import com.fenlazo.ring.gateway.model.HistoryItem;
import com.fenlazo.ring.gateway.model.LastKnownInfo;
import com.fenlazo.ring.gateway.model.LocateRecord;
import com.fenlazo.ring.gateway.model.Location;
import com.fenlazo.ring.gateway.model.LocationSettings;
import com.fenlazo.ring.gateway.model.ManagedDevice;
import com.fenlazo.ring.gateway.model.Me;
import com.fenlazo.ring.gateway.model.MobileClientOs;
import com.fenlazo.ring.gateway.model.OttAddManagedUserRequest;
import com.fenlazo.ring.gateway.model.OttAddManagedUserResult;
import com.fenlazo.ring.gateway.model.OverviewResponse;
import com.fenlazo.ring.gateway.model.PairManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.PairManagedDeviceResponse;
import com.fenlazo.ring.gateway.model.Place;
import com.fenlazo.ring.gateway.model.PlaceRequest;
import com.fenlazo.ring.gateway.model.Platform;
import com.fenlazo.ring.gateway.model.PolicyInfo;
import com.fenlazo.ring.gateway.model.PubnubKeySet;
import com.fenlazo.ring.gateway.model.SystemInfo;
import com.fenlazo.ring.gateway.model.Token;
import com.fenlazo.ring.gateway.model.UpdateGroupTimezoneRequest;
import com.fenlazo.ring.gateway.model.UpdateMeRequest;
import com.fenlazo.ring.gateway.model.UpdateUserRequest;
import com.fenlazo.ring.gateway.model.User;
import com.fenlazo.ring.gateway.model.UserImageUploadParams;
import com.fenlazo.ring.gateway.model.VoipAccessResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Year;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Everything the gateway knows, in memory. Callers hold the lock of this object; each operation
 * takes the id of the calling user (from the access token) and throws {@link HttpError} when the
 * call is not allowed or not valid. Data changes the app should hear of are queued as
 * {@link GatewayServer.DataChange}s.
 */
final class GatewayState {

    /**
     * The cloud name, API key and secret are fixed values, so only uploads addressed to the cloud
     * named local and signed with these keys pass; on Cloudinary each account has its own cloud
     * name, key and secret.
     */
    static final String CLOUDINARY_CLOUD_NAME = "local";
    static final String CLOUDINARY_API_KEY = "local-api-key";
    private static final String CLOUDINARY_API_SECRET = "local-api-secret";

    final GatewayTokens tokens = new GatewayTokens();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, String> groupOfUser = new HashMap<>();
    private final Map<String, String> pubnubAuthKeys = new HashMap<>();
    private final Map<String, String> clientSettings = new HashMap<>();
    private final Map<String, String> activationSecrets = new HashMap<>();
    /** Images uploaded to the Cloudinary stand-in, by public id. */
    private final Map<String, byte[]> uploadedImages = new HashMap<>();
    private final Map<String, String> facebookUsers = new HashMap<>();
    private final Map<String, String[]> facebookProfiles = new HashMap<>();
    private final Map<String, Map<String, Place>> places = new HashMap<>();
    private final Map<String, List<HistoryItem>> history = new HashMap<>();
    private final Map<String, LastKnownInfo> lastKnowns = new LinkedHashMap<>();
    private final Map<String, ControlsSettings> controls = new LinkedHashMap<>();
    private final Map<String, ManagedDevice> devices = new LinkedHashMap<>();
    private final List<GatewayServer.DataChange> pendingChanges = new ArrayList<>();

    private final List<ContentCategory> categories = new ArrayList<>();
    private final List<PolicyInfo> policies = new ArrayList<>();
    private final Set<String> recommendedPolicyIds = new HashSet<>();
    private final Date catalogueModified = new Date();
    private final SecureRandom random = new SecureRandom();
    private long deviceSequence;

    GatewayState() {
        // The catalogue is the one thing the app cannot create: a small seed. Policy ids are numbers,
        // as the app orders stored restrictions by their numeric id.
        categories.add(new ContentCategory().id("adult").displayName("Adult content")
                .shortDescription("Sites with content for adults only").cloudinaryIconId("categories/adult"));
        categories.add(new ContentCategory().id("social").displayName("Social media")
                .shortDescription("Social networks and chat").cloudinaryIconId("categories/social"));
        categories.add(new ContentCategory().id("games").displayName("Games")
                .shortDescription("Online games and game stores").cloudinaryIconId("categories/games"));
        policies.add(new PolicyInfo().id("1").name("Adult content").summary("Blocks all adult sites")
                .longDescription("Blocks every site in the adult content category.")
                .cloudinaryImageId("policies/adult-all").categoryIds(list("adult")).isCategoryPolicy(true));
        policies.add(new PolicyInfo().id("2").name("Gambling").summary("Blocks betting sites")
                .longDescription("Blocks online betting and casino sites.")
                .cloudinaryImageId("policies/gambling").categoryIds(list("adult")).isCategoryPolicy(false));
        policies.add(new PolicyInfo().id("3").name("Social media").summary("Blocks social networks")
                .longDescription("Blocks every site in the social media category.")
                .cloudinaryImageId("policies/social-all").categoryIds(list("social")).isCategoryPolicy(true));
        policies.add(new PolicyInfo().id("4").name("Game stores").summary("Blocks game stores")
                .longDescription("Blocks stores that sell games and in-game items.")
                .cloudinaryImageId("policies/game-stores").categoryIds(list("games")).isCategoryPolicy(false));
        recommendedPolicyIds.add("1");
        recommendedPolicyIds.add("2");
    }

    // ---- accounts and tokens ------------------------------------------------------------------

    Token deviceActivation(DeviceActivationAuthRequest request) {
        if (request == null || isEmpty(request.getUserId()) || isEmpty(request.getActivationSecret())) {
            throw HttpError.badRequest("userId and activationSecret are required");
        }
        String userId = request.getUserId();
        if (!users.containsKey(userId)) {
            createAccount(userId, null, null, null);
            activationSecrets.put(userId, request.getActivationSecret());
        } else if (!request.getActivationSecret().equals(activationSecrets.get(userId))) {
            throw HttpError.forbidden("activation secret does not match");
        }
        Date now = new Date();
        LastKnownInfo info = lastKnown(userId);
        info.setLastActivationTimestamp(now);
        info.setLastActivationMobileClientOs(request.getMobileClientOs());
        info.setLastKnownEventTimestamp(now);
        ManagedDevice device = request.getDeviceId() == null ? null : devices.get(request.getDeviceId());
        if (device != null && userId.equals(device.getUserId()) && request.getMobileClientOs() != null) {
            device.setPlatform(request.getMobileClientOs() == MobileClientOs.IOS ? Platform.IOS : Platform.ANDROID);
        }
        change(groupOfUser.get(userId), userId, userId, "ALL");
        return tokens.issue(userId, groupOfUser.get(userId));
    }

    Token facebookLogin(FacebookAuthRequest request) {
        if (request == null || isEmpty(request.getFacebookAccessToken())) {
            throw HttpError.badRequest("facebookAccessToken is required");
        }
        String userId = facebookUsers.get(request.getFacebookAccessToken());
        if (userId == null || !users.containsKey(userId)) {
            String[] profile = facebookProfiles.get(request.getFacebookAccessToken());
            userId = UUID.randomUUID().toString();
            createAccount(userId, profile == null ? null : profile[0], profile == null ? null : profile[1],
                    request.getTimezone());
            facebookUsers.put(request.getFacebookAccessToken(), userId);
        }
        return tokens.issue(userId, groupOfUser.get(userId));
    }

    Token refresh(String refreshToken) throws GatewayTokens.Refused {
        String userId = tokens.useRefresh(refreshToken);
        if (!users.containsKey(userId)) {
            throw new GatewayTokens.Refused(com.fenlazo.ring.gateway.model.BadTokenReason.INVALID_TOKEN);
        }
        return tokens.issue(userId, groupOfUser.get(userId));
    }

    /** The id of the user an access token belongs to. */
    String caller(String accessToken) throws GatewayTokens.Refused {
        String userId = tokens.checkAccess(accessToken);
        if (!users.containsKey(userId)) {
            throw new GatewayTokens.Refused(com.fenlazo.ring.gateway.model.BadTokenReason.INVALID_TOKEN);
        }
        return userId;
    }

    void registerFacebookUser(String facebookAccessToken, String name, String email) {
        facebookProfiles.put(facebookAccessToken, new String[]{name, email});
    }

    String userIdForFacebookToken(String facebookAccessToken) {
        return facebookUsers.get(facebookAccessToken);
    }

    String activationSecret(String userId) {
        return activationSecrets.get(userId);
    }

    private void createAccount(String userId, String name, String email, String timezone) {
        User user = new User().id(userId).name(name).email(email).timeZone(timezone);
        String groupId = UUID.randomUUID().toString();
        Group group = new Group().id(groupId).name("Family").ownerUserId(userId).timezone(timezone)
                .channelInfo(new ChannelInfo().managedChannelId("group-" + groupId + "-managed")
                        .adminChannelId("group-" + groupId + "-admin"))
                .members(new ArrayList<>());
        group.addMembersItem(new GroupMember().userId(userId).admin(true).managed(false));
        users.put(userId, user);
        groups.put(groupId, group);
        groupOfUser.put(userId, groupId);
        pubnubAuthKeys.put(userId, UUID.randomUUID().toString());
        places.put(groupId, new LinkedHashMap<>());
        history.put(groupId, new ArrayList<>());
    }

    // ---- me, overview, system -----------------------------------------------------------------

    Me getMe(String caller) {
        return new Me().userId(caller).groupId(groupOfUser.get(caller))
                .clientSettings(clientSettings.get(caller)).pubnubAuthKey(pubnubAuthKeys.get(caller));
    }

    void updateMe(String caller, UpdateMeRequest request) {
        if (request == null) {
            throw HttpError.badRequest("body is required");
        }
        if (request.getClientSettings() != null) {
            clientSettings.put(caller, request.getClientSettings());
        }
    }

    SystemInfo getSystemInfo() {
        return new SystemInfo().cloudinaryCloudName(CLOUDINARY_CLOUD_NAME)
                .pubnubAdminKeySet(new PubnubKeySet().publishKey("pub-local-admin").subscribeKey("sub-local-admin"))
                .pubnubManagedKeySet(new PubnubKeySet().publishKey("pub-local-managed").subscribeKey("sub-local-managed"))
                .categoriesPoliciesLastModified(catalogueModified);
    }

    OverviewResponse getOverview(String caller, String sections) {
        Set<String> wanted = new HashSet<>();
        List<String> known = Arrays.asList("me", "group", "users", "places", "lastKnowns", "systemInfo",
                "controlsSettings");
        if (isEmpty(sections)) {
            wanted.addAll(known);
        } else {
            for (String section : sections.split(",")) {
                String name = section.trim().equals("controlsSettingsList") ? "controlsSettings" : section.trim();
                if (!known.contains(name)) {
                    throw HttpError.badRequest("unknown section " + section);
                }
                wanted.add(name);
            }
        }
        Group group = groups.get(groupOfUser.get(caller));
        OverviewResponse overview = new OverviewResponse();
        if (wanted.contains("me")) {
            overview.setMe(getMe(caller));
        }
        if (wanted.contains("group")) {
            overview.setGroup(group);
        }
        if (wanted.contains("users")) {
            List<User> members = new ArrayList<>();
            for (GroupMember member : group.getMembers()) {
                members.add(users.get(member.getUserId()));
            }
            overview.setUsers(members);
        }
        if (wanted.contains("places")) {
            overview.setPlaces(new ArrayList<>(places.get(group.getId()).values()));
        }
        if (wanted.contains("lastKnowns")) {
            overview.setLastKnowns(groupLastKnowns(group));
        }
        if (wanted.contains("systemInfo")) {
            overview.setSystemInfo(getSystemInfo());
        }
        if (wanted.contains("controlsSettings")) {
            overview.setControlsSettingsList(groupControls(group));
        }
        return overview;
    }

    // ---- groups and users ---------------------------------------------------------------------

    Group getGroup(String caller, String groupId) {
        return memberGroup(caller, groupId);
    }

    void updateGroupTimezone(String caller, String groupId, UpdateGroupTimezoneRequest request) {
        Group group = adminGroup(caller, groupId);
        if (request == null || isEmpty(request.getTimezone())) {
            throw HttpError.badRequest("timezone is required");
        }
        try {
            ZoneId.of(request.getTimezone());
        } catch (RuntimeException e) {
            throw HttpError.badRequest("unknown timezone " + request.getTimezone());
        }
        group.setTimezone(request.getTimezone());
        change(groupId, caller, caller, "ALL");
    }

    void updateUser(String caller, String userId, UpdateUserRequest request) {
        User user = editableUser(caller, userId);
        if (request == null) {
            throw HttpError.badRequest("body is required");
        }
        Integer year = request.getYearOfBirth();
        if (year != null && (year < 1900 || year > Year.now().getValue())) {
            throw HttpError.badRequest("yearOfBirth out of range");
        }
        if (request.getName() != null) {
            user.setName(request.getName());
        }
        if (request.getMdn() != null) {
            user.setMdn(request.getMdn());
        }
        // The app sends the user's image with every name change and none to remove it; its
        // year-of-birth update carries no image and leaves it.
        if (year == null || request.getCloudinaryImageId() != null) {
            user.setCloudinaryImageId(request.getCloudinaryImageId());
        }
        if (year != null) {
            user.setYearOfBirth(year);
        }
        change(groupOfUser.get(userId), userId, caller, "ALL");
    }

    UserImageUploadParams userImageUploadParams(String caller, String userId) {
        editableUser(caller, userId);
        long timestamp = System.currentTimeMillis() / 1000L;
        String publicId = "users/" + userId + "/" + UUID.randomUUID();
        Map<String, String> context = new LinkedHashMap<>();
        context.put("userId", userId);
        List<String> tags = list("user", groupOfUser.get(userId));
        // Signed the way Cloudinary checks an upload: sorted params, then the API secret, SHA-1.
        Map<String, String> signed = new TreeMap<>();
        signed.put("context", "userId=" + userId);
        signed.put("public_id", publicId);
        signed.put("tags", String.join(",", tags));
        signed.put("timestamp", Long.toString(timestamp));
        StringBuilder toSign = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (toSign.length() > 0) {
                toSign.append('&');
            }
            toSign.append(entry.getKey()).append('=').append(entry.getValue());
        }
        toSign.append(CLOUDINARY_API_SECRET);
        return new UserImageUploadParams().publicId(publicId).epochTimestamp(timestamp)
                .apiKey(CLOUDINARY_API_KEY).context(context).tags(tags).signature(sha1(toSign.toString()));
    }

    /**
     * Stores an image uploaded with parameters signed by userImageUploadParams, as Cloudinary
     * checks them: the API key, the signature over the sorted parameters and a timestamp of the
     * last hour.
     */
    Map<String, Object> uploadImage(String cloudName, Map<String, byte[]> parts) {
        if (!CLOUDINARY_CLOUD_NAME.equals(cloudName)) {
            throw HttpError.notFound("unknown cloud " + cloudName);
        }
        byte[] file = parts.get("file");
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!part.getKey().equals("file")) {
                fields.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
            }
        }
        if (file == null || file.length == 0) {
            throw HttpError.badRequest("Missing required parameter - file");
        }
        if (!CLOUDINARY_API_KEY.equals(fields.get("api_key"))) {
            throw new HttpError(401, "Invalid api_key " + fields.get("api_key"));
        }
        String signature = fields.remove("signature");
        fields.remove("api_key");
        fields.remove("resource_type");
        StringBuilder toSign = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue().isEmpty()) {
                // Empty parameters are left out of the signature.
                continue;
            }
            if (toSign.length() > 0) {
                toSign.append('&');
            }
            toSign.append(field.getKey()).append('=').append(field.getValue());
        }
        String stringToSign = toSign.toString();
        if (signature == null || !signature.equals(sha1(stringToSign + CLOUDINARY_API_SECRET))) {
            throw new HttpError(401, "Invalid Signature " + signature + ". String to sign - '" + stringToSign + "'.");
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(fields.get("timestamp"));
        } catch (NumberFormatException e) {
            throw HttpError.badRequest("Missing required parameter - timestamp");
        }
        if (System.currentTimeMillis() / 1000L - timestamp > 3600) {
            throw HttpError.badRequest("Stale request - reported time is " + timestamp);
        }
        String publicId = fields.containsKey("public_id") ? fields.get("public_id") : UUID.randomUUID().toString();
        // The bytes are kept as they came, with no check that they form an image; Cloudinary
        // refuses an image upload whose file it cannot read as an image.
        uploadedImages.put(publicId, file);
        Map<String, Object> reply = new LinkedHashMap<>();
        // The reply holds only the fields below, and its version is the timestamp the client
        // signed; Cloudinary's upload reply also gives fields such as width, height, format and
        // created_at.
        long version = timestamp;
        reply.put("public_id", publicId);
        reply.put("version", version);
        reply.put("signature", sha1(publicId + version + CLOUDINARY_API_SECRET));
        reply.put("resource_type", "image");
        reply.put("type", "upload");
        reply.put("bytes", file.length);
        // These URLs name res.cloudinary.com, but the bytes are held only in uploadedImages and
        // can be read back only through uploadedImage.
        reply.put("url", "http://res.cloudinary.com/" + cloudName + "/image/upload/v" + version + "/" + publicId);
        reply.put("secure_url", "https://res.cloudinary.com/" + cloudName + "/image/upload/v" + version + "/" + publicId);
        return reply;
    }

    byte[] uploadedImage(String publicId) {
        return uploadedImages.get(publicId);
    }

    VoipAccessResponse voipAccess(String caller) {
        return new VoipAccessResponse().voipAccessToken("voip-" + caller + "-" + UUID.randomUUID())
                .outboundCallFeatureToken("outbound-" + caller + "-" + UUID.randomUUID());
    }

    OttAddManagedUserResult addManagedUser(String caller, String groupId, OttAddManagedUserRequest request) {
        Group group = adminGroup(caller, groupId);
        if (request == null || isEmpty(request.getName())) {
            throw HttpError.badRequest("name is required");
        }
        String userId = UUID.randomUUID().toString();
        User user = new User().id(userId).name(request.getName()).mdn(request.getMdn())
                .timeZone(group.getTimezone());
        users.put(userId, user);
        groupOfUser.put(userId, groupId);
        pubnubAuthKeys.put(userId, UUID.randomUUID().toString());
        activationSecrets.put(userId, secret());
        group.addMembersItem(new GroupMember().userId(userId).admin(false).managed(true));
        controls.put(userId, new ControlsSettings().userId(userId).groupId(groupId).blockAllInternet(false)
                .predefinedPolicyIds(new ArrayList<>()).customPolicies(new ArrayList<>()));
        change(groupId, userId, caller, "ALL");
        return new OttAddManagedUserResult().user(user);
    }

    String clientSettings(String userId) {
        return clientSettings.get(userId);
    }

    void removeManagedUser(String caller, String groupId, String userId) {
        Group group = adminGroup(caller, groupId);
        GroupMember member = member(group, userId);
        if (member == null) {
            throw HttpError.notFound("no such member " + userId);
        }
        if (!Boolean.TRUE.equals(member.getManaged())) {
            throw HttpError.forbidden("only managed users can be removed");
        }
        group.getMembers().remove(member);
        users.remove(userId);
        groupOfUser.remove(userId);
        pubnubAuthKeys.remove(userId);
        clientSettings.remove(userId);
        activationSecrets.remove(userId);
        lastKnowns.remove(userId);
        controls.remove(userId);
        devices.values().removeIf(device -> userId.equals(device.getUserId()));
        history.get(groupId).removeIf(item -> userId.equals(recordUserId(item)));
        tokens.revoke(userId);
        change(groupId, userId, caller, "ALL");
    }

    // ---- places -------------------------------------------------------------------------------

    List<Place> getPlaces(String caller, String groupId) {
        memberGroup(caller, groupId);
        return new ArrayList<>(places.get(groupId).values());
    }

    Place addPlace(String caller, String groupId, PlaceRequest request) {
        adminGroup(caller, groupId);
        checkPlace(groupId, null, request);
        Place place = new Place().id(UUID.randomUUID().toString());
        applyPlace(place, request);
        places.get(groupId).put(place.getId(), place);
        return place;
    }

    Place updatePlace(String caller, String groupId, String placeId, PlaceRequest request) {
        adminGroup(caller, groupId);
        Place place = places.get(groupId).get(placeId);
        if (place == null) {
            throw HttpError.notFound("no such place " + placeId);
        }
        checkPlace(groupId, placeId, request);
        applyPlace(place, request);
        return place;
    }

    void deletePlace(String caller, String groupId, String placeId) {
        adminGroup(caller, groupId);
        if (places.get(groupId).remove(placeId) == null) {
            throw HttpError.notFound("no such place " + placeId);
        }
    }

    private void checkPlace(String groupId, String placeId, PlaceRequest request) {
        if (request == null || isEmpty(request.getName()) || request.getLat() == null || request.getLon() == null
                || request.getRadiusMeters() == null) {
            throw HttpError.badRequest("name, lat, lon and radiusMeters are required");
        }
        if (Math.abs(request.getLat()) > 90f || Math.abs(request.getLon()) > 180f || request.getRadiusMeters() <= 0) {
            throw HttpError.badRequest("lat, lon or radiusMeters out of range");
        }
        for (Place other : places.get(groupId).values()) {
            if (!other.getId().equals(placeId) && other.getName().trim().equalsIgnoreCase(request.getName().trim())) {
                throw new HttpError(409, "a place named " + request.getName() + " exists");
            }
        }
    }

    private static void applyPlace(Place place, PlaceRequest request) {
        place.setName(request.getName());
        place.setLat(request.getLat());
        place.setLon(request.getLon());
        place.setRadiusMeters(request.getRadiusMeters());
        place.setAddressString(request.getAddressString());
    }

    // ---- history and last knowns --------------------------------------------------------------

    List<HistoryItem> getHistory(String caller, String groupId, Date endTime, Integer maxRecords, Date startTime,
                                 String userId) {
        memberGroup(caller, groupId);
        List<HistoryItem> result = new ArrayList<>();
        for (HistoryItem item : history.get(groupId)) {
            Date time = recordTime(item);
            if ((userId == null || userId.equals(recordUserId(item)))
                    && (startTime == null || !time.before(startTime))
                    && (endTime == null || !time.after(endTime))) {
                result.add(item);
            }
        }
        result.sort(Comparator.comparing(GatewayState::recordTime).reversed());
        if (maxRecords != null && maxRecords >= 0 && result.size() > maxRecords) {
            return new ArrayList<>(result.subList(0, maxRecords));
        }
        return result;
    }

    List<LastKnownInfo> getLastKnowns(String caller, String groupId) {
        return groupLastKnowns(memberGroup(caller, groupId));
    }

    HistoryItem addLocation(String userId, double lat, double lon, float accuracyMeters, Date observed) {
        String groupId = existingGroupOf(userId);
        Location location = new Location().lat((float) lat).lon((float) lon).accuracyMeters(accuracyMeters)
                .observedTimestamp(observed);
        LocateRecord record = new LocateRecord().id(UUID.randomUUID().toString()).groupId(groupId).userId(userId)
                .timestamp(observed).location(location).historicalNearestPlace(nearestPlace(groupId, lat, lon));
        HistoryItem item = new HistoryItem().deviceLocateRecord(record);
        history.get(groupId).add(item);
        LastKnownInfo info = lastKnown(userId);
        if (info.getLastKnownEventTimestamp() == null || !observed.before(info.getLastKnownEventTimestamp())) {
            info.setLastKnownEventTimestamp(observed);
        }
        if (info.getLastKnownDeviceLocation() == null
                || !observed.before(info.getLastKnownDeviceLocation().getObservedTimestamp())) {
            info.setLastKnownDeviceLocation(location);
        }
        return item;
    }

    HistoryItem addGeofenceEvent(String userId, String placeId, GeofenceDirection direction, double lat, double lon,
                                 Date time) {
        String groupId = existingGroupOf(userId);
        Place place = places.get(groupId).get(placeId);
        if (place == null) {
            throw new IllegalArgumentException("no such place " + placeId);
        }
        Location location = new Location().lat((float) lat).lon((float) lon).observedTimestamp(time);
        GeofenceRecord record = new GeofenceRecord().id(UUID.randomUUID().toString()).groupId(groupId)
                .userId(userId).timestamp(time).direction(direction).historicalPlace(copyPlace(place))
                .location(location);
        HistoryItem item = new HistoryItem().geofenceRecord(record);
        history.get(groupId).add(item);
        LastKnownInfo info = lastKnown(userId);
        if (info.getLastKnownEventTimestamp() == null || !time.before(info.getLastKnownEventTimestamp())) {
            info.setLastKnownEventTimestamp(time);
        }
        return item;
    }

    void setLocationSettings(String userId, boolean appAuthorized, boolean serviceEnabled, boolean sharing) {
        existingGroupOf(userId);
        lastKnown(userId).setLastKnownLocationSettings(new LocationSettings().isAppAuthorized(appAuthorized)
                .isLocationServiceEnabled(serviceEnabled).isUserSharingLocation(sharing)
                .lastChangedTimestamp(new Date()));
    }

    private HistoricalNearestPlace nearestPlace(String groupId, double lat, double lon) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : places.get(groupId).values()) {
            double distance = distanceMeters(lat, lon, place.getLat(), place.getLon());
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest == null ? null
                : new HistoricalNearestPlace().historicalPlace(copyPlace(nearest)).distanceMeters((int) Math.round(best));
    }

    private List<LastKnownInfo> groupLastKnowns(Group group) {
        List<LastKnownInfo> result = new ArrayList<>();
        for (GroupMember member : group.getMembers()) {
            LastKnownInfo info = lastKnowns.get(member.getUserId());
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    private LastKnownInfo lastKnown(String userId) {
        return lastKnowns.computeIfAbsent(userId, id -> new LastKnownInfo().userId(id));
    }

    // ---- controls, catalogue ------------------------------------------------------------------

    GetCategoriesResult getCategories() {
        return new GetCategoriesResult().contentCategories(new ArrayList<>(categories));
    }

    GetPoliciesResult getPolicies() {
        return new GetPoliciesResult().policies(new ArrayList<>(policies));
    }

    List<ControlsSettings> getControls(String caller, String groupId) {
        return groupControls(memberGroup(caller, groupId));
    }

    void updateControls(String caller, String groupId, String userId, ControlsSettingsFields fields) {
        Group group = adminGroup(caller, groupId);
        ControlsSettings settings = managedSettings(group, userId);
        if (fields == null) {
            throw HttpError.badRequest("body is required");
        }
        if (fields.getPredefinedPolicyIds() != null) {
            for (String policyId : fields.getPredefinedPolicyIds()) {
                if (policies.stream().noneMatch(policy -> policy.getId().equals(policyId))) {
                    throw HttpError.badRequest("unknown policy " + policyId);
                }
            }
            settings.setPredefinedPolicyIds(new ArrayList<>(new LinkedHashSet<>(fields.getPredefinedPolicyIds())));
        }
        if (fields.getCustomPolicies() != null) {
            for (CustomPolicy policy : fields.getCustomPolicies()) {
                BlockDomainPolicy block = policy == null ? null : policy.getBlockDomain();
                boolean hasBlock = block != null && !isEmpty(block.getDomain());
                boolean hasWhitelist = policy != null && policy.getWhitelistDomain() != null
                        && !isEmpty(policy.getWhitelistDomain().getDomain());
                if (hasBlock == hasWhitelist) {
                    throw HttpError.badRequest("a custom policy needs exactly one of blockDomain and whitelistDomain");
                }
            }
            settings.setCustomPolicies(new ArrayList<>(fields.getCustomPolicies()));
        }
        if (fields.getBlockAllInternet() != null) {
            settings.setBlockAllInternet(fields.getBlockAllInternet());
        }
        change(groupId, userId, caller, "ACCESS");
    }

    ControlsOnboardingInfo getOnboarding(String caller, String groupId, String userId) {
        Group group = memberGroup(caller, groupId);
        if (member(group, userId) == null) {
            throw HttpError.notFound("no such member " + userId);
        }
        ControlsOnboardingInfo info = new ControlsOnboardingInfo().onboardingSteps(new ArrayList<>());
        for (ContentCategory category : categories) {
            info.addOnboardingStepsItem(new ControlsOnboardingStep().categoryId(category.getId())
                    .onboardingStepTitle(category.getDisplayName())
                    .onboardingStepDescription(category.getShortDescription())
                    .cloudinaryIconId(category.getCloudinaryIconId()));
        }
        List<String> recommended = new ArrayList<>();
        for (PolicyInfo policy : policies) {
            if (recommendedPolicyIds.contains(policy.getId())) {
                recommended.add(policy.getId());
            }
        }
        return info.recommendedPolicyIds(recommended);
    }

    private List<ControlsSettings> groupControls(Group group) {
        List<ControlsSettings> result = new ArrayList<>();
        for (GroupMember member : group.getMembers()) {
            ControlsSettings settings = controls.get(member.getUserId());
            if (settings != null) {
                result.add(settings);
            }
        }
        return result;
    }

    private ControlsSettings managedSettings(Group group, String userId) {
        ControlsSettings settings = controls.get(userId);
        if (member(group, userId) == null || settings == null) {
            throw HttpError.notFound("no managed member " + userId);
        }
        return settings;
    }

    // ---- devices ------------------------------------------------------------------------------

    AddManagedDeviceResponse addDevice(String caller, String groupId, String userId, AddManagedDeviceRequest request) {
        Group group = adminGroup(caller, groupId);
        managedSettings(group, userId);
        User user = users.get(userId);
        if (request != null && !isEmpty(request.getMdn()) && isEmpty(user.getMdn())) {
            user.setMdn(request.getMdn());
        }
        ManagedDevice device = new ManagedDevice().id(String.format("d%010d", ++deviceSequence)).groupId(groupId)
                .userId(userId).status(DeviceStatus.INVITED).removeAppCode(String.format("%06d", random.nextInt(1000000)));
        devices.put(device.getId(), device);
        lastKnown(userId).setLastInviteTimestamp(new Date());
        change(groupId, userId, caller, "MANAGED_DEVICE_STATUS");
        return new AddManagedDeviceResponse().deviceId(device.getId()).smsText(inviteText(user, device));
    }

    PairManagedDeviceResponse pairDevice(String caller, String groupId, String userId, String deviceId,
                                         PairManagedDeviceRequest request) {
        adminGroup(caller, groupId);
        ManagedDevice device = device(groupId, userId, deviceId);
        if (device.getStatus() == DeviceStatus.UNENROLLED) {
            throw HttpError.notFound("device " + deviceId + " was deactivated");
        }
        User user = users.get(userId);
        if (request != null && !isEmpty(request.getMdn())) {
            user.setMdn(request.getMdn());
        }
        device.setStatus(DeviceStatus.INVITED);
        lastKnown(userId).setLastInviteTimestamp(new Date());
        change(groupId, userId, caller, "MANAGED_DEVICE_STATUS");
        return new PairManagedDeviceResponse().smsText(inviteText(user, device));
    }

    List<ManagedDevice> getDevices(String caller, String groupId, String userId) {
        Group group = memberGroup(caller, groupId);
        if (member(group, userId) == null) {
            throw HttpError.notFound("no such member " + userId);
        }
        List<ManagedDevice> result = new ArrayList<>();
        for (ManagedDevice device : devices.values()) {
            if (groupId.equals(device.getGroupId()) && userId.equals(device.getUserId())) {
                result.add(device);
            }
        }
        return result;
    }

    ManagedDevice getDevice(String caller, String groupId, String userId, String deviceId) {
        memberGroup(caller, groupId);
        return device(groupId, userId, deviceId);
    }

    void deactivateDevice(String caller, String groupId, String userId, String deviceId) {
        adminGroup(caller, groupId);
        device(groupId, userId, deviceId).setStatus(DeviceStatus.UNENROLLED);
        change(groupId, userId, caller, "MANAGED_DEVICE_STATUS");
    }

    void setDeviceStatus(String deviceId, DeviceStatus status, Platform platform) {
        ManagedDevice device = devices.get(deviceId);
        if (device == null) {
            throw new IllegalArgumentException("no such device " + deviceId);
        }
        device.setStatus(status);
        if (platform != null) {
            device.setPlatform(platform);
        }
        change(device.getGroupId(), device.getUserId(), device.getUserId(), "MANAGED_DEVICE_STATUS");
    }

    private ManagedDevice device(String groupId, String userId, String deviceId) {
        ManagedDevice device = devices.get(deviceId);
        if (device == null || !groupId.equals(device.getGroupId()) || !userId.equals(device.getUserId())) {
            throw HttpError.notFound("no such device " + deviceId);
        }
        return device;
    }

    private String inviteText(User user, ManagedDevice device) {
        return "Set up " + (isEmpty(user.getName()) ? "your phone" : user.getName() + "'s phone") + ": "
                + "ring://activate?userId=" + user.getId() + "&secret="
                + activationSecrets.get(user.getId()) + "&deviceId=" + device.getId()
                + "&token=" + mdmInvite(device);
    }

    /**
     * The gateway and the MDM server are one backend: the invite lets the child's phone register
     * on the MDM server with the device's remove-app code as its unlock code, and the phone
     * registered there shows as enrolled here.
     */
    private static String mdmInvite(ManagedDevice device) {
        return stubs.mdm.MdmServer.createInvite(device.getRemoveAppCode(),
                () -> GatewayServer.setDeviceStatus(device.getId(), DeviceStatus.ENROLLED, Platform.ANDROID));
    }

    // ---- readers for tests --------------------------------------------------------------------

    Group group(String groupId) {
        return groups.get(groupId);
    }

    User user(String userId) {
        return users.get(userId);
    }

    String groupOf(String userId) {
        return groupOfUser.get(userId);
    }

    List<Place> places(String groupId) {
        Map<String, Place> groupPlaces = places.get(groupId);
        return groupPlaces == null ? new ArrayList<>() : new ArrayList<>(groupPlaces.values());
    }

    List<HistoryItem> history(String groupId) {
        List<HistoryItem> items = history.get(groupId);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    List<ManagedDevice> devicesOf(String userId) {
        List<ManagedDevice> result = new ArrayList<>();
        for (ManagedDevice device : devices.values()) {
            if (userId.equals(device.getUserId())) {
                result.add(device);
            }
        }
        return result;
    }

    ControlsSettings controlsSettings(String userId) {
        return controls.get(userId);
    }

    List<GatewayServer.DataChange> drainChanges() {
        List<GatewayServer.DataChange> changes = new ArrayList<>(pendingChanges);
        pendingChanges.clear();
        return changes;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Group memberGroup(String caller, String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            throw HttpError.notFound("no such group " + groupId);
        }
        if (member(group, caller) == null) {
            throw HttpError.forbidden("not a member of group " + groupId);
        }
        return group;
    }

    private Group adminGroup(String caller, String groupId) {
        Group group = memberGroup(caller, groupId);
        if (!Boolean.TRUE.equals(member(group, caller).getAdmin())) {
            throw HttpError.forbidden("not an admin of group " + groupId);
        }
        return group;
    }

    /** The user, when the caller is that user or an admin of the user's group. */
    private User editableUser(String caller, String userId) {
        User user = users.get(userId);
        if (user == null) {
            throw HttpError.notFound("no such user " + userId);
        }
        if (!caller.equals(userId)) {
            adminGroup(caller, groupOfUser.get(userId));
        }
        return user;
    }

    private static GroupMember member(Group group, String userId) {
        for (GroupMember member : group.getMembers()) {
            if (member.getUserId().equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private String existingGroupOf(String userId) {
        String groupId = groupOfUser.get(userId);
        if (groupId == null) {
            throw new IllegalArgumentException("no such user " + userId);
        }
        return groupId;
    }

    private void change(String groupId, String userId, String updatedUserId, String category) {
        Group group = groups.get(groupId);
        if (group != null) {
            pendingChanges.add(new GatewayServer.DataChange(UUID.randomUUID().toString(),
                    group.getChannelInfo().getManagedChannelId(), groupId, userId, updatedUserId, category,
                    new Date()));
        }
    }

    private static String recordUserId(HistoryItem item) {
        return item.getGeofenceRecord() != null ? item.getGeofenceRecord().getUserId()
                : item.getDeviceLocateRecord().getUserId();
    }

    private static Date recordTime(HistoryItem item) {
        return item.getGeofenceRecord() != null ? item.getGeofenceRecord().getTimestamp()
                : item.getDeviceLocateRecord().getTimestamp();
    }

    private static Place copyPlace(Place place) {
        return new Place().id(place.getId()).name(place.getName()).lat(place.getLat()).lon(place.getLon())
                .radiusMeters(place.getRadiusMeters()).addressString(place.getAddressString());
    }

    /** Great-circle distance in meters. */
    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
