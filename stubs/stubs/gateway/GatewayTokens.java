// Stand-in for the REST gateway's token service (JWT access and refresh tokens), written from the app's calls.
package stubs.gateway;

import com.fenlazo.ring.gateway.model.BadTokenReason;
import com.fenlazo.ring.gateway.model.Token;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues and checks HS256-signed JWTs. The app reads the exp claim of the access token to decide
 * when to refresh; the server checks signature, claims, expiry and its own records of each token.
 */
final class GatewayTokens {

    /** Thrown when a token is refused; the reason goes into the 401 body. */
    static final class Refused extends Exception {
        final BadTokenReason reason;

        Refused(BadTokenReason reason) {
            super(reason.toString());
            this.reason = reason;
        }
    }

    private static final String ACCESS = "access";
    private static final String REFRESH = "refresh";

    private final byte[] secret = new byte[32];
    /** jti of every access token issued -> user id. */
    private final Map<String, String> accessTokens = new HashMap<>();
    /** jti of the access tokens the server treats as expired before their exp. */
    private final Set<String> expiredAccess = new HashSet<>();
    /** jti of the refresh tokens that may still be used (each only once) -> user id. */
    private final Map<String, String> liveRefreshTokens = new HashMap<>();

    long accessLifetimeMillis = 60L * 60L * 1000L;
    long refreshLifetimeMillis = 30L * 24L * 60L * 60L * 1000L;

    GatewayTokens() {
        new SecureRandom().nextBytes(secret);
    }

    /** A new access and refresh token pair for the user; the access token names the user's group in "gad". */
    Token issue(String userId, String groupId) {
        long now = System.currentTimeMillis();
        String accessJti = UUID.randomUUID().toString();
        String refreshJti = UUID.randomUUID().toString();
        accessTokens.put(accessJti, userId);
        liveRefreshTokens.put(refreshJti, userId);
        return new Token()
                .accessToken(sign(userId, groupId, ACCESS, accessJti, now, now + accessLifetimeMillis))
                .refreshToken(sign(userId, null, REFRESH, refreshJti, now, now + refreshLifetimeMillis));
    }

    /** The user id an access token belongs to. */
    String checkAccess(String token) throws Refused {
        JsonObject claims = verify(token, ACCESS);
        String jti = claims.get("jti").getAsString();
        String userId = accessTokens.get(jti);
        if (userId == null || !userId.equals(claims.get("sub").getAsString())) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        if (expiredAccess.contains(jti)) {
            throw new Refused(BadTokenReason.EXPIRED);
        }
        return userId;
    }

    /** Uses up a refresh token and returns the user id it belongs to. */
    String useRefresh(String token) throws Refused {
        JsonObject claims = verify(token, REFRESH);
        String userId = liveRefreshTokens.remove(claims.get("jti").getAsString());
        if (userId == null) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        return userId;
    }

    /** From now on every access token issued so far is refused as expired. */
    void expireAccessTokens() {
        expiredAccess.addAll(accessTokens.keySet());
    }

    /** Forgets every token of a user, e.g. when the user is removed. */
    void revoke(String userId) {
        accessTokens.values().removeIf(userId::equals);
        liveRefreshTokens.values().removeIf(userId::equals);
    }

    void clear() {
        accessTokens.clear();
        expiredAccess.clear();
        liveRefreshTokens.clear();
    }

    private JsonObject verify(String token, String type) throws Refused {
        if (token == null || token.isEmpty()) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        byte[] expected = mac(parts[0] + "." + parts[1]);
        byte[] given;
        JsonObject claims;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            claims = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        if (!MessageDigest.isEqual(expected, given)) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        for (String claim : new String[]{"sub", "typ", "jti", "exp"}) {
            if (!claims.has(claim) || claims.get(claim).isJsonNull()) {
                throw new Refused(BadTokenReason.MISSING_CLAIM);
            }
        }
        if (!type.equals(claims.get("typ").getAsString())) {
            throw new Refused(BadTokenReason.INVALID_TOKEN);
        }
        if (claims.get("exp").getAsLong() * 1000L < System.currentTimeMillis()) {
            throw new Refused(BadTokenReason.EXPIRED);
        }
        return claims;
    }

    private String sign(String userId, String groupId, String type, String jti, long issuedAt, long expiresAt) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", userId);
        claims.addProperty("typ", type);
        claims.addProperty("jti", jti);
        claims.addProperty("iat", issuedAt / 1000L);
        claims.addProperty("exp", expiresAt / 1000L);
        if (groupId != null) {
            // The groups the user belongs to, which the app reads to tell a signed-in device.
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            groups.add(groupId);
            claims.add("gad", groups);
        }
        String body = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + encode(mac(body));
    }

    private byte[] mac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
