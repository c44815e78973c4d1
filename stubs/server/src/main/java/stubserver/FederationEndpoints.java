/*
 * The server stand-in's federations (partner-organisation workspaces). This server lists the
 * federations (seeded with addFederation) and signs a login user into one; each federation's own
 * API is served here under "federation/{serial}/", authorised by that signature ("Authorization:
 * Bearer <signature>"): the user's federation account (initialize, profile, company), user lookup
 * and search, starred users, federation discussions (create, invite, kick, rename, quit, dismiss,
 * and the user's list), conversation ids and sent messages. All in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves, in memory, a set of federations and each federation's API under "federation/{fed}/";
 * register files this instance under its ApiServer so that tests can reach it through of(server)
 * to seed federations with addFederation and to read sentMessages. A login user first gets a
 * signature from POST federations/signatures, for a serial that has already been added. Each
 * federation route then resolves the "Bearer" signature through signer, which rejects a signature
 * issued for a different serial than the path's. Initialize has to come before the account routes:
 * it maps the login user to a new federation user id in accounts and builds that user in users,
 * and ownAccount then lets the profile, company, star and discussion-list calls act only on that
 * id. Users, accounts, stars and discussions are all keyed "serial/id", which keeps one
 * federation's records apart from another's.
 */
public final class FederationEndpoints implements ApiServer.Endpoints {

    private static final String PREFIX = "federation/{fed}/";

    private ApiServer server;

    /** serial no to federation (serial_no, code, name, avatar, endpoint) */
    private final Map<String, JsonObject> federations = new LinkedHashMap<>();

    /** signature to "serial/user id" of the login user it was issued to */
    private final Map<String, String[]> signatures = new ConcurrentHashMap<>();

    /** "serial/federation user id" to the federation user */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    /** "serial/source user id" to that user's federation user id */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    /** "serial/federation user id" to the ids that user starred */
    private final Map<String, Set<String>> stars = new ConcurrentHashMap<>();

    /** "serial/discussion id" to the discussion */
    private final Map<String, JsonObject> discussions = new ConcurrentHashMap<>();

    /** the messages sent through each federation, oldest first */
    public final List<JsonObject> sentMessages = new ArrayList<>();

    private static final Map<ApiServer, FederationEndpoints> SERVERS = new java.util.WeakHashMap<>();

