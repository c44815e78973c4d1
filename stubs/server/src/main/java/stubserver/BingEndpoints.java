/*
 * The server stand-in's bing endpoints. Bings live in memory with their members (the receivers,
 * then the sender with role "o"), each carrying their name and own state (confirmed, last read
 * time, starred). "POST bings" sends one (it needs receivers, and text or attachments); "GET bings"
 * lists the caller's bings by scope (all, unconfirm, sent, unread, starred, recycle) or by keyword (in any case),
 * newest first, paged by end time (with denoise on, only those since the given time); "GET bings/count" counts the unread or unconfirmed ones;
 * "POST bings/{bing}?ops=" stars, confirms, reads, recalls, urges, adds members or edits;
 * "POST bings?ops=" moves bings in and out of the caller's recycle bin or empties it; replies are
 * listed and posted under "bings/{bing}/replies". Only members see or change a bing.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class BingEndpoints implements ApiServer.Endpoints {

    static final String OWNER_ROLE = "o";

    final Map<String, JsonObject> bings = new ConcurrentHashMap<>();

    final Map<String, List<JsonObject>> replies = new ConcurrentHashMap<>();

    /** user id to the bing ids in their recycle bin */
    final Map<String, Set<String>> recycled = new ConcurrentHashMap<>();

    /** bing id to the ids of the members urged */
    final Map<String, List<String>> urged = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "bings/count", this::count);
        server.route("GET", "bings/scopes", req -> {
            req.userId();
            return true;
        });
        server.route("GET", "bings/discussion-member-deny", req -> {
            req.userId();
            JsonObject result = new JsonObject();
            result.add("type", new JsonArray());
            result.add("metadata", new JsonArray());
            return result;
        });
        server.route("GET", "bings", this::list);
        server.route("POST", "bings", this::bingsOps);
        server.route("GET", "bings/{bing}", req -> bing(req, req.userId()));
        server.route("POST", "bings/{bing}", this::ops);
        server.route("GET", "bings/{bing}/replies", this::listReplies);
        server.route("POST", "bings/{bing}/replies/{type}", this::reply);
    }

    private Object bingsOps(Request req) throws IOException {
        String ops = req.query("ops");
        if (null == ops) {
            return create(req);
        }
        String userId = req.userId();
        Set<String> bin = recycled.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        switch (ops) {
            case "recycle":
            case "unrecycle":
                JsonObject body = req.json();
                if (!body.has("bing_ids") || !body.get("bing_ids").isJsonArray()) {
                    throw new ApiError(Status.BAD_REQUEST, "bing_ids missing");
                }
                for (JsonElement id : body.getAsJsonArray("bing_ids")) {
                    JsonObject bing = bings.get(id.getAsString());
                    if (null == bing || null == member(bing, userId)) continue;
                    if ("recycle".equals(ops)) bin.add(id.getAsString());
                    else bin.remove(id.getAsString());
                }
                return null;
            case "empty":
                bin.clear();
                return null;
            default:
                throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
        }
    }

    private Object create(Request req) throws IOException {
        String userId = req.userId();
        JsonObject body = req.json();
        JsonArray members = body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray();
        if (0 == members.size()) {
            throw new ApiError(Status.BAD_REQUEST, "a bing needs receivers");
        }
        // the app posts "BING_TEXT" or "BING_VOICE"; the bing's content type is "TEXT" or "VOICE"
        String type = str(body, "type", "TEXT").toUpperCase().replaceFirst("^BING_", "");
        JsonObject postBody = body.has("body") && body.get("body").isJsonObject() ? body.getAsJsonObject("body") : new JsonObject();
        boolean hasAttachments = body.has("attachments") && body.get("attachments").isJsonArray() && body.getAsJsonArray("attachments").size() > 0;
        if ("TEXT".equalsIgnoreCase(type) && str(postBody, "content", "").trim().isEmpty() && !hasAttachments) {
            throw new ApiError(Status.BAD_REQUEST, "an empty bing");
        }
        long now = System.currentTimeMillis();
        String domainId = str(req.server.store.user(userId), "domain_id", "");
        JsonObject bing = new JsonObject();
        String bingId = Store.newId();
        bing.addProperty("bing_id", bingId);
        bing.addProperty("bing_domain", domainId);
        bing.addProperty("bing_time", now);
        bing.addProperty("create_time", now);
        bing.addProperty("modify_time", now);
        bing.addProperty("reply_time", -1L);
        bing.addProperty("reply_count", 0);
        bing.addProperty("closed", false);
        bing.addProperty("channel", str(body, "channel", "message"));
        bing.addProperty("reply_policy", str(body, "reply_policy", ""));
        bing.addProperty("content_type", type);
        JsonObject content = new JsonObject();
        content.addProperty("content", str(postBody, "content", ""));
        content.addProperty("media_id", str(postBody, "media_id", ""));
        content.addProperty("duration", postBody.has("duration") ? postBody.get("duration").getAsInt() : 0);
        bing.add("content", content);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", userId);
        owner.addProperty("type", "User");
        bing.add("owner", owner);
        bing.add("conversation", body.has("conversation") && body.get("conversation").isJsonObject() ? body.get("conversation") : conversation());
        bing.add("hyperlinks", body.has("links") && body.get("links").isJsonArray() ? body.get("links") : new JsonArray());
        bing.add("attachments", hasAttachments ? body.get("attachments") : new JsonArray());
        bing.add("metadata", body.has("metadata") && body.get("metadata").isJsonObject() ? body.get("metadata") : new JsonObject());
        bing.addProperty("delay_trigger", body.has("delay_trigger") ? body.get("delay_trigger").getAsLong() : -1L);
        bing.addProperty("remind_trigger", body.has("remind_trigger") ? body.get("remind_trigger").getAsLong() : -1L);
        // the receivers first, then the sender, as the app lists a bing's first member as its receiver
        bing.add("members", new JsonArray());
        addMembers(bing, members);
        JsonObject picked = member(bing, userId);
        if (null != picked) bing.getAsJsonArray("members").remove(picked);
        JsonObject self = newMember(userId, domainId, OWNER_ROLE, str(req.server.store.user(userId), "name", ""), str(req.server.store.user(userId), "avatar", ""));
        self.addProperty("confirmed", true);
        self.addProperty("confirm_time", now);
        self.addProperty("last_read_time", now);
        bing.getAsJsonArray("members").add(self);
        bings.put(bingId, bing);
        return bing;
    }

    private Object list(Request req) {
        String userId = req.userId();
        String kw = req.query("kw");
        String scope = req.query("scope", "");
        if (scope.startsWith("/")) scope = scope.substring(1);
        long end = Long.parseLong(req.query("end", "-1"));
        long denoiseTime = Long.parseLong(req.query("denoise_time", "-1"));
        int limit = req.queryInt("limit", 1000);
        Set<String> bin = recycled.getOrDefault(userId, Set.of());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject bing : bings.values()) {
            JsonObject me = member(bing, userId);
            if (null == me) continue;
            boolean inBin = bin.contains(str(bing, "bing_id", ""));
            if ("recycle".equals(scope) != inBin) continue;
            if (null != kw) {
                if (!bing.getAsJsonObject("content").get("content").getAsString().toLowerCase().contains(kw.toLowerCase())) continue;
            } else if (!inScope(bing, me, scope)) {
                continue;
            }
            if (-1 != end && bing.get("create_time").getAsLong() >= end) continue;
            if (-1 != denoiseTime && bing.get("create_time").getAsLong() < denoiseTime) continue;
            records.add(bing);
        }
        records.sort(Comparator.comparingLong((JsonObject b) -> b.get("create_time").getAsLong()).reversed());
        JsonObject result = new JsonObject();
        result.addProperty("total_count", records.size());
        JsonArray page = new JsonArray();
        records.stream().limit(limit).forEach(page::add);
        result.add("records", page);
        return result;
    }

    private Object count(Request req) {
        String userId = req.userId();
        String scope = "unconfirmed".equals(req.query("type")) ? "unconfirm" : "unread";
        Set<String> bin = recycled.getOrDefault(userId, Set.of());
        int count = 0;
        for (JsonObject bing : bings.values()) {
            JsonObject me = member(bing, userId);
            if (null != me && !bin.contains(str(bing, "bing_id", "")) && inScope(bing, me, scope)) count++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", count);
        return result;
    }

    private static boolean inScope(JsonObject bing, JsonObject me, String scope) {
        switch (scope) {
            case "unconfirm":
                return !OWNER_ROLE.equals(str(me, "role", "")) && !me.get("confirmed").getAsBoolean();
            case "sent":
                return OWNER_ROLE.equals(str(me, "role", ""));
            case "unread":
                // a reply the member has not read since it came (a bing with no reply has none)
                return -1L != bing.get("reply_time").getAsLong() && me.get("last_read_time").getAsLong() < bing.get("reply_time").getAsLong();
            case "starred":
                return me.get("starred").getAsBoolean();
            default:
                return true;
        }
    }

    private Object ops(Request req) throws IOException {
        String userId = req.userId();
        JsonObject bing = bing(req, userId);
        JsonObject me = member(bing, userId);
        boolean owner = OWNER_ROLE.equals(str(me, "role", ""));
        long now = System.currentTimeMillis();
        String ops = req.query("ops", "");
        switch (ops) {
            case "star":
            case "unstar":
                me.addProperty("starred", "star".equals(ops));
                me.addProperty("star_time", now);
                return null;
            case "confirm":
                me.addProperty("confirmed", true);
                me.addProperty("confirm_time", now);
                me.addProperty("last_read_time", Math.max(now, bing.get("reply_time").getAsLong() + 1));
                return null;
            case "read":
            case "handle":
                me.addProperty("last_read_time", Math.max(now, bing.get("reply_time").getAsLong() + 1));
                return null;
            case "recall":
                ownerOnly(owner);
                bings.remove(str(bing, "bing_id", ""));
                replies.remove(str(bing, "bing_id", ""));
                return null;
            case "urge": {
                ownerOnly(owner);
                JsonObject body = req.json();
                JsonArray reminders = body.has("reminders") && body.get("reminders").isJsonArray() ? body.getAsJsonArray("reminders") : new JsonArray();
                if (0 == reminders.size()) {
                    throw new ApiError(Status.BAD_REQUEST, "no one to urge");
                }
                List<String> ids = new ArrayList<>();
                for (JsonElement id : reminders) {
                    JsonObject m = member(bing, id.getAsString());
                    if (null == m || m.get("confirmed").getAsBoolean()) {
                        throw new ApiError(Status.BAD_REQUEST, id.getAsString() + " has nothing to confirm");
                    }
                    ids.add(id.getAsString());
                }
                urged.computeIfAbsent(str(bing, "bing_id", ""), k -> new ArrayList<>()).addAll(ids);
                return null;
            }
            case "add_members": {
                ownerOnly(owner);
                JsonObject body = req.json();
                addMembers(bing, body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray());
                bing.addProperty("modify_time", now);
                return null;
            }
            case "edit": {
                ownerOnly(owner);
                JsonObject body = req.json();
                if (body.has("body") && body.get("body").isJsonObject() && body.getAsJsonObject("body").has("content")) {
                    bing.getAsJsonObject("content").add("content", body.getAsJsonObject("body").get("content"));
                }
                if (body.has("members") && body.get("members").isJsonArray()) {
                    addMembers(bing, body.getAsJsonArray("members"));
                }
                bing.addProperty("modify_time", now);
                return bing;
            }
            default:
                throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
        }
    }

    private Object listReplies(Request req) {
        String userId = req.userId();
        JsonObject bing = bing(req, userId);
        List<JsonObject> all = replies.getOrDefault(str(bing, "bing_id", ""), List.of());
        int skip = req.queryInt("skip", 0);
        int limit = req.queryInt("limit", 50);
        JsonArray page = new JsonArray();
        all.stream().skip(skip).limit(limit).forEach(page::add);
        JsonObject result = new JsonObject();
        result.addProperty("total_count", all.size());
        result.add("records", page);
        return result;
    }

    private Object reply(Request req) throws IOException {
        String userId = req.userId();
        JsonObject bing = bing(req, userId);
        String type = req.path("type");
        JsonObject body = req.json();
        if ("text".equalsIgnoreCase(type) && str(body, "content", "").trim().isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "an empty reply");
        }
        long now = System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        reply.addProperty("reply_id", Store.newId());
        reply.addProperty("reply_time", now);
        reply.addProperty("content_type", type.toUpperCase());
        JsonObject content = new JsonObject();
        for (String key : new String[]{"content", "name", "size", "media_id", "is_gif", "duration"}) {
            if (body.has(key)) content.add(key, body.get(key));
        }
        reply.add("content", content);
        JsonObject metadata = body.has("metadata") && body.get("metadata").isJsonObject() ? body.getAsJsonObject("metadata") : new JsonObject();
        metadata.addProperty("user_id", userId);
        reply.add("metadata", metadata);
        replies.computeIfAbsent(str(bing, "bing_id", ""), k -> new ArrayList<>()).add(reply);
        bing.addProperty("reply_time", now);
        bing.addProperty("reply_count", bing.get("reply_count").getAsInt() + 1);
        member(bing, userId).addProperty("last_read_time", now + 1);
        return reply;
    }

    private JsonObject bing(Request req, String userId) {
        JsonObject bing = bings.get(req.path("bing"));
        if (null == bing || null == member(bing, userId)) {
            throw new ApiError(Status.NOT_FOUND, "no such bing");
        }
        return bing;
    }

    private static void ownerOnly(boolean owner) {
        if (!owner) {
            throw new ApiError(Status.FORBIDDEN, "only the sender may do this");
        }
    }

    static JsonObject member(JsonObject bing, String userId) {
        for (JsonElement element : bing.getAsJsonArray("members")) {
            JsonObject m = element.getAsJsonObject();
            if (userId.equals(m.getAsJsonObject("id").get("member_id").getAsString())) return m;
        }
        return null;
    }

    private static void addMembers(JsonObject bing, JsonArray members) {
        Set<String> known = new HashSet<>();
        for (JsonElement element : bing.getAsJsonArray("members")) {
            known.add(element.getAsJsonObject().getAsJsonObject("id").get("member_id").getAsString());
        }
        for (JsonElement element : members) {
            JsonObject id = element.getAsJsonObject().getAsJsonObject("id");
            String memberId = null == id ? "" : str(id, "member_id", "");
            if (memberId.isEmpty() || !known.add(memberId)) continue;
            bing.getAsJsonArray("members").add(newMember(memberId, str(id, "domain_id", ""), "member",
                str(element.getAsJsonObject(), "name", ""), str(element.getAsJsonObject(), "avatar", "")));
        }
    }

    private static JsonObject newMember(String userId, String domainId, String role, String name, String avatar) {
        JsonObject m = new JsonObject();
        JsonObject id = new JsonObject();
        id.addProperty("domain_id", domainId);
        id.addProperty("member_id", userId);
        m.add("id", id);
        m.addProperty("name", name);
        m.addProperty("avatar", avatar);
        m.addProperty("role", role);
        m.addProperty("confirmed", false);
        m.addProperty("confirm_time", 0L);
        m.addProperty("last_read_time", -1L);
        m.addProperty("last_at_time", -1L);
        m.addProperty("starred", false);
        m.addProperty("star_time", -1L);
        return m;
    }

    private static JsonObject conversation() {
        JsonObject c = new JsonObject();
        c.addProperty("id", "");
        c.addProperty("type", "USER");
        return c;
    }

    private static String str(JsonObject o, String key, String fallback) {
        return null != o && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }
}
