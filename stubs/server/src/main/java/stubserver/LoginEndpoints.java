/*
 * The server stand-in's login endpoints: the token endpoint (password grant) and the one-time code
 * check of the web login ("bmw/auth"). Both answer with the token the app's LoginToken reads.
 * "POST users/{user}/password" {original_password, new_password} changes the login user's password
 * (a user's "initial_password" field, "true" while the first password is to be changed, is cleared).
 * The token endpoint's "face_bio" grant logs in the account of a passed face-verification ticket
 * (FaceBioEndpoints) with its ticket_id.
 * The web login page itself ("login/authorize", the domain setting LOGIN_AUTHORIZE_URL): a form of
 * account and password whose post, when they are right, leads on to "login/authorize/callback?code="
 * with a one-time code.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class LoginEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer server) {
        server.route("POST", "token", this::token);
        server.route("POST", "bmw/auth", this::bmwAuth);
        server.route("GET", "login/authorize", request -> page("<form method='post'><input name='username'/>"
                + "<input name='password' type='password'/><button>OK</button></form>"));
        server.route("POST", "login/authorize", this::authorize);
        server.route("POST", "users/{user}/password", this::modifyPassword);
    }

    private Object modifyPassword(Request request) throws Exception {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        JsonObject body = request.json();
        if (!userId.equals(store.checkPassword(string(store.user(userId), "username"), string(body, "original_password")))) {
            throw new ApiError(Status.LOGIN_FAILED, "wrong password");
        }
        String password = string(body, "new_password");
        if (password.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a new password is needed");
        }
        store.setPassword(userId, password);
        store.setUserField(userId, "initial_password", "false");
        return null;
    }

    private Object authorize(Request request) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.body().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String userId = request.server.store.checkPassword(form.getOrDefault("username", ""), form.getOrDefault("password", ""));
        if (null == userId) {
            return page("<p>wrong account or password</p>");
        }
        String next = request.server.baseUrl() + "login/authorize/callback?code=" + request.server.store.issueOneTimeCode(userId);
        return page("<meta http-equiv='refresh' content='0;url=" + next + "'/>");
    }

    private static ApiServer.Reply page(String body) {
        return new ApiServer.Reply(200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    Object token(Request request) throws Exception {
        JsonObject body = request.json();
        String grantType = string(body, "grant_type");
        Store store = request.server.store;
        String userId;
        if ("face_bio".equals(grantType)) {
            userId = FaceBioEndpoints.spendPassedTicket(store, string(body, "ticket_id"));
            if (null != userId && !string(body, "client_id").equalsIgnoreCase(string(store.user(userId), "username"))) {
                userId = null;
            }
        } else if ("password".equals(grantType)) {
            userId = store.checkPassword(string(body, "client_id"), string(body, "client_secret"));
        } else {
            throw new ApiError(Status.BAD_REQUEST, "unsupported grant_type " + grantType);
        }
        String domainId = string(body, "domain_id");
        if (null == userId || (!domainId.isEmpty() && !domainId.equals(string(store.user(userId), "domain_id")))) {
            throw new ApiError(Status.LOGIN_FAILED, "wrong account or password");
        }
        Store.Token token = store.issueToken(userId);
        SettingsEndpoints.recordLogin(store, userId, body, token);
        JsonObject result = token(token);
        result.addProperty("initial_password", "true".equals(string(store.user(userId), "initial_password")));
        return result;
    }

    /** The caller stays logged in; the code names the user the web login was made by. */
    private Object bmwAuth(Request request) throws Exception {
        request.userId();
        Store store = request.server.store;
        String userId = store.spendOneTimeCode(string(request.json(), "code"));
        if (null == userId) {
            throw new ApiError(Status.LOGIN_FAILED, "unknown or used code");
        }
        return token(store.issueToken(userId));
    }

    static JsonObject token(Store.Token token) {
        JsonObject result = new JsonObject();
        result.addProperty("access_token", token.accessToken);
        result.addProperty("refresh_token", token.refreshToken);
        result.addProperty("issued_time", String.valueOf(token.issuedTime));
        result.addProperty("expire_time", token.expireTime);
        result.addProperty("client_id", token.userId);
        result.addProperty("initial_password", false);
        return result;
    }

    static String string(JsonObject object, String key) {
        return null != object && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
