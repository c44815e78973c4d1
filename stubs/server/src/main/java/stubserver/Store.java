/*
 * The server stand-in's memory: accounts (login name and password), the users they are, and the
 * access tokens handed out. Users are kept as the JSON the app's User model reads (user_id,
 * domain_id, username, name, avatar, phone, email, pinyin, status), so handlers can send them as
 * they are and other parts can add fields.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** how long a token stays valid */
    public static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;

    public static final class Token {
        public final String accessToken;
        public final String refreshToken;
        public final String userId;
        public final long issuedTime;
        public volatile long expireTime;

        Token(String userId, long now) {
            this.accessToken = newId();
            this.refreshToken = newId();
            this.userId = userId;
            this.issuedTime = now;
            this.expireTime = now + TOKEN_LIFETIME_MS;
        }
    }

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userIdsByLogin = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> oneTimeCodes = new ConcurrentHashMap<>();

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Adds an account of the given domain and returns its user id. Login names are matched
     * without regard to case; the user's phone and email log in too when they are set later.
     */
    public String addAccount(String domainId, String username, String password, String name) {
        String userId = newId();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("domain_id", domainId);
        user.addProperty("username", username);
        user.addProperty("name", name);
        user.addProperty("avatar", "");
        user.addProperty("phone", "");
        user.addProperty("email", "");
        user.addProperty("pinyin", "");
        user.addProperty("status", "ACTIVATED");
        users.put(userId, user);
        passwords.put(userId, password);
        userIdsByLogin.put(username.toLowerCase(), userId);
        return userId;
    }

    /** the stored user, which callers may change; null when unknown */
    public JsonObject user(String userId) {
        return null == userId ? null : users.get(userId);
    }

    public List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /** Sets a user's field and keeps a changed phone or email usable as a login name. */
    public synchronized void setUserField(String userId, String key, String value) {
        JsonObject user = users.get(userId);
        if (null == user) {
            throw new ApiError(Status.USER_NOT_FOUND, "no user " + userId);
        }
        if ("phone".equals(key) || "email".equals(key) || "username".equals(key)) {
            String old = user.has(key) ? user.get(key).getAsString() : "";
            if (!old.isEmpty()) {
                userIdsByLogin.remove(old.toLowerCase(), userId);
            }
            if (null != value && !value.isEmpty()) {
                userIdsByLogin.put(value.toLowerCase(), userId);
            }
        }
        user.addProperty(key, value);
    }

    /** the user a login name and password belong to, or null */
    public String checkPassword(String login, String password) {
        if (null == login || null == password) {
            return null;
        }
        String userId = userIdsByLogin.get(login.toLowerCase());
        return null != userId && password.equals(passwords.get(userId)) ? userId : null;
    }

    public void setPassword(String userId, String password) {
        passwords.put(userId, password);
    }

    public Token issueToken(String userId) {
        Token token = new Token(userId, System.currentTimeMillis());
        tokens.put(token.accessToken, token);
        return token;
    }

    /** Ends a token early, as a logout or a kick from another device does. */
    public void revokeToken(String accessToken) {
        if (null != accessToken) {
            tokens.remove(accessToken);
        }
    }

    /** Ages a token, for tests of expiry. */
    public void expireToken(String accessToken) {
        Token token = tokens.get(accessToken);
        if (null != token) {
            token.expireTime = System.currentTimeMillis() - 1;
        }
    }

    /** the user id of a valid token; a missing, unknown or expired token is an ApiError */
    public String userOfToken(String accessToken) {
        if (null == accessToken || accessToken.isEmpty()) {
            throw new ApiError(Status.TOKEN_MISSING, "access_token is missing");
        }
        Token token = tokens.get(accessToken);
        if (null == token) {
            throw new ApiError(Status.TOKEN_NOT_FOUND, "access_token is unknown");
        }
        if (token.expireTime < System.currentTimeMillis()) {
            throw new ApiError(Status.TOKEN_EXPIRED, "access_token has expired");
        }
        return token.userId;
    }

    /** A one-time code for the user, as the web login hands out; spent by the first check. */
    public String issueOneTimeCode(String userId) {
        String code = newId().substring(0, 8);
        oneTimeCodes.put(code, userId);
        return code;
    }

    /** the user a one-time code was issued for, or null; the code is used up */
    public String spendOneTimeCode(String code) {
        return null == code ? null : oneTimeCodes.remove(code);
    }
}
