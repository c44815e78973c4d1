/*
 * The server stand-in's user endpoints: a user's profile, the login user's customization switches
 * (the "customizations" object a test stores on the user), friend search and friend applications,
 * and the login user's per-conversation settings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class UserEndpoints implements ApiServer.Endpoints {

    static final String[] CUSTOMIZATIONS = {"FAVORITES_WHITELIST", "CHAT_FILE_WHITELIST"};

    /** recipient user id to (applicant user id to application) */
    private final Map<String, Map<String, JsonObject>> applications = new ConcurrentHashMap<>();

    /** user id to ("type/client id" to the conversation's settings) */
    private final Map<String, Map<String, JsonObject>> settings = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "users/{user}", this::user);
        server.route("GET", "users/{user}/customizations", this::customizations);
        server.route("GET", "users/{user}/friends/search", this::searchFriends);
        server.route("GET", "users/{user}/friend-applications", this::friendApplications);
        server.route("POST", "users/{user}/friend-applications", this::applyOrApprove);
        server.route("POST", "users/{user}/conversations/setting", this::setConversationSetting);
        server.route("GET", "users/{user}/conversations/settings", this::conversationSettings);
        server.route("POST", "users/{user}/conversations/settings", this::setOrQueryConversationSettings);
        server.route("POST", "users/{user}/conversations/settings/notify", this::batchNotify);
    }

    private Object user(Request request) {
        String viewer = request.userId();
        Store store = request.server.store;
        JsonObject user = store.user(request.path("user"));
        if (null == user || !sameDomain(store, viewer, user)) {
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

    /** Users of the same domain whose name, login name, phone or email contains kw, the searcher left out. */
    private Object searchFriends(Request request) {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        String kw = request.query("kw", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if (userId.equals(string(user, "user_id")) || !sameDomain(store, userId, user) || kw.isEmpty()) {
                continue;
            }
            for (String key : new String[]{"name", "username", "phone", "email"}) {
                if (string(user, key).toLowerCase(Locale.ROOT).contains(kw)) {
                    found.add(user);
                    break;
                }
            }
        }
        found.sort((a, b) -> string(a, "name").compareTo(string(b, "name")));
        int skip = Math.max(0, request.queryInt("skip", 0));
        int limit = Math.max(0, request.queryInt("limit", 20));
        JsonArray users = new JsonArray();
        for (int i = skip; i < found.size() && i < skip + limit; i++) {
            users.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", found.size());
        result.add("users", users);
        return result;
    }

    /** The applications sent to the login user, newest first. */
    private Object friendApplications(Request request) {
        String userId = request.sameUser("user");
        List<JsonObject> list = new ArrayList<>(applications.getOrDefault(userId, Map.of()).values());
        list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray approves = new JsonArray();
        list.forEach(approves::add);
        JsonObject result = new JsonObject();
        result.add("approves", approves);
        return result;
    }

    /**
     * ops "approve": the login user accepts the application the addresser sent them, and both
     * become friends. Any other ops: the login user applies to the recipient with the intro.
     */
    private Object applyOrApprove(Request request) throws Exception {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        JsonObject body = request.json();
        if ("approve".equals(string(body, "ops"))) {
            String applicant = string(body.getAsJsonObject("addresser"), "user_id");
            JsonObject application = applications.getOrDefault(userId, Map.of()).get(applicant);
            if (null == application) {
                throw new ApiError(Status.NOT_FOUND, "no application from " + applicant);
            }
            application.addProperty("status", "APPROVED");
            addFriend(store, userId, applicant);
            addFriend(store, applicant, userId);
            return null;
        }
        String recipient = string(body.getAsJsonObject("recipient"), "user_id");
        JsonObject target = store.user(recipient);
        if (null == target || recipient.equals(userId) || !sameDomain(store, userId, target)) {
            throw new ApiError(Status.USER_NOT_FOUND, "no user " + recipient);
        }
        JsonObject me = store.user(userId);
        JsonObject addresser = new JsonObject();
        for (String key : new String[]{"user_id", "domain_id", "name", "avatar", "phone"}) {
            addresser.addProperty(key, string(me, key));
        }
        JsonObject application = new JsonObject();
        application.addProperty("status", "APPLYING");
        application.addProperty("intro", string(body, "intro"));
        application.addProperty("time", System.currentTimeMillis());
        application.add("addresser", addresser);
        applications.computeIfAbsent(recipient, k -> new ConcurrentHashMap<>()).put(userId, application);
        return null;
    }

    private static void addFriend(Store store, String userId, String friendId) {
        JsonObject user = store.user(userId);
        JsonArray friends = user.has("friends") ? user.getAsJsonArray("friends") : new JsonArray();
        for (JsonElement element : friends) {
            if (friendId.equals(element.getAsString())) {
                return;
            }
        }
        friends.add(friendId);
        user.add("friends", friends);
    }

    /** Merges the flags a ConversionConfigSettingRequest sets into the conversation's settings. */
    private Object setConversationSetting(Request request) throws Exception {
        String userId = request.sameUser("user");
        JsonObject body = request.json();
        JsonObject participant = body.getAsJsonObject("participant");
        if (null == participant || string(participant, "client_id").isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "participant is missing");
        }
        if (null == participant.get("type") || participant.get("type").isJsonNull()) {
            participant.addProperty("type", request.query("type", ""));
        }
        merge(userId, body);
        return null;
    }

    private Object conversationSettings(Request request) {
        String userId = request.sameUser("user");
        return conversations(new ArrayList<>(settings.getOrDefault(userId, Map.of()).values()));
    }

    /**
     * A JSON array sets each item's settings; an object with "participants" asks for the settings
     * of those conversations (the initial ones for a conversation never set).
     */
    private Object setOrQueryConversationSettings(Request request) throws Exception {
        String userId = request.sameUser("user");
        JsonElement body = com.google.gson.JsonParser.parseString(request.body());
        if (body.isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray()) {
                merge(userId, item.getAsJsonObject());
            }
            return null;
        }
        JsonArray participants = body.isJsonObject() ? body.getAsJsonObject().getAsJsonArray("participants") : null;
        if (null == participants) {
            throw new ApiError(Status.BAD_REQUEST, "participants are missing");
        }
        Map<String, JsonObject> mine = settings.getOrDefault(userId, Map.of());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : participants) {
            JsonObject participant = element.getAsJsonObject();
            JsonObject stored = mine.get(key(participant));
            found.add(null != stored ? stored : initial(participant));
        }
        return conversations(found);
    }

    private Object batchNotify(Request request) throws Exception {
        String userId = request.sameUser("user");
        JsonArray items = request.json().getAsJsonArray("settings");
        if (null == items) {
            throw new ApiError(Status.BAD_REQUEST, "settings are missing");
        }
        for (JsonElement item : items) {
            JsonObject only = new JsonObject();
            only.add("participant", item.getAsJsonObject().get("participant"));
            only.add("notify_enabled", item.getAsJsonObject().get("notify_enabled"));
            merge(userId, only);
        }
        return null;
    }

    private synchronized void merge(String userId, JsonObject change) {
        JsonObject participant = change.getAsJsonObject("participant");
        Map<String, JsonObject> mine = settings.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        JsonObject stored = mine.computeIfAbsent(key(participant), k -> initial(participant));
        stored.addProperty("initial", false);
        for (Map.Entry<String, JsonElement> entry : change.entrySet()) {
            if (!"participant".equals(entry.getKey()) && !entry.getValue().isJsonNull()) {
                stored.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static JsonObject initial(JsonObject participant) {
        JsonObject item = new JsonObject();
        item.add("participant", participant.deepCopy());
        item.addProperty("notify_enabled", true);
        item.addProperty("sticky_enabled", false);
        item.addProperty("weixin_sync_enabled", false);
        item.addProperty("initial", true);
        return item;
    }

    private static JsonObject conversations(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("conversations", array);
        return result;
    }

    private static String key(JsonObject participant) {
        return string(participant, "type") + "/" + string(participant, "client_id");
    }

    private static boolean sameDomain(Store store, String viewer, JsonObject user) {
        return string(user, "domain_id").equals(string(store.user(viewer), "domain_id"));
    }

    private static String string(JsonObject object, String key) {
        return LoginEndpoints.string(object, key);
    }
}
