/*
 * The server stand-in's emblem (badge) endpoints. Each user's gained badges live in memory
 * (awarded through badgesOf(server).award, as the badge system would); "GET users/{user}/badges"
 * lists them ("avatar" lists only those that come with a portrait), "GET users/{user}/badges/count"
 * counts them and their portraits for the user's emblem wall (any logged-in user may look), and
 * "POST users/{user}/badges/{badge}?ops=wear|remove&type=1|2" wears or takes off the badge (type 1)
 * or its portrait (type 2): one badge and one portrait are worn at a time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class EmblemEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, EmblemEndpoints> SERVERS = new WeakHashMap<>();

    private final Map<String, List<JsonObject>> badges = new ConcurrentHashMap<>();

    public static synchronized EmblemEndpoints badgesOf(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (EmblemEndpoints.class) {
            SERVERS.put(server, this);
        }
        server.route("GET", "users/{user}/badges", this::list);
        server.route("GET", "users/{user}/badges/count", this::count);
        server.route("POST", "users/{user}/badges/{badge}", this::wear);
    }

    /** Gives userId the badge; avatar is the portrait that comes with it, or "" for none. */
    public void award(String userId, String badgeId, String name, String avatar) {
        JsonObject badge = new JsonObject();
        badge.addProperty("record_id", Store.newId());
        badge.addProperty("badge_id", badgeId);
        badge.addProperty("name", name);
        badge.addProperty("en_name", name);
        badge.addProperty("avatar", avatar);
        badge.addProperty("gained_time", System.currentTimeMillis());
        badge.addProperty("badge_wear_status", false);
        badge.addProperty("avatar_wear_status", false);
        badges.computeIfAbsent(userId, k -> new ArrayList<>()).add(badge);
    }

    private Object list(Request req) {
        String userId = req.sameUser("user");
        boolean avatars = "avatar".equals(req.query("type", ""));
        JsonArray result = new JsonArray();
        synchronized (this) {
            for (JsonObject badge : badges.getOrDefault(userId, List.of())) {
                if (!avatars || !badge.get("avatar").getAsString().isEmpty()) result.add(badge.deepCopy());
            }
        }
        return result;
    }

    private Object count(Request req) {
        req.userId();
        int badgeCount = 0;
        int avatarCount = 0;
        synchronized (this) {
            for (JsonObject badge : badges.getOrDefault(req.path("user"), List.of())) {
                badgeCount++;
                if (!badge.get("avatar").getAsString().isEmpty()) avatarCount++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("badge_count", badgeCount);
        result.addProperty("avatar_count", avatarCount);
        return result;
    }

    private Object wear(Request req) {
        String userId = req.sameUser("user");
        String field = "2".equals(req.query("type", "1")) ? "avatar_wear_status" : "badge_wear_status";
        boolean wear = "wear".equals(req.query("ops", ""));
        synchronized (this) {
            JsonObject target = null;
            for (JsonObject badge : badges.getOrDefault(userId, List.of())) {
                if (badge.get("badge_id").getAsString().equals(req.path("badge"))) target = badge;
            }
            if (null == target || "avatar_wear_status".equals(field) && target.get("avatar").getAsString().isEmpty()) {
                throw new ApiError(Status.NOT_FOUND, "no such badge " + req.path("badge"));
            }
            if (wear) {
                for (JsonObject badge : badges.get(userId)) badge.addProperty(field, false);
            }
            target.addProperty(field, wear);
        }
        return null;
    }
}
