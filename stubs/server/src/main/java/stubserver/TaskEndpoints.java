/*
 * The server stand-in's task (todo) endpoints. Tasks live in memory: "POST todos" creates one with
 * the caller as its assigner and the request's assignees, followers and collaborators as the other
 * participants; "GET todos/{todo}" answers it as the caller sees it (their own role status and
 * tabs: starred, done, expired, recycled, ongoing, received, assigned, followed, collaborated);
 * "POST todos/{todo}?ops=" stars, unstars or completes it for the caller (an assignee completes
 * their own part, the assigner the whole task; force_done lets the assigner end it for everyone);
 * ops=update lets the assigner replace its fields (topic, description, priority, times, openness,
 * attachments) and answers the task.
 * ops=recall lets the assigner delete the task for everyone (listed to its participants as deleted).
 * "POST todos/{todo}/members?ops=add|remove&type=executor|follower|collaborator" lets the assigner
 * add participants ({id, name}) or remove them (by id) and answers the participants it added or removed.
 * "GET todos" lists the caller's tasks changed since refresh_time, and the ids of their tasks deleted
 * since then; "POST todos?ops=recycle" (or
 * unrecycle) moves the caller's part of the given tasks into their recycle bin or out of it.
 * Only participants see or change a task. "GET schedule" is the schedule web app's page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TaskEndpoints implements ApiServer.Endpoints {

    private final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();

    /** recalled tasks by id, with their "delete_time" */
    private final Map<String, JsonObject> deleted = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "todos", this::list);
        // the schedule web app that atwork.properties' CORDOVA_SCHEDULE_URL names, in its plainest form: a page of that title
        server.route("GET", "schedule", req -> new ApiServer.Reply(200, "text/html; charset=utf-8",
                "<html><head><title>Schedule</title></head><body></body></html>".getBytes(StandardCharsets.UTF_8)));
        server.route("POST", "todos", req -> null == req.query("ops") ? create(req) : recycle(req));
        server.route("GET", "todos/{todo}", req -> view(task(req), req.userId()));
        server.route("POST", "todos/{todo}", this::ops);
        server.route("POST", "todos/{todo}/members", this::members);
    }

    private Object create(Request req) throws IOException {
        String userId = req.userId();
        JsonObject body = req.json();
        String topic = body.has("topic") && !body.get("topic").isJsonNull() ? body.get("topic").getAsString().trim() : "";
        if (topic.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a task needs a topic");
        }
        long now = System.currentTimeMillis();
        String domainId = domainOf(req.server.store, userId);
        JsonObject task = new JsonObject();
        JsonObject todoId = new JsonObject();
        todoId.addProperty("id", Store.newId());
        todoId.addProperty("domain_id", domainId);
        task.add("todo_id", todoId);
        task.addProperty("topic", topic);
        for (String key : new String[]{"description", "priority", "expire_time", "remind_trigger", "openness", "attachments"}) {
            if (body.has(key)) task.add(key, body.get(key));
        }
        task.addProperty("create_time", now);
        task.addProperty("modify_time", now);
        task.addProperty("status", "in-progress");
        // the keeper: the task's creator, whom its rows and detail name ("Assigned by")
        JsonObject keeperId = new JsonObject();
        keeperId.addProperty("keeper_id", userId);
        keeperId.addProperty("keeper_domain", domainId);
        JsonObject keeper = new JsonObject();
        keeper.add("id", keeperId);
        keeper.addProperty("name", name(req.server.store, userId));
        task.add("keeper", keeper);
        JsonArray participants = new JsonArray();
        participants.add(participant(userId, domainId, name(req.server.store, userId), "assigner"));
        for (String[] group : new String[][]{{"assignees", "assignee"}, {"followers", "follower"}, {"collaborators", "collaborator"}}) {
            if (!body.has(group[0]) || !body.get(group[0]).isJsonArray()) continue;
            for (JsonElement member : body.getAsJsonArray(group[0])) {
                JsonObject m = member.getAsJsonObject();
                String id = m.get("id").getAsString();
                String name = m.has("name") ? m.get("name").getAsString() : name(req.server.store, id);
                participants.add(participant(id, domainOf(req.server.store, id), name, group[1]));
            }
        }
        task.add("participants", participants);
        tasks.put(todoId.get("id").getAsString(), task);
        JsonObject todo = new JsonObject();
        todo.add("todo", view(task, userId));
        return todo;
    }

    /** the caller's tasks changed since refresh_time, as they see them */
    private Object list(Request req) {
        String userId = req.userId();
        long since = Long.parseLong(req.query("refresh_time", "0"));
        JsonArray records = new JsonArray();
        for (JsonObject task : tasks.values()) {
            if (own(task, userId).length > 0 && task.get("modify_time").getAsLong() >= since) records.add(view(task, userId));
        }
        JsonArray deletedIds = new JsonArray();
        for (Map.Entry<String, JsonObject> task : deleted.entrySet()) {
            if (own(task.getValue(), userId).length > 0 && task.getValue().get("delete_time").getAsLong() >= since) deletedIds.add(task.getKey());
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.add("deleted_todo", deletedIds);
        return result;
    }

    /** the assigner adds participants of one role (the ones already there are kept once) or removes them; answers those added or removed */
    private Object members(Request req) throws IOException {
        String userId = req.userId();
        JsonObject task = task(req);
        String role = Map.of("executor", "assignee", "follower", "follower", "collaborator", "collaborator").get(req.query("type", ""));
        String ops = req.query("ops", "");
        if (null == role || !"add".equals(ops) && !"remove".equals(ops)) {
            throw new ApiError(Status.BAD_REQUEST, "unknown members ops " + ops);
        }
        if (!hasRole(task, userId, "assigner")) {
            throw new ApiError(Status.FORBIDDEN, "only the assigner changes a task's members");
        }
        JsonObject body = req.json();
        JsonArray changed = new JsonArray();
        synchronized (task) {
            JsonArray participants = task.getAsJsonArray("participants");
            for (JsonElement member : body.has("participants") ? body.getAsJsonArray("participants") : new JsonArray()) {
                String id = member.isJsonObject() ? member.getAsJsonObject().get("id").getAsString() : member.getAsString();
                JsonObject present = null;
                for (JsonElement e : participants) {
                    JsonObject p = e.getAsJsonObject();
                    if (role.equals(p.get("role").getAsString()) && id.equals(p.getAsJsonObject("id").get("participant_id").getAsString())) present = p;
                }
                if ("remove".equals(ops) && null != present) {
                    participants.remove(present);
                    changed.add(present.deepCopy());
                } else if ("add".equals(ops) && null == present) {
                    JsonObject m = member.getAsJsonObject();
                    String name = m.has("name") && !m.get("name").isJsonNull() ? m.get("name").getAsString() : name(req.server.store, id);
                    JsonObject added = participant(id, domainOf(req.server.store, id), name, role);
                    participants.add(added);
                    changed.add(added.deepCopy());
                }
            }
            task.addProperty("modify_time", System.currentTimeMillis());
            JsonObject result = new JsonObject();
            result.add("participants", changed);
            return result;
        }
    }

    /** moves the caller's part of the tasks into their recycle bin (ops=recycle) or out of it */
    private Object recycle(Request req) throws IOException {
        String userId = req.userId();
        boolean recycle = "recycle".equals(req.query("ops"));
        if (!recycle && !"unrecycle".equals(req.query("ops"))) {
            throw new ApiError(Status.BAD_REQUEST, "unknown ops " + req.query("ops"));
        }
        JsonObject body = req.json();
        JsonArray participants = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement id : body.has("todo_ids") ? body.getAsJsonArray("todo_ids") : new JsonArray()) {
            JsonObject task = tasks.get(id.getAsString());
            if (null == task) continue;
            synchronized (task) {
                for (JsonObject p : own(task, userId)) {
                    p.addProperty("recycled", recycle);
                    p.addProperty("recycle_time", now);
                    participants.add(p);
                }
                task.addProperty("modify_time", now);
            }
        }
        if (0 == participants.size()) {
            throw new ApiError(Status.NOT_FOUND, "no such task");
        }
        JsonObject result = new JsonObject();
        result.add("participants", participants);
        return result;
    }

    private Object ops(Request req) throws IOException {
        String userId = req.userId();
        JsonObject task = task(req);
        String ops = req.query("ops", "");
        if ("update".equals(ops)) {
            return update(req, task, userId);
        }
        long now = System.currentTimeMillis();
        synchronized (task) {
            switch (ops) {
                case "star":
                case "unstar":
                    for (JsonObject p : own(task, userId)) p.addProperty("starred", "star".equals(ops));
                    break;
                case "complete":
                case "assignee_complete":
                    boolean assigner = false;
                    for (JsonObject p : own(task, userId)) {
                        if ("assigner".equals(p.get("role").getAsString())) assigner = true;
                        if ("assignee".equals(p.get("role").getAsString())) {
                            p.addProperty("status", "completed");
                            p.addProperty("complete_time", now);
                        }
                    }
                    if (assigner && "complete".equals(ops) || allAssigneesDone(task)) {
                        task.addProperty("status", "completed");
                        task.addProperty("complete_time", now);
                    }
                    break;
                case "force_done":
                    if (!hasRole(task, userId, "assigner")) {
                        throw new ApiError(Status.FORBIDDEN, "only the assigner ends a task");
                    }
                    for (JsonElement e : task.getAsJsonArray("participants")) {
                        JsonObject p = e.getAsJsonObject();
                        if ("assignee".equals(p.get("role").getAsString())) p.addProperty("status", "completed");
                    }
                    task.addProperty("status", "completed");
                    task.addProperty("complete_time", now);
                    break;
                case "recall":
                    if (!hasRole(task, userId, "assigner")) {
                        throw new ApiError(Status.FORBIDDEN, "only the assigner deletes a task");
                    }
                    task.addProperty("delete_time", now);
                    deleted.put(req.path("todo"), task);
                    tasks.remove(req.path("todo"));
                    break;
                default:
                    throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
            }
            task.addProperty("modify_time", now);
        }
        return new JsonObject();
    }

    private Object update(Request req, JsonObject task, String userId) throws IOException {
        if (!hasRole(task, userId, "assigner")) {
            throw new ApiError(Status.FORBIDDEN, "only the assigner edits a task");
        }
        JsonObject body = req.json();
        if (body.has("topic") && (body.get("topic").isJsonNull() || body.get("topic").getAsString().trim().isEmpty())) {
            throw new ApiError(Status.BAD_REQUEST, "a task needs a topic");
        }
        synchronized (task) {
            for (String key : new String[]{"topic", "description", "priority", "expire_time", "remind_trigger", "openness", "attachments"}) {
                if (body.has(key)) task.add(key, body.get(key));
            }
            task.addProperty("modify_time", System.currentTimeMillis());
        }
        return view(task, userId);
    }

    private JsonObject task(Request req) {
        JsonObject task = tasks.get(req.path("todo"));
        if (null == task || own(task, req.userId()).length == 0) {
            throw new ApiError(Status.NOT_FOUND, "no task " + req.path("todo"));
        }
        return task;
    }

    /** the task as userId sees it: their roles, their finish state and star */
    private static JsonObject view(JsonObject task, String userId) {
        synchronized (task) {
            JsonObject view = task.deepCopy();
            JsonArray roles = new JsonArray();
            boolean done = false;
            int assignees = 0;
            int inProgress = 0;
            JsonObject byRole = new JsonObject();
            for (String group : new String[]{"assignees", "followers", "collaborators"}) byRole.add(group, new JsonArray());
            for (JsonElement e : task.getAsJsonArray("participants")) {
                JsonObject p = e.getAsJsonObject();
                String role = p.get("role").getAsString();
                if (byRole.has(role + "s")) byRole.getAsJsonArray(role + "s").add(p.deepCopy());
                boolean completed = "completed".equals(p.get("status").getAsString());
                if ("assignee".equals(role)) {
                    assignees++;
                    if (!completed) inProgress++;
                }
                if (userId.equals(p.getAsJsonObject("id").get("participant_id").getAsString())) {
                    roles.add(role);
                    done |= completed;
                }
            }
            view.add("roles", roles);
            // the members by role, as the task detail lists them
            for (String group : byRole.keySet()) view.add(group, byRole.get(group));
            view.addProperty("role_status", done || "completed".equals(task.get("status").getAsString()));
            view.addProperty("has_assignee", assignees > 0);
            view.addProperty("assignees_count", assignees);
            view.addProperty("in_progress_assignees_count", inProgress);
            view.add("tags", tags(task, userId, done || "completed".equals(task.get("status").getAsString())));
            return view;
        }
    }

    /** the caller's tabs of the task: the app's task list files a task under these */
    private static JsonObject tags(JsonObject task, String userId, boolean done) {
        boolean starred = false, recycled = false;
        for (JsonObject p : own(task, userId)) {
            starred |= p.get("starred").getAsBoolean();
            recycled |= p.get("recycled").getAsBoolean();
        }
        long expireTime = task.has("expire_time") && !task.get("expire_time").isJsonNull() ? task.get("expire_time").getAsLong() : 0;
        boolean expired = !done && expireTime > 0 && expireTime < System.currentTimeMillis();
        JsonObject tags = new JsonObject();
        tags.addProperty("starred", starred);
        tags.addProperty("done", done);
        tags.addProperty("expired", expired);
        tags.addProperty("recycled", recycled);
        tags.addProperty("ongoing", !done && !expired);
        tags.addProperty("received", hasRole(task, userId, "assignee"));
        tags.addProperty("assigned", hasRole(task, userId, "assigner"));
        tags.addProperty("followed", hasRole(task, userId, "follower"));
        tags.addProperty("collaborated", hasRole(task, userId, "collaborator"));
        return tags;
    }

    private static JsonObject[] own(JsonObject task, String userId) {
        java.util.List<JsonObject> own = new java.util.ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(p.getAsJsonObject("id").get("participant_id").getAsString())) own.add(p);
        }
        return own.toArray(new JsonObject[0]);
    }

    private static boolean hasRole(JsonObject task, String userId, String role) {
        for (JsonObject p : own(task, userId)) {
            if (role.equals(p.get("role").getAsString())) return true;
        }
        return false;
    }

    private static boolean allAssigneesDone(JsonObject task) {
        boolean any = false;
        for (JsonElement e : task.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (!"assignee".equals(p.get("role").getAsString())) continue;
            any = true;
            if (!"completed".equals(p.get("status").getAsString())) return false;
        }
        return any;
    }

    private static JsonObject participant(String userId, String domainId, String name, String role) {
        JsonObject id = new JsonObject();
        id.addProperty("participant_id", userId);
        id.addProperty("participant_domain", domainId);
        JsonObject p = new JsonObject();
        p.add("id", id);
        p.addProperty("name", name);
        p.addProperty("role", role);
        p.addProperty("status", "in-progress");
        p.addProperty("starred", false);
        p.addProperty("recycled", false);
        return p;
    }

    private static String name(Store store, String userId) {
        JsonObject user = store.user(userId);
        return null != user && user.has("name") ? user.get("name").getAsString() : userId;
    }

    private static String domainOf(Store store, String userId) {
        JsonObject user = store.user(userId);
        return null != user && user.has("domain_id") ? user.get("domain_id").getAsString() : "";
    }
}
