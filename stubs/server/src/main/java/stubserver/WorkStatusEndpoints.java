/*
 * The server stand-in's work-status endpoints, kept per server:
 * - the domain's system statuses (SYSTEM_STATUSES, the same for every user) and each user's own
 *   statuses; "GET users/{user}/work-status" lists both;
 * - "POST users/{user}/work-status?ops=set" with the app's SetWorkStatusRequest creates a user
 *   status (no status_id; a system one names itself as source) or updates the one named, and makes
 *   it the user's current status, or with "unselect" clears the current status, answering with the
 *   status disabled; an empty title is refused;
 * - "POST ...?ops=delete" with {status_id} deletes a user status (and clears it if current);
 * - "GET work-status/snapshots?user_ids=a,b" gives the current status of each listed user who has
 *   one. Agents of a reply are named by login name and answered with their user ids.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class WorkStatusEndpoints implements ApiServer.Endpoints {

    /** id, icon and title of the system statuses every domain offers */
    static final String[][] SYSTEM_STATUSES = {
            {"sys-meeting", "meeting", "In a meeting"},
            {"sys-busy", "busy", "Busy"},
            {"sys-leave", "leave", "On leave"},
    };

    private static final class UserStatuses {
        final Map<String, JsonObject> statuses = new LinkedHashMap<>();
        String currentId;
    }

    private static final Map<Store, Map<String, UserStatuses>> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void register(ApiServer server) {
        server.route("GET", "users/{user}/work-status", this::list);
        server.route("POST", "users/{user}/work-status", this::setOrDelete);
        server.route("GET", "work-status/snapshots", this::snapshots);
    }

    private static synchronized UserStatuses of(Store store, String userId) {
        return STATES.computeIfAbsent(store, s -> new LinkedHashMap<>()).computeIfAbsent(userId, u -> new UserStatuses());
    }

    private static JsonObject id(String id, String domainId) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("domain_id", domainId);
        return object;
    }

    private static String domainOf(Store store, String userId) {
        return LoginEndpoints.string(store.user(userId), "domain_id");
    }

    private Object list(Request request) {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        String domainId = domainOf(store, userId);
        JsonArray system = new JsonArray();
        for (int i = 0; i < SYSTEM_STATUSES.length; i++) {
            JsonObject status = new JsonObject();
            status.add("status_id", id(SYSTEM_STATUSES[i][0], domainId));
            status.addProperty("icon", SYSTEM_STATUSES[i][1]);
            status.addProperty("title", SYSTEM_STATUSES[i][2]);
            status.addProperty("suggestion", true);
            status.addProperty("disabled", false);
            status.addProperty("sort_order", i);
            system.add(status);
        }
        JsonObject result = new JsonObject();
        UserStatuses state = of(store, userId);
        synchronized (state) {
            JsonArray statuses = new JsonArray();
            state.statuses.values().forEach(statuses::add);
            result.add("statuses", statuses);
        }
        result.add("status_settings", system);
        return result;
    }

    private Object setOrDelete(Request request) throws Exception {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        JsonObject body = request.json();
        UserStatuses state = of(store, userId);
        String ops = request.query("ops", "");
        synchronized (state) {
            if ("delete".equals(ops)) {
                String statusId = LoginEndpoints.string(body, "status_id");
                if (null == state.statuses.remove(statusId)) {
                    throw new ApiError(Status.NOT_FOUND, "no work status " + statusId);
                }
                if (statusId.equals(state.currentId)) {
                    state.currentId = null;
                }
                return null;
            }
            if (!"set".equals(ops)) {
                throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
            }
            String statusId = LoginEndpoints.string(body, "status_id");
            JsonObject status = statusId.isEmpty() ? null : state.statuses.get(statusId);
            if (!statusId.isEmpty() && null == status) {
                throw new ApiError(Status.NOT_FOUND, "no work status " + statusId);
            }
            if (body.has("unselect") && body.get("unselect").getAsBoolean()) {
                if (null != status && statusId.equals(state.currentId)) {
                    state.currentId = null;
                }
                JsonObject answer = null == status ? new JsonObject() : status.deepCopy();
                answer.addProperty("disabled", true);
                return answer;
            }
            if (LoginEndpoints.string(body, "title").trim().isEmpty()) {
                throw new ApiError(Status.BAD_REQUEST, "a work status needs a title");
            }
            String domainId = domainOf(store, userId);
            long now = System.currentTimeMillis();
            if (null == status) {
                status = new JsonObject();
                statusId = Store.newId();
                status.add("status_id", id(statusId, domainId));
                status.addProperty("create_time", now);
                JsonObject user = new JsonObject();
                user.addProperty("user_id", userId);
                user.addProperty("domain_id", domainId);
                status.add("user", user);
                String source = LoginEndpoints.string(body, "source");
                status.add("source", id(source.isEmpty() ? statusId : source, domainId));
                state.statuses.put(statusId, status);
            }
            status.addProperty("icon", LoginEndpoints.string(body, "icon"));
            status.addProperty("title", LoginEndpoints.string(body, "title"));
            status.addProperty("reply_mode", body.has("reply_mode") ? LoginEndpoints.string(body, "reply_mode") : "none");
            status.addProperty("suggestion", !body.has("suggestion") || body.get("suggestion").getAsBoolean());
            status.addProperty("disabled", body.has("disabled") && body.get("disabled").getAsBoolean());
            status.addProperty("system", false);
            status.addProperty("status_time", now);
            JsonObject reply = reply(store, body.get("status_reply"));
            status.add("status_reply", reply);
            status.add("agents", null == reply ? new JsonArray() : reply.getAsJsonArray("agents"));
            JsonArray replies = new JsonArray();
            if (body.has("status_replies") && body.get("status_replies").isJsonArray()) {
                for (JsonElement each : body.getAsJsonArray("status_replies")) {
                    replies.add(reply(store, each));
                }
            }
            status.add("status_replies", replies);
            status.add("system_status_reply", reply(store, body.get("system_status_reply")));
            if (!status.get("disabled").getAsBoolean()) {
                state.currentId = statusId;
            }
            return status;
        }
    }

    /** the app's reply with its agents' login names turned into agent entries; null for none */
    private static JsonObject reply(Store store, JsonElement sent) {
        if (null == sent || !sent.isJsonObject()) {
            return null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reply", LoginEndpoints.string(sent.getAsJsonObject(), "reply"));
        JsonArray agents = new JsonArray();
        JsonElement names = sent.getAsJsonObject().get("agents");
        if (null != names && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                for (JsonObject user : store.users()) {
                    if (LoginEndpoints.string(user, "username").equalsIgnoreCase(name.getAsString())) {
                        JsonObject agent = new JsonObject();
                        agent.addProperty("agent", LoginEndpoints.string(user, "name"));
                        agent.addProperty("agent_principal", LoginEndpoints.string(user, "username"));
                        agent.addProperty("agent_id", LoginEndpoints.string(user, "user_id"));
                        agent.addProperty("agent_domain", LoginEndpoints.string(user, "domain_id"));
                        agents.add(agent);
                    }
                }
            }
        }
        reply.add("agents", agents);
        return reply;
    }

    private Object snapshots(Request request) {
        request.userId();
        Store store = request.server.store;
        List<JsonObject> result = new ArrayList<>();
        for (String userId : request.query("user_ids", "").split(",")) {
            if (userId.isEmpty()) {
                continue;
            }
            UserStatuses state = of(store, userId);
            synchronized (state) {
                JsonObject status = null == state.currentId ? null : state.statuses.get(state.currentId);
                if (null == status) {
                    continue;
                }
                JsonObject snapshot = new JsonObject();
                snapshot.addProperty("user", userId);
                snapshot.addProperty("icon", LoginEndpoints.string(status, "icon"));
                snapshot.addProperty("title", LoginEndpoints.string(status, "title"));
                snapshot.addProperty("status_time", status.get("status_time").getAsLong());
                snapshot.add("agents", status.get("agents"));
                result.add(snapshot);
            }
        }
        return result;
    }
}
