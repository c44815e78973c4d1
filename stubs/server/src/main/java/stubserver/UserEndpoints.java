/*
 * The server stand-in's user endpoints: a user's profile and the login user's customization
 * switches (the "customizations" object a test or another endpoint stores on the user).
 */
package stubserver;

import com.google.gson.JsonObject;

final class UserEndpoints implements ApiServer.Endpoints {

    static final String[] CUSTOMIZATIONS = {"FAVORITES_WHITELIST", "CHAT_FILE_WHITELIST"};

    @Override
    public void register(ApiServer server) {
        server.route("GET", "users/{user}", this::user);
        server.route("GET", "users/{user}/customizations", this::customizations);
    }

    private Object user(Request request) {
        String viewer = request.userId();
        Store store = request.server.store;
        JsonObject user = store.user(request.path("user"));
        if (null == user || !LoginEndpoints.string(user, "domain_id").equals(LoginEndpoints.string(store.user(viewer), "domain_id"))) {
            throw new ApiError(Status.USER_NOT_FOUND, "no user " + request.path("user"));
        }
        return user;
    }

    private Object customizations(Request request) {
        String userId = request.sameUser("user");
        JsonObject stored = request.server.store.user(userId).getAsJsonObject("customizations");
        JsonObject result = new JsonObject();
        for (String key : CUSTOMIZATIONS) {
            result.addProperty(key, null != stored && stored.has(key) && stored.get(key).getAsBoolean());
        }
        return result;
    }
}
