/*
 * The server stand-in's favourites: each user keeps the messages they saved, with tags, in memory.
 * Saving a message that is saved already replaces it; deleting marks a favourite deleted, so a sync
 * from an earlier time learns of it; the list answers, in pages, what changed since a time. The
 * usage answers the user's tags (in order of first use) and the storage their favourites take.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FavoriteEndpoints implements ApiServer.Endpoints {

    /** the status of a favourite that would take the user's favourites over their storage limit */
    static final int OVER_LIMIT = 201053;

    /** user id to their favourites (FavoriteResponseModel's JSON), oldest first */
    private final Map<String, List<JsonObject>> favorites = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "users/{user}/favorites/usage", this::usage);
        server.route("GET", "users/{user}/favorites", this::list);
        server.route("POST", "users/{user}/favorites", this::addOrOps);
        server.route("GET", "users/{user}/favorites/{favorite}", this::one);
        server.route("POST", "users/{user}/favorites/{favorite}", this::modify);
    }

    private List<JsonObject> favoritesOf(String userId) {
        return favorites.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Object usage(Request request) {
        String userId = request.sameUser("user");
        List<JsonObject> own = favoritesOf(userId);
        Set<String> tags = new LinkedHashSet<>();
        long cost = 0;
        synchronized (own) {
            for (JsonObject favorite : own) {
                if (favorite.get("disabled").getAsBoolean()) {
                    continue;
                }
                for (JsonElement tag : favorite.getAsJsonArray("tags")) {
                    tags.add(tag.getAsString());
                }
                cost += favorite.get("cost").getAsLong();
            }
        }
        JsonObject result = new JsonObject();
        JsonArray tagArray = new JsonArray();
        tags.forEach(tagArray::add);
        result.add("tags", tagArray);
        result.addProperty("cost", cost);
        result.addProperty("owner_id", userId);
        return result;
    }

    private Object list(Request request) {
        List<JsonObject> own = favoritesOf(request.sameUser("user"));
        long since = Long.parseLong(request.query("refresh_time", "0"));
        int skip = request.queryInt("skip", 0);
        int limit = request.queryInt("limit", 100);
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        long last = since;
        int total = 0;
        synchronized (own) {
            for (JsonObject favorite : own) {
                long modified = favorite.get("modify_time").getAsLong();
                if (modified <= since) {
                    continue;
                }
                if (total >= skip && updated.size() + deleted.size() < limit) {
                    if (favorite.get("disabled").getAsBoolean()) {
                        deleted.add(favorite.get("id").getAsString());
                    } else {
                        updated.add(favorite);
                    }
                    last = Math.max(last, modified);
                }
                total++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", total);
        result.addProperty("last_timestamp", last);
        result.add("updated_list", updated);
        result.add("deleted_list", deleted);
        return result;
    }

    private Object addOrOps(Request request) throws Exception {
        String userId = request.sameUser("user");
        String ops = request.query("ops");
        JsonObject body = request.json();
        List<JsonObject> own = favoritesOf(userId);
        if ("delete".equals(ops)) {
            List<String> ids = new ArrayList<>();
            body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
            synchronized (own) {
                for (JsonObject favorite : own) {
                    if (ids.contains(favorite.get("id").getAsString()) && !favorite.get("disabled").getAsBoolean()) {
                        favorite.addProperty("disabled", true);
                        favorite.addProperty("modify_time", tick());
                    }
                }
            }
            return null;
        }
        if (null != ops) {
            throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
        }
        if (!body.has("delivery_id") || !body.has("body") || !body.get("body").isJsonObject()) {
            throw new ApiError(Status.BAD_REQUEST, "message required");
        }
        JsonObject favorite = body.deepCopy();
        favorite.addProperty("id", Store.newId());
        favorite.addProperty("owner_id", userId);
        JsonObject owner = request.server.store.user(userId);
        favorite.addProperty("domain_id", null != owner && owner.has("domain_id") ? owner.get("domain_id").getAsString() : "");
        favorite.addProperty("body_string", searchableText(body.getAsJsonObject("body")));
        favorite.add("tags", new JsonArray());
        favorite.addProperty("cost", body.get("body").toString().getBytes(StandardCharsets.UTF_8).length);
        favorite.addProperty("disabled", false);
        favorite.remove("cost_limit");
        long costLimit = body.has("cost_limit") ? body.get("cost_limit").getAsLong() : -1L;
        synchronized (own) {
            long used = 0;
            for (JsonObject saved : own) {
                used += saved.get("disabled").getAsBoolean() ? 0 : saved.get("cost").getAsLong();
            }
            if (costLimit >= 0 && used + favorite.get("cost").getAsLong() > costLimit) {
                throw new ApiError(OVER_LIMIT, "favorites over the storage limit");
            }
            for (JsonObject saved : own) {
                if (!saved.get("disabled").getAsBoolean()
                        && saved.get("delivery_id").getAsString().equals(body.get("delivery_id").getAsString())) {
                    saved.addProperty("disabled", true);
                    saved.addProperty("modify_time", tick());
                }
            }
            favorite.addProperty("modify_time", tick());
            own.add(favorite);
        }
        return favorite;
    }

    /** the favourite with the id, or with the message's delivery id when type is "delivery_id" */
    private JsonObject find(Request request) {
        List<JsonObject> own = favoritesOf(request.sameUser("user"));
        String key = "delivery_id".equals(request.query("type")) ? "delivery_id" : "id";
        synchronized (own) {
            for (JsonObject favorite : own) {
                if (!favorite.get("disabled").getAsBoolean()
                        && favorite.get(key).getAsString().equals(request.path("favorite"))) {
                    return favorite;
                }
            }
        }
        throw new ApiError(Status.NOT_FOUND, "no favorite " + request.path("favorite"));
    }

    private Object one(Request request) {
        return find(request);
    }

    private Object modify(Request request) throws Exception {
        JsonObject favorite = find(request);
        JsonObject body = request.json();
        synchronized (favoritesOf(request.userId())) {
            if (body.has("tags")) {
                favorite.add("tags", body.getAsJsonArray("tags").deepCopy());
            }
            favorite.addProperty("modify_time", tick());
        }
        return favorite;
    }

    /** the text a search matches: every string value of the body's content fields */
    private static String searchableText(JsonObject body) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"content", "text", "title", "summary", "name"}) {
            if (body.has(field) && body.get(field).isJsonPrimitive()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(body.get(field).getAsString());
            }
        }
        return text.toString();
    }

    private long lastTick;

    /** a strictly increasing time, so each change is seen by a sync from the time before it */
    private synchronized long tick() {
        lastTick = Math.max(lastTick + 1, System.currentTimeMillis());
        return lastTick;
    }
}