    /** the federation memory of a running server, for tests to seed and read */
    public static synchronized FederationEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (FederationEndpoints.class) {
            SERVERS.put(server, this);
        }
        this.server = server;
        server.route("GET", "federations", this::federations);
        server.route("POST", "federations/signatures", this::sign);
        server.route("GET", PREFIX + "users/me", this::me);
        server.route("POST", PREFIX + "users/me", this::initialize);
        server.route("GET", PREFIX + "users", this::search);
        server.route("GET", PREFIX + "users/{user}", this::user);
        server.route("POST", PREFIX + "users/{user}/profile", this::modifyProfile);
        server.route("POST", PREFIX + "users/{user}/company", this::modifyCompany);
        server.route("POST", PREFIX + "users/{user}/stars", this::star);
        server.route("GET", PREFIX + "users/{user}/stars", this::starred);
        server.route("GET", PREFIX + "users/{user}/discussions", this::userDiscussions);
        server.route("POST", PREFIX + "discussions", this::createDiscussion);
        server.route("GET", PREFIX + "discussions/{discussion}", this::discussion);
        server.route("POST", PREFIX + "discussions/{discussion}", this::discussionOps);
        server.route("GET", PREFIX + "conversations/transfer", this::conversationId);
        server.route("POST", PREFIX + "messages", this::message);
    }

    /** Adds a federation whose API is served by this server; returns its serial no. */
    public synchronized String addFederation(String code, String name) {
        String serial = Store.newId();
        JsonObject federation = new JsonObject();
        federation.addProperty("serial_no", serial);
        federation.addProperty("code", code);
        federation.addProperty("name", name);
        federation.addProperty("avatar", "");
        federation.addProperty("endpoint", server.baseUrl() + "federation/" + serial + "/");
        federations.put(serial, federation);
        return serial;
    }

    private synchronized Object federations(Request request) {
        request.userId();
        return new ArrayList<>(federations.values());
    }

    private Object sign(Request request) throws Exception {
        String userId = request.userId();
        JsonObject body = request.json();
        String serial = body.has("serial_no") ? body.get("serial_no").getAsString() : "";
        if (!federations.containsKey(serial)) {
            throw new ApiError(Status.NOT_FOUND, "federation not found");
        }
        String signature = Store.newId();
        signatures.put(signature, new String[]{serial, userId});
        JsonObject result = new JsonObject();
        result.addProperty("signature", signature);
        return result;
    }

    /** serial and login user id of the request's signature, which must belong to the path's federation */
    private String[] signer(Request request) {
        String header = request.header("Authorization");
        String[] signer = null == header ? null : signatures.get(header.replaceFirst("^Bearer ", ""));
        if (null == signer || !signer[0].equals(request.path("fed"))) {
            throw new ApiError(Status.FORBIDDEN, "bad federation signature");
        }
        return signer;
    }

    private static String key(String serial, String id) {
        return serial + "/" + id;
    }

    private JsonObject userOrFail(String serial, String federationUserId) {
        JsonObject user = users.get(key(serial, federationUserId));
        if (null == user) {
            throw new ApiError(Status.NOT_FOUND, "federation user not found");
        }
        return user;
    }

    private Object me(Request request) {
        String[] signer = signer(request);
        String federationUserId = accounts.get(key(signer[0], signer[1]));
        if (null == federationUserId) {
            // not initialized yet: a user without ids
            JsonObject none = new JsonObject();
            none.addProperty("federal_id", "");
            none.addProperty("user_id", "");
            return none;
        }
        return users.get(key(signer[0], federationUserId));
    }

    private Object initialize(Request request) throws Exception {
        String[] signer = signer(request);
        if (!"initialize".equals(request.query("ops"))) {
            throw new ApiError(Status.BAD_REQUEST, "unknown ops");
        }
        JsonObject body = request.json();
        String federationUserId = accounts.computeIfAbsent(key(signer[0], signer[1]), k -> Store.newId());
        JsonObject account = server.store.user(signer[1]);
        JsonObject user = users.computeIfAbsent(key(signer[0], federationUserId), k -> new JsonObject());
        user.addProperty("federal_id", signer[0]);
        user.addProperty("user_id", federationUserId);
        user.addProperty("source_domain", null == account ? "" : account.get("domain_id").getAsString());
        user.addProperty("source_id", signer[1]);
        applyProfile(user, body.has("profile") && body.get("profile").isJsonObject() ? body.getAsJsonObject("profile") : null,
                null == account || !account.has("name") ? "" : account.get("name").getAsString());
        if (body.has("companies")) {
            user.add("companies", body.get("companies"));
        }
        return user;
    }

    private static void applyProfile(JsonObject user, JsonObject profile, String fallbackName) {
        String name = null != profile && profile.has("name") && !profile.get("name").isJsonNull() ? profile.get("name").getAsString() : fallbackName;
        user.addProperty("name", name);
        user.addProperty("pinyin", name);
        user.addProperty("initial", name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        if (null != profile && profile.has("avatar")) {
            user.add("avatar", profile.get("avatar"));
        }
    }

    /** the signer's own account, which must be the path's user */
    private JsonObject ownAccount(Request request) {
        String[] signer = signer(request);
        if (!request.path("user").equals(accounts.get(key(signer[0], signer[1])))) {
            throw new ApiError(Status.FORBIDDEN, "not your federation account");
        }
        return userOrFail(signer[0], request.path("user"));
    }

    private Object modifyProfile(Request request) throws Exception {
        JsonObject user = ownAccount(request);
        applyProfile(user, request.json(), user.get("name").getAsString());
        return null;
    }

    private Object modifyCompany(Request request) throws Exception {
        JsonObject user = ownAccount(request);
        JsonObject body = request.json();
        user.add("companies", body.has("companies") ? body.get("companies") : new JsonArray());
        return null;
    }

    private Object user(Request request) {
        String[] signer = signer(request);
        return userOrFail(signer[0], request.path("user"));
    }

    private Object search(Request request) {
        String[] signer = signer(request);
        String keyword = request.query("kw", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (signer[0].equals(user.get("federal_id").getAsString()) && user.get("name").getAsString().toLowerCase().contains(keyword)) {
                found.add(user);
            }
        }
        return found;
    }

    private Object star(Request request) throws Exception {
        JsonObject me = ownAccount(request);
        String serial = me.get("federal_id").getAsString();
        String target = request.json().get("user_id").getAsString();
        userOrFail(serial, target);
        Set<String> starred = stars.computeIfAbsent(key(serial, me.get("user_id").getAsString()), k -> new LinkedHashSet<>());
        String ops = request.query("ops", "");
        synchronized (starred) {
            if ("add".equals(ops)) {
                starred.add(target);
            } else if ("remove".equals(ops)) {
                starred.remove(target);
            } else {
                throw new ApiError(Status.BAD_REQUEST, "unknown ops");
            }
        }
        return null;
    }

    private Object starred(Request request) {
        JsonObject me = ownAccount(request);
        String serial = me.get("federal_id").getAsString();
        List<JsonObject> result = new ArrayList<>();
        Set<String> starred = stars.getOrDefault(key(serial, me.get("user_id").getAsString()), new LinkedHashSet<>());
        synchronized (starred) {
            for (String id : starred) {
                result.add(userOrFail(serial, id));
            }
        }
        return result;
    }

    private static boolean isMember(JsonObject discussion, String federationUserId) {
        for (JsonElement member : discussion.getAsJsonArray("members")) {
            if (federationUserId.equals(member.getAsJsonObject().get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private Object userDiscussions(Request request) {
        JsonObject me = ownAccount(request);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject discussion : discussions.values()) {
            if (discussion.get("federal_id").getAsString().equals(me.get("federal_id").getAsString())
                    && isMember(discussion, me.get("user_id").getAsString())) {
                result.add(discussion);
            }
        }
        return result;
    }

    private JsonObject discussionOrFail(String serial, String discussionId) {
        JsonObject discussion = discussions.get(key(serial, discussionId));
        if (null == discussion) {
            throw new ApiError(Status.NOT_FOUND, "discussion not found");
        }
        return discussion;
    }

    private Object createDiscussion(Request request) throws Exception {
        String[] signer = signer(request);
        JsonObject body = request.json();
        JsonArray members = body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray();
        if (members.size() == 0) {
            throw new ApiError(Status.BAD_REQUEST, "a discussion needs members");
        }
        long now = System.currentTimeMillis();
        JsonObject discussion = new JsonObject();
        String id = body.has("group_id") && !body.get("group_id").isJsonNull() ? body.get("group_id").getAsString() : Store.newId();
        discussion.addProperty("discussion_id", id);
        discussion.addProperty("federal_id", signer[0]);
        discussion.add("profile", body.has("profile") ? body.get("profile") : new JsonObject());
        discussion.add("owner", body.get("owner"));
        discussion.add("members", members);
        discussion.addProperty("create_time", now);
        discussion.addProperty("modify_time", now);
        discussions.put(key(signer[0], id), discussion);
        return discussion;
    }

    private Object discussion(Request request) {
        String[] signer = signer(request);
        JsonObject discussion = discussionOrFail(signer[0], request.path("discussion"));
        String userId = request.query("user_id", "");
        if (!userId.isEmpty() && !isMember(discussion, userId)) {
            throw new ApiError(Status.NOT_FOUND, "not a member of the discussion");
        }
        return discussion;
    }

    private static String memberId(JsonObject body) {
        return body.getAsJsonObject("member_id").get("user_id").getAsString();
    }

    private static void removeMember(JsonObject discussion, String federationUserId) {
        JsonArray members = discussion.getAsJsonArray("members");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (federationUserId.equals(members.get(i).getAsJsonObject().get("user_id").getAsString())) {
                members.remove(i);
            }
        }
    }

    private Object discussionOps(Request request) throws Exception {
        String[] signer = signer(request);
        String serial = signer[0];
        JsonObject discussion = discussionOrFail(serial, request.path("discussion"));
        JsonObject body = request.json();
        String ops = request.query("ops", "");
        synchronized (discussion) {
            switch (ops) {
                case "invite":
                    for (JsonElement member : body.getAsJsonArray("members")) {
                        String id = member.getAsJsonObject().get("user_id").getAsString();
                        if (!isMember(discussion, id)) {
                            discussion.getAsJsonArray("members").add(member);
                        }
                    }
                    break;
                case "kick":
                case "quit":
                    removeMember(discussion, memberId(body));
                    break;
                case "modify":
                    JsonObject profile = discussion.getAsJsonObject("profile");
                    for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("profile").entrySet()) {
                        if (!entry.getValue().isJsonNull()) {
                            profile.add(entry.getKey(), entry.getValue());
                        }
                    }
                    break;
                case "dismiss":
                    discussions.remove(key(serial, request.path("discussion")));
                    return null;
                default:
                    throw new ApiError(Status.BAD_REQUEST, "unknown ops");
            }
            discussion.addProperty("modify_time", System.currentTimeMillis());
        }
        return discussion;
    }

    /** The same id for a pair whichever side asks. */
    private Object conversationId(Request request) {
        signer(request);
        String a = request.query("participant_id", "") + ":" + request.query("participant_type", "");
        String b = request.query("user_id", "") + ":" + request.query("user_type", "");
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private Object message(Request request) throws Exception {
        String[] signer = signer(request);
        JsonObject body = request.json();
        if (!body.has("message") || body.get("message").getAsString().isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "empty message");
        }
        synchronized (sentMessages) {
            sentMessages.add(body);
        }
        JsonObject participant = new JsonObject();
        participant.addProperty("participant_id", accounts.getOrDefault(key(signer[0], signer[1]), signer[1]));
        participant.addProperty("participant_domain", signer[0]);
        participant.addProperty("participant_type", "USER");
        JsonObject result = new JsonObject();
        result.add("participant", participant);
        result.addProperty("ack_id", Store.newId());
        result.addProperty("system_clock", System.currentTimeMillis());
        return result;
    }
}
