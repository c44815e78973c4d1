/*
 * The server stand-in's login endpoints: the token endpoint (password grant) and the one-time code
 * check of the web login ("bmw/auth"). Both answer with the token the app's LoginToken reads.
 */
package stubserver;

import com.google.gson.JsonObject;

final class LoginEndpoints implements ApiServer.Endpoints {

    @Override
    public void register(ApiServer server) {
        server.route("POST", "token", this::token);
        server.route("POST", "bmw/auth", this::bmwAuth);
    }

    Object token(Request request) throws Exception {
        JsonObject body = request.json();
        String grantType = string(body, "grant_type");
        if (!"password".equals(grantType)) {
            throw new ApiError(Status.BAD_REQUEST, "unsupported grant_type " + grantType);
        }
        Store store = request.server.store;
        String userId = store.checkPassword(string(body, "client_id"), string(body, "client_secret"));
        String domainId = string(body, "domain_id");
        if (null == userId || (!domainId.isEmpty() && !domainId.equals(string(store.user(userId), "domain_id")))) {
            throw new ApiError(Status.LOGIN_FAILED, "wrong account or password");
        }
        Store.Token token = store.issueToken(userId);
        SettingsEndpoints.recordLogin(store, userId, body, token);
        return token(token);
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
