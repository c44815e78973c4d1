/*
 * The server stand-in's emblem (badge) endpoints. Each user's gained badges live in memory
 * (awarded through badgesOf(server).award, as the badge system would, each with its icon);
 * "GET users/{user}/badges" lists them ("avatar" lists only those that come with a portrait),
 * "GET users/{user}/badges/count" counts them and their portraits for the user's emblem wall (any
 * logged-in user may look), and "POST users/{user}/badges/{badge}?ops=wear|remove&type=1|2" wears or
 * takes off the badge (type 1) or its portrait (type 2): one badge and one portrait are worn at a
 * time, and the user's record (GET users/{user}) carries them as its "badge" (badge_id, the badge's
 * small icon as "badge", the portrait as "badge_avatar"; empty when none is worn).
 * "GET users/{user}/badge-wall" is the wall: one catalog holding every badge awarded to anyone,
 * each marked gained or not by this user; "GET users/{user}/badges/{badge}" is one badge's detail
 * as this user holds it (not found for a badge nobody was awarded).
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
        server.route("GET", "users/{user}/badge-wall", this::wall);
        server.route("GET", "users/{user}/badges/{badge}", this::detail);
    }

    /**
     * Gives userId the badge; icon is the media id of its picture (big and small, coloured and gray
     * alike here), avatar the portrait that comes with it, or "" for none.
     */
    public void award(String userId, String badgeId, String name, String icon, String avatar) {
        JsonObject status = new JsonObject();
        status.addProperty("colour", icon);
        status.addProperty("gray", icon);
        JsonObject icons = new JsonObject();
        icons.add("big", status);
        icons.add("small", status.deepCopy());
        JsonObject badge = new JsonObject();
        badge.addProperty("record_id", Store.newId());
        badge.addProperty("badge_id", badgeId);
        badge.add("icon", icons);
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
            JsonObject worn = new JsonObject();
            worn.addProperty("badge_id", "");
            worn.addProperty("badge", "");
            worn.addProperty("badge_avatar", "");
            for (JsonObject badge : badges.get(userId)) {
                if (badge.get("badge_wear_status").getAsBoolean()) {
                    worn.addProperty("badge_id", badge.get("badge_id").getAsString());
                    worn.addProperty("badge", badge.getAsJsonObject("icon").getAsJsonObject("small").get("colour").getAsString());
                }
                if (badge.get("avatar_wear_status").getAsBoolean()) worn.addProperty("badge_avatar", badge.get("avatar").getAsString());
            }
            req.server.store.user(userId).add("badge", worn);
        }
        return null;
    }

    /** the badge as awarded to userId, or null */
    private JsonObject held(String userId, String badgeId) {
        for (JsonObject badge : badges.getOrDefault(userId, List.of())) {
            if (badge.get("badge_id").getAsString().equals(badgeId)) return badge;
        }
        return null;
    }

    private Object wall(Request req) {
        req.userId();
        String userId = req.path("user");
        Map<String, JsonObject> known = new java.util.LinkedHashMap<>();
        synchronized (this) {
            for (List<JsonObject> list : badges.values()) {
                for (JsonObject badge : list) known.putIfAbsent(badge.get("badge_id").getAsString(), badge);
            }
            JsonArray attrs = new JsonArray();
            for (JsonObject badge : known.values()) {
                JsonObject mine = held(userId, badge.get("badge_id").getAsString());
                JsonObject attr = new JsonObject();
                attr.addProperty("catalog_id", "badges");
                attr.addProperty("badge_id", badge.get("badge_id").getAsString());
                attr.addProperty("badge_name", badge.get("name").getAsString());
                attr.addProperty("badge_en_name", badge.get("en_name").getAsString());
                attr.add("badge_icon", badge.get("icon").deepCopy());
                attr.addProperty("enabled_avatar", !badge.get("avatar").getAsString().isEmpty());
                attr.addProperty("gained", null != mine);
                attr.addProperty("wear_status", null != mine && mine.get("badge_wear_status").getAsBoolean());
                attrs.add(attr);
            }
            JsonObject catalog = new JsonObject();
            catalog.addProperty("catalog_id", "badges");
            catalog.addProperty("name", "Badges");
            catalog.addProperty("en_name", "Badges");
            catalog.add("badges", attrs);
            JsonArray result = new JsonArray();
            result.add(catalog);
            return result;
        }
    }

    private Object detail(Request req) {
        req.userId();
        String badgeId = req.path("badge");
        synchronized (this) {
            JsonObject any = null;
            for (List<JsonObject> list : badges.values()) {
                for (JsonObject badge : list) if (badge.get("badge_id").getAsString().equals(badgeId)) any = badge;
            }
            if (null == any) throw new ApiError(Status.NOT_FOUND, "no such badge " + badgeId);
            JsonObject mine = held(req.path("user"), badgeId);
            JsonObject result = new JsonObject();
            result.addProperty("badge_id", badgeId);
            result.addProperty("name", any.get("name").getAsString());
            result.addProperty("en_name", any.get("en_name").getAsString());
            result.add("icon", any.get("icon").deepCopy());
            result.addProperty("avatar", any.get("avatar").getAsString());
            result.addProperty("enabled_avatar", !any.get("avatar").getAsString().isEmpty());
            result.addProperty("user_gained", null != mine);
            result.addProperty("badge_wore", null != mine && mine.get("badge_wear_status").getAsBoolean());
            result.addProperty("badge_avatar_wore", null != mine && mine.get("avatar_wear_status").getAsBoolean());
            result.addProperty("user_gain_time", null == mine ? -1L : mine.get("gained_time").getAsLong());
            return result;
        }
    }
}
