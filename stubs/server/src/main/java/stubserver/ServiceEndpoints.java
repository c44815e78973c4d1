/*
 * The server stand-in's service accounts (service apps): per app, the messages it has sent (the
 * IM message JSON, each with the ids of the tags it carries), its message tags, its columns and
 * its video column. The message history answers the messages sent before a time, newest first,
 * filtered by tag, body type and a keyword in the body's text; the videos come in pages. The
 * account's chat asks which tabs it shows (service-tabs: video and column tabs when it has any). Tests
 * seed an app's content through servicesOf(server) and the app itself through AppEndpoints.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, ServiceEndpoints> BY_SERVER = new WeakHashMap<>();

    /** app id to the messages it sent (IM message JSON plus "tag_ids"), in sending order */
    public final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();

    /** app id to its message tags (MessageTags' JSON: tag_id, name, en_name, tw_name) */
    public final Map<String, List<JsonObject>> tags = new ConcurrentHashMap<>();

    /** app id to its columns (ServiceColumn's JSON) */
    public final Map<String, List<JsonObject>> columns = new ConcurrentHashMap<>();

    /** app id to its videos (ServiceVideo's JSON), newest first */
    public final Map<String, List<JsonObject>> videos = new ConcurrentHashMap<>();

    public static synchronized ServiceEndpoints servicesOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (ServiceEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "apps/{app}/messages", this::history);
        server.route("GET", "apps/{app}/message-tags", this::messageTags);
        server.route("GET", "apps/{app}/columns", this::columns);
        server.route("GET", "apps/{app}/videos", this::videos);
        server.route("POST", "apps/{app}/service-tabs", this::tabs);
    }

    /** Records a message the app sent, carrying the given tags. */
    public void addMessage(String appId, JsonObject message, String... tagIds) {
        JsonObject stored = message.deepCopy();
        JsonArray ids = new JsonArray();
        for (String tagId : tagIds) {
            ids.add(tagId);
        }
        stored.add("tag_ids", ids);
        List<JsonObject> sent = messages.computeIfAbsent(appId, k -> new ArrayList<>());
        synchronized (sent) {
            sent.add(stored);
        }
    }

    private Object history(Request request) {
        request.userId();
        String tagId = request.query("tag_id", "");
        String type = request.query("type", "");
        String keyword = request.query("kw", "").toLowerCase(Locale.ROOT);
        long end = Long.parseLong(request.query("end", "-1"));
        int limit = request.queryInt("limit", 20);
        List<JsonObject> sent = messages.getOrDefault(request.path("app"), new ArrayList<>());
        List<JsonObject> found = new ArrayList<>();
        synchronized (sent) {
            for (JsonObject message : sent) {
                if (end > 0 && message.get("delivery_time").getAsLong() >= end) {
                    continue;
                }
                if (!tagId.isEmpty() && !message.getAsJsonArray("tag_ids").contains(new com.google.gson.JsonPrimitive(tagId))) {
                    continue;
                }
                if (!type.isEmpty() && !type.equalsIgnoreCase(message.get("body_type").getAsString())) {
                    continue;
                }
                if (!keyword.isEmpty() && !text(message.get("body")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    continue;
                }
                found.add(message);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("delivery_time").getAsLong(), a.get("delivery_time").getAsLong()));
        JsonArray records = new JsonArray();
        for (JsonObject message : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject record = message.deepCopy();
            record.remove("tag_ids");
            records.add(record);
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    /** every string in the body, where a keyword is looked for */
    private static String text(JsonElement body) {
        StringBuilder text = new StringBuilder();
        if (null != body && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    text.append(field.getValue().getAsString()).append('\n');
                }
            }
        }
        return text.toString();
    }

    private Object messageTags(Request request) {
        request.userId();
        JsonArray records = new JsonArray();
        tags.getOrDefault(request.path("app"), new ArrayList<>()).forEach(records::add);
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    private Object columns(Request request) {
        request.userId();
        JsonArray result = new JsonArray();
        columns.getOrDefault(request.path("app"), new ArrayList<>()).forEach(result::add);
        return result;
    }

    /** The tabs of an account's chat: its video and column tabs show when it has videos or columns. */
    private Object tabs(Request request) {
        request.userId();
        String app = request.path("app");
        JsonObject result = new JsonObject();
        result.addProperty("video_enabled", !videos.getOrDefault(app, new ArrayList<>()).isEmpty());
        result.addProperty("topic_enabled", !columns.getOrDefault(app, new ArrayList<>()).isEmpty());
        return result;
    }

    private Object videos(Request request) {
        request.userId();
        List<JsonObject> all = videos.getOrDefault(request.path("app"), new ArrayList<>());
        int skip = request.queryInt("skip", 0);
        int limit = request.queryInt("limit", 20);
        JsonArray records = new JsonArray();
        for (int i = skip; i < all.size() && records.size() < limit; i++) {
            records.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", all.size());
        result.add("records", records);
        return result;
    }
}
