/*
 * The server stand-in's group chats (discussions), in memory: creating one from picked members
 * (the creator becomes its owner and a member), reading it (members only), renaming it and
 * changing its avatar, settings and owner, and the member operations the app sends (invite, kick,
 * join, admins, mute and unmute). A discussion has the JSON shape the app's Discussion reads.
 * An invitation is a pin code of a discussion given by a member (the inviter): checking it tells
 * whether the caller has joined, and inviting with it adds the caller (the handler) to the group.
 * A request to join ("apply", with the invitation's pin code) waits as an application in the JSON
 * shape of the app's DiscussionJoinApplying until a member approves (the applicant joins) or
 * rejects it; handling one that is no longer waiting fails with APPLY_HANDLED. The owner reads the
 * waiting ones ("discussions/{id}/applications", an address of the stand-in's own). A member starts a
 * roll-call note (topic, format, remark and the first entries) and members add their entries to it.
 * Group templates (seeded with addTemplate, with their feature entries) are listed to every user; a
 * group created with a template_id carries a copy of that template, whose feature entries a member
 * replaces (reorder, add) or removes one by one; a template with pinned tags (pinTags) lets the
 * group's owner keep member tags, replaced as a whole or removed one by one, and give them to members.
 * A template group's identity label is a text in a colour ("text:RRGGBB", kept as its label_content
 * and "#RRGGBB") or an image's media id.
 * "users/{user}/discussions" lists the groups the user is a member of.
 * A member posts the group's notice (modify with "notice": its text, time and operator), and each
 * member gets a notice-changed event through the IM relay of MessageEndpoints, if one is set. A member
 * makes a to-do of a chat message (its source); the other members have it in progress until each
 * marks it done, and the to-do tells who is in progress and who has done it, with when.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DiscussionEndpoints implements ApiServer.Endpoints {

    /** The app reads these as AtworkConstants.DISCUSSION_NOT_FOUND and USER_NOT_FOUND_IN_DISCUSSION. */
    static final int DISCUSSION_NOT_FOUND = 202001;
    static final int USER_NOT_FOUND_IN_DISCUSSION = 202003;
    /** The app's join approval screen reads this as an application handled already. */
    static final int APPLY_HANDLED = 202601;

    private static final Map<ApiServer, DiscussionEndpoints> SERVERS = new WeakHashMap<>();

    private ApiServer server;

    /** discussion id to the discussion */
    public final Map<String, JsonObject> discussions = new ConcurrentHashMap<>();

    /** "discussion id/pin code" to the inviter's user id */
    private final Map<String, String> pins = new ConcurrentHashMap<>();

    /** template id to the group template, in the order added */
    private final Map<String, JsonObject> templates = new java.util.LinkedHashMap<>();

    /** adds a group template of the server's domain with custom entries (name, url); returns its id */
    public synchronized String addTemplate(String name, String domainId, String... entries) {
        String id = Store.newId();
        JsonObject template = new JsonObject();
        template.addProperty("id", id);
        template.addProperty("domain_id", domainId);
        template.addProperty("name", name);
        template.addProperty("create_time", System.currentTimeMillis());
        template.addProperty("modify_time", System.currentTimeMillis());
        JsonArray features = new JsonArray();
        for (int i = 0; i + 1 < entries.length; i += 2) {
            JsonObject feature = new JsonObject();
            feature.addProperty("id", Store.newId());
            feature.addProperty("name", entries[i]);
            feature.addProperty("feature", "Custom");
            JsonObject definitions = new JsonObject();
            definitions.addProperty("url", entries[i + 1]);
            feature.add("definitions", definitions);
            features.add(feature);
        }
        template.add("features", features);
        templates.put(id, template);
        return id;
    }

    /** the template offers member tags to the groups made from it */
    public synchronized void pinTags(String templateId) {
        templates.get(templateId).addProperty("tag_pinned", true);
    }

    private synchronized Object templates(Request request) {
        request.userId();
        return new java.util.ArrayList<>(templates.values());
    }

    /** the features of a template group, as the app's DiscussionFeaturesResult reads them */
    private static JsonObject features(JsonObject discussion) {
        JsonObject template = discussion.getAsJsonObject("template");
        if (null == template) {
            throw new ApiError(Status.BAD_REQUEST, "not a template discussion");
        }
        JsonObject result = new JsonObject();
        result.add("features", template.getAsJsonArray("features"));
        return result;
    }

    private Object setFeatures(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            JsonObject result = features(discussion);
            JsonArray features = new JsonArray();
            for (JsonElement element : request.json().getAsJsonArray("features")) {
                JsonObject feature = element.getAsJsonObject();
                if (string(feature, "id").isEmpty()) {
                    feature.addProperty("id", Store.newId());
                }
                features.add(feature);
            }
            discussion.getAsJsonObject("template").add("features", features);
            result.add("features", features);
            return result;
        }
    }

    private Object removeFeature(Request request) {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            JsonArray features = features(discussion).getAsJsonArray("features");
            for (int i = features.size() - 1; i >= 0; i--) {
                if (request.path("feature").equals(string(features.get(i).getAsJsonObject(), "id"))) {
                    features.remove(i);
                }
            }
            return features(discussion);
        }
    }

    /** the member tags of a template group whose template pins tags, as DiscussionTagsResult reads them */
    private static JsonObject tags(JsonObject discussion) {
        JsonObject template = discussion.getAsJsonObject("template");
        if (null == template || !template.has("tag_pinned") || !template.get("tag_pinned").getAsBoolean()) {
            throw new ApiError(Status.BAD_REQUEST, "the discussion's template has no member tags");
        }
        if (!template.has("tags")) {
            template.add("tags", new JsonArray());
        }
        JsonObject result = new JsonObject();
        result.add("tags", template.getAsJsonArray("tags"));
        return result;
    }

    private Object setTags(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            tags(discussion);
            discussion.getAsJsonObject("template").add("tags", request.json().getAsJsonArray("tags"));
            return tags(discussion);
        }
    }

    private Object removeTag(Request request) {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            JsonArray tags = tags(discussion).getAsJsonArray("tags");
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (request.path("tag").equals(string(tags.get(i).getAsJsonObject(), "id"))) {
                    tags.remove(i);
                }
            }
            return tags(discussion);
        }
    }

    /** the template group's identity label: "text:RRGGBB" (label_content and "#RRGGBB"), else an image's media id */
    private Object setLabel(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            JsonObject template = discussion.getAsJsonObject("template");
            if (null == template) {
                throw new ApiError(Status.BAD_REQUEST, "not a template discussion");
            }
            String label = string(request.json(), "label");
            int colon = label.lastIndexOf(':');
            template.addProperty("label_content", colon < 0 ? "" : label.substring(0, colon));
            template.addProperty("label", colon < 0 ? label : "#" + label.substring(colon + 1));
            return new JsonObject();
        }
    }

    /** gives each listed member (user_id) the listed tag ids (tags), which must be tags of the group */
    private Object setMemberTags(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        synchronized (discussion) {
            java.util.Set<String> known = new java.util.HashSet<>();
            tags(discussion).getAsJsonArray("tags").forEach(tag -> known.add(string(tag.getAsJsonObject(), "id")));
            for (JsonElement element : request.json().getAsJsonArray("members")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject member = findMember(discussion, string(item, "user_id"));
                if (null == member) {
                    throw new ApiError(USER_NOT_FOUND_IN_DISCUSSION, "not a member of the discussion");
                }
                JsonArray given = item.has("tags") && item.get("tags").isJsonArray() ? item.getAsJsonArray("tags") : new JsonArray();
                for (JsonElement tag : given) {
                    if (!known.contains(tag.getAsString())) {
                        throw new ApiError(Status.BAD_REQUEST, "no such tag: " + tag.getAsString());
                    }
                }
                member.add("tags", given);
            }
            return new JsonObject();
        }
    }

    /** note id to the roll-call note: discussion_id, creator, topic, format, remark and contents */
    public final Map<String, JsonObject> notes = new ConcurrentHashMap<>();

    /** discussion id to its waiting applications, by applicant user id */
    private final Map<String, Map<String, JsonObject>> applications = new ConcurrentHashMap<>();

    /** the discussion's waiting applications, as the app's DiscussionJoinApplyData reads them */
    public JsonObject applications(String discussionId) {
        JsonArray records = new JsonArray();
        applications.getOrDefault(discussionId, Map.of()).values().forEach(records::add);
        JsonObject data = new JsonObject();
        data.addProperty("total_count", records.size());
        data.add("records", records);
        return data;
    }

    /** the waiting applications, to the discussion's owner */
    private Object waitingApplications(Request request) {
        JsonObject discussion = memberDiscussion(request);
        if (!request.userId().equals(string(discussion.getAsJsonObject("owner"), "user_id"))) {
            throw new ApiError(Status.FORBIDDEN, "only the owner sees the applications");
        }
        return applications(request.path("discussion"));
    }

    /** a member's invitation to the discussion, as its share card carries it; returns the pin code */
    public String invite(String discussionId, String inviterId) {
        String pinCode = Store.newId();
        pins.put(discussionId + "/" + pinCode, inviterId);
        return pinCode;
    }

    /** the discussion memory of a running server, for tests to seed and read */
    public static synchronized DiscussionEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (DiscussionEndpoints.class) {
            SERVERS.put(server, this);
        }
        this.server = server;
        server.route("POST", "discussions", this::create);
        server.route("GET", "discussion-templates", this::templates);
        server.route("POST", "discussions/{discussion}/features", this::setFeatures);
        server.route("DELETE", "discussions/{discussion}/features/{feature}", this::removeFeature);
        server.route("POST", "discussions/{discussion}/tags", this::setTags);
        server.route("DELETE", "discussions/{discussion}/tags/{tag}", this::removeTag);
        server.route("POST", "discussions/{discussion}/member-tags", this::setMemberTags);
        server.route("POST", "discussions/{discussion}/template", this::setLabel);
        server.route("GET", "discussions/{discussion}", this::query);
        server.route("GET", "users/{user}/discussions", this::userDiscussions);
        server.route("POST", "discussions/{discussion}", this::ops);
        server.route("POST", "discussions/{discussion}/members", this::memberOps);
        server.route("GET", "discussions/{discussion}/applications", this::waitingApplications);
        server.route("POST", "discussions/{discussion}/pins", this::newPin);
        server.route("GET", "discussions/{discussion}/pins/{pin}", this::verifyPin);
        server.route("POST", "discussions/{discussion}/notes", this::createNote);
        server.route("POST", "discussions/{discussion}/notes/{note}", this::appendNote);
        server.route("POST", "discussions/{discussion}/todos", this::createTodo);
        server.route("GET", "discussions/{discussion}/todos", this::todos);
        server.route("GET", "discussions/{discussion}/todos/{todo}", this::todo);
        server.route("POST", "discussions/{discussion}/todos/{todo}", this::todoOps);
    }

    /** to-do id to the to-do, in the JSON shape of the app's TodoInRest */
    public final Map<String, JsonObject> todos = new ConcurrentHashMap<>();

    private static JsonObject participant(JsonObject member) {
        JsonObject id = new JsonObject();
        id.addProperty("participant_id", string(member, "user_id"));
        id.addProperty("participant_domain", string(member, "domain_id"));
        JsonObject participant = new JsonObject();
        participant.add("id", id);
        participant.addProperty("name", string(member, "name"));
        participant.addProperty("avatar", string(member, "avatar"));
        participant.addProperty("operation_time", -1L);
        return participant;
    }

    /** the caller's to-do of a message: the caller keeps it, the other members have it in progress */
    private Object createTodo(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        JsonObject keeper = findMember(discussion, request.userId());
        JsonObject source = request.json().getAsJsonObject("source");
        if (null == source || string(source, "source_id").isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a to-do needs a source");
        }
        String id = Store.newId();
        long now = System.currentTimeMillis();
        JsonObject todo = new JsonObject();
        todo.add("todo_id", commonId(id, discussion.get("domain_id").getAsString()));
        todo.add("source", source);
        todo.addProperty("disabled", false);
        JsonObject owner = new JsonObject();
        owner.addProperty("owner_id", discussion.get("discussion_id").getAsString());
        todo.add("owner", owner);
        JsonObject keeperJson = new JsonObject();
        keeperJson.addProperty("keeper_id", string(keeper, "user_id"));
        keeperJson.addProperty("keeper_domain", string(keeper, "domain_id"));
        keeperJson.addProperty("name", string(keeper, "name"));
        keeperJson.addProperty("avatar", string(keeper, "avatar"));
        todo.add("keeper", keeperJson);
        JsonArray inProgress = new JsonArray();
        for (JsonElement member : discussion.getAsJsonArray("members")) {
            if (member.getAsJsonObject() != keeper) {
                inProgress.add(participant(member.getAsJsonObject()));
            }
        }
        todo.add("in_progress_participants", inProgress);
        todo.add("done_participants", new JsonArray());
        todo.addProperty("create_time", now);
        todo.addProperty("modify_time", now);
        todo.addProperty("discussion_id", discussion.get("discussion_id").getAsString());
        todos.put(id, todo);
        return todoResult(todo);
    }

    private static JsonObject todoResult(JsonObject todo) {
        JsonObject result = new JsonObject();
        result.add("todo", todo);
        return result;
    }

    private JsonObject memberTodo(Request request) {
        JsonObject discussion = memberDiscussion(request);
        JsonObject todo = todos.get(request.path("todo"));
        if (null == todo || !string(todo, "discussion_id").equals(string(discussion, "discussion_id"))) {
            throw new ApiError(Status.NOT_FOUND, "to-do not found");
        }
        return todo;
    }

    /** the discussion's to-dos, as the app's TodosResponse reads them */
    private Object todos(Request request) {
        String discussionId = string(memberDiscussion(request), "discussion_id");
        JsonArray list = new JsonArray();
        todos.values().stream().filter(todo -> discussionId.equals(string(todo, "discussion_id"))).forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("todos", list);
        return result;
    }

    private Object todo(Request request) {
        return todoResult(memberTodo(request));
    }

    /** ops=done: the caller has done the to-do; it moves from in progress to done, with the time */
    private Object todoOps(Request request) {
        JsonObject todo = memberTodo(request);
        if (!"done".equals(request.query("ops", ""))) {
            throw new ApiError(Status.BAD_REQUEST, "unknown ops");
        }
        synchronized (todo) {
            JsonArray inProgress = todo.getAsJsonArray("in_progress_participants");
            for (int i = 0; i < inProgress.size(); i++) {
                JsonObject participant = inProgress.get(i).getAsJsonObject();
                if (request.userId().equals(string(participant.getAsJsonObject("id"), "participant_id"))) {
                    inProgress.remove(i);
                    participant.addProperty("operation_time", System.currentTimeMillis());
                    todo.getAsJsonArray("done_participants").add(participant);
                    todo.addProperty("modify_time", System.currentTimeMillis());
                    break;
                }
            }
            return todoResult(todo);
        }
    }

    private JsonObject member(String discussionId, String userId, String domainId) {
        JsonObject user = server.store.user(userId);
        if (null == user) {
            throw new ApiError(Status.USER_NOT_FOUND, "no such user: " + userId);
        }
        JsonObject member = new JsonObject();
        member.addProperty("discussion_id", discussionId);
        member.addProperty("user_id", userId);
        member.addProperty("domain_id", null == domainId || domainId.isEmpty() ? user.get("domain_id").getAsString() : domainId);
        member.addProperty("name", user.has("name") ? user.get("name").getAsString() : "");
        member.addProperty("avatar", user.has("avatar") && !user.get("avatar").isJsonNull() ? user.get("avatar").getAsString() : "");
        member.addProperty("join_time", String.valueOf(System.currentTimeMillis()));
        member.addProperty("mute_until", -1L);
        member.add("tags", new JsonArray());
        return member;
    }

    private static JsonObject findMember(JsonObject discussion, String userId) {
        for (JsonElement member : discussion.getAsJsonArray("members")) {
            if (userId.equals(member.getAsJsonObject().get("user_id").getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject commonId(String id, String domainId) {
        JsonObject commonId = new JsonObject();
        commonId.addProperty("id", id);
        commonId.addProperty("domain_id", domainId);
        return commonId;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private Object create(Request request) throws Exception {
        String userId = request.userId();
        JsonObject body = request.json();
        JsonArray picked = body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray();
        if (picked.size() == 0) {
            throw new ApiError(Status.BAD_REQUEST, "a discussion needs members");
        }
        String id = Store.newId();
        JsonObject discussion = new JsonObject();
        JsonArray members = new JsonArray();
        discussion.add("members", members);
        members.add(member(id, userId, null));
        StringBuilder names = new StringBuilder(members.get(0).getAsJsonObject().get("name").getAsString());
        for (JsonElement element : picked) {
            JsonObject pick = element.getAsJsonObject();
            String pickedId = string(pick, "user_id");
            if (null == findMember(discussion, pickedId)) {
                JsonObject member = member(id, pickedId, string(pick, "domain_id"));
                members.add(member);
                names.append("、").append(member.get("name").getAsString());
            }
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("user_id", userId);
        owner.addProperty("domain_id", members.get(0).getAsJsonObject().get("domain_id").getAsString());
        long now = System.currentTimeMillis();
        discussion.addProperty("discussion_id", id);
        discussion.addProperty("domain_id", owner.get("domain_id").getAsString());
        discussion.addProperty("org_id", string(body, "org_code"));
        discussion.addProperty("name", string(body, "name").isEmpty() ? names.toString() : string(body, "name"));
        discussion.addProperty("avatar", string(body, "avatar"));
        discussion.add("owner", owner);
        discussion.addProperty("type", "NORMAL");
        if (!string(body, "template_id").isEmpty()) {
            JsonObject template = templates.get(string(body, "template_id"));
            if (null == template) {
                throw new ApiError(Status.NOT_FOUND, "no such template");
            }
            discussion.add("template", template.deepCopy());
        }
        discussion.addProperty("create_time", now);
        discussion.addProperty("modify_time", now);
        discussions.put(id, discussion);
        return discussion;
    }

    /** the discussion, which the token's user must be a member of */
    private JsonObject memberDiscussion(Request request) {
        String userId = request.userId();
        JsonObject discussion = discussions.get(request.path("discussion"));
        if (null == discussion) {
            throw new ApiError(DISCUSSION_NOT_FOUND, "discussion not found");
        }
        if (null == findMember(discussion, userId)) {
            throw new ApiError(USER_NOT_FOUND_IN_DISCUSSION, "not a member of the discussion");
        }
        return discussion;
    }

    private Object query(Request request) {
        return memberDiscussion(request);
    }

    /** the groups the user is a member of */
    private Object userDiscussions(Request request) {
        String userId = request.sameUser("user");
        JsonArray result = new JsonArray();
        discussions.values().stream().filter(discussion -> null != findMember(discussion, userId)).forEach(result::add);
        return result;
    }

    /** a member's new invitation to the discussion (for its QR code), as the app's PinResult reads it */
    private Object newPin(Request request) {
        memberDiscussion(request);
        JsonObject pin = new JsonObject();
        pin.addProperty("id", invite(request.path("discussion"), request.userId()));
        pin.add("props", new JsonObject());
        return pin;
    }

    /**
     * A discussion's settings, kept as fields of the discussion, where the app's DiscussionSettingsResult
     * reads them in its query's result; the invitation behind a pin code carries them under "settings".
     */
    private static final String[] SETTINGS = {"weixin_sync_enabled", "show_watermark", "owner_control", "more_settings", "invitation_approval"};

    /** the invitation behind a pin code: the discussion's owner and settings, and whether the caller has joined */
    private Object verifyPin(Request request) {
        String userId = request.userId();
        JsonObject discussion = discussions.get(request.path("discussion"));
        if (null == discussion) {
            throw new ApiError(DISCUSSION_NOT_FOUND, "Discussion not found");
        }
        String pinCode = request.path("pin");
        if (!pins.containsKey(request.path("discussion") + "/" + pinCode)) {
            throw new ApiError(Status.NOT_FOUND, "Pin not found");
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("id", discussion.getAsJsonObject("owner").get("user_id").getAsString());
        owner.addProperty("domain_id", discussion.getAsJsonObject("owner").get("domain_id").getAsString());
        JsonObject shown = new JsonObject();
        shown.add("owner", owner);
        JsonObject settings = new JsonObject();
        for (String key : SETTINGS) {
            if (discussion.has(key)) {
                settings.add(key, discussion.get(key));
            }
        }
        shown.add("settings", settings);
        JsonObject pin = new JsonObject();
        pin.addProperty("id", pinCode);
        pin.add("props", new JsonObject());
        JsonObject result = new JsonObject();
        result.addProperty("joined", null != findMember(discussion, userId));
        result.add("discussion", shown);
        result.add("pin", pin);
        return result;
    }

    /** a member starts a roll-call note; the result is its id */
    private Object createNote(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        JsonObject body = request.json();
        String id = Store.newId();
        JsonObject note = new JsonObject();
        note.addProperty("note_id", id);
        note.addProperty("discussion_id", discussion.get("discussion_id").getAsString());
        note.addProperty("creator", request.userId());
        for (String field : new String[]{"topic", "format", "remark"}) {
            note.addProperty(field, string(body, field));
        }
        note.addProperty("create_time", System.currentTimeMillis());
        note.add("contents", new JsonArray());
        addEntries(note, request.userId(), body);
        notes.put(id, note);
        return id;
    }

    /** a member adds entries to a note of the discussion */
    private Object appendNote(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        JsonObject note = notes.get(request.path("note"));
        if (null == note || !note.get("discussion_id").getAsString().equals(discussion.get("discussion_id").getAsString())) {
            throw new ApiError(Status.NOT_FOUND, "note not found");
        }
        synchronized (note) {
            addEntries(note, request.userId(), request.json());
        }
        return request.path("note");
    }

    private static void addEntries(JsonObject note, String userId, JsonObject body) {
        for (JsonElement element : body.has("contents") ? body.getAsJsonArray("contents") : new JsonArray()) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.addProperty("user_id", userId);
            note.getAsJsonArray("contents").add(entry);
        }
    }

    private Object ops(Request request) throws Exception {
        JsonObject discussion = memberDiscussion(request);
        JsonObject body = request.json();
        synchronized (discussion) {
            switch (request.query("ops", "")) {
                case "modify":
                    if (body.has("name")) {
                        if (string(body, "name").isEmpty()) {
                            throw new ApiError(Status.BAD_REQUEST, "a discussion needs a name");
                        }
                        discussion.add("name", body.get("name"));
                    }
                    if (body.has("avatar")) {
                        discussion.add("avatar", body.get("avatar"));
                    }
                    if (body.has("notice")) {
                        JsonObject poster = findMember(discussion, request.userId());
                        JsonObject operator = new JsonObject();
                        for (String field : new String[]{"user_id", "domain_id", "name"}) {
                            operator.addProperty(field, string(poster, field));
                        }
                        discussion.add("notice", body.get("notice"));
                        discussion.addProperty("notice_time", System.currentTimeMillis());
                        discussion.add("notice_operator", operator);
                        relayNotice(discussion, operator);
                    }
                    break;
                case "settings":
                    for (String key : SETTINGS) {
                        if (body.has(key)) {
                            discussion.add(key, body.get(key));
                        }
                    }
                    break;
                case "transfer":
                    String newOwner = string(body, "user_id");
                    if (null == findMember(discussion, newOwner)) {
                        throw new ApiError(USER_NOT_FOUND_IN_DISCUSSION, "the new owner is not a member");
                    }
                    discussion.getAsJsonObject("owner").addProperty("user_id", newOwner);
                    break;
                case "mute":
                case "unmute":
                case "mute-discussion":
                case "unmute-discussion":
                    discussion.addProperty("mute_until", body.has("mute_until") ? body.get("mute_until").getAsLong() : -1L);
                    break;
                default:
                    throw new ApiError(Status.BAD_REQUEST, "unknown ops");
            }
            discussion.addProperty("modify_time", System.currentTimeMillis());
        }
        return null;
    }

    /** the notice-changed event, to each member through the IM relay of the message operations (MessageEndpoints.relay) */
    private void relayNotice(JsonObject discussion, JsonObject operator) {
        java.util.function.Consumer<JsonObject> im = MessageEndpoints.of(server).relay;
        if (null == im) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("operation", "NOTICE_CHANGED");
        body.add("discussion_id", discussion.get("discussion_id"));
        body.add("notice", discussion.get("notice"));
        body.add("operator", operator);
        for (JsonElement member : discussion.getAsJsonArray("members")) {
            JsonObject event = new JsonObject();
            event.addProperty("delivery_id", Store.newId());
            event.addProperty("delivery_time", System.currentTimeMillis());
            event.add("from", discussion.get("discussion_id"));
            event.add("from_domain", discussion.get("domain_id"));
            event.addProperty("from_type", "DISCUSSION");
            event.add("to", member.getAsJsonObject().get("user_id"));
            event.add("to_domain", member.getAsJsonObject().get("domain_id"));
            event.addProperty("to_type", "USER");
            event.addProperty("body_type", "SYSTEM");
            event.add("body", body);
            im.accept(event);
        }
    }

    private Object memberOps(Request request) throws Exception {
        String ops = request.query("ops", "");
        String discussionId = request.path("discussion");
        JsonObject discussion;
        JsonObject body = request.json();
        String pinCode = string(body, "pin_code");
        boolean byPin = ("invite".equals(ops) || "apply".equals(ops)) && !pinCode.isEmpty();
        if (byPin && !pins.containsKey(discussionId + "/" + pinCode)) {
            throw new ApiError(Status.NOT_FOUND, "Pin not found");
        }
        if ("apply".equals(ops) && !byPin) {
            throw new ApiError(Status.BAD_REQUEST, "an application needs an invitation");
        }
        if ("join".equals(ops) || byPin) {
            request.userId();
            discussion = discussions.get(discussionId);
            if (null == discussion) {
                throw new ApiError(DISCUSSION_NOT_FOUND, "discussion not found");
            }
        } else {
            discussion = memberDiscussion(request);
        }
        JsonArray picked = body.has("members") && body.get("members").isJsonArray() ? body.getAsJsonArray("members") : new JsonArray();
        synchronized (discussion) {
            JsonArray members = discussion.getAsJsonArray("members");
            switch (ops) {
                case "join":
                    String userId = request.userId();
                    if (null == findMember(discussion, userId)) {
                        members.add(member(discussionId, userId, null));
                    }
                    break;
                case "invite":
                    if (byPin && null == findMember(discussion, request.userId())) {
                        members.add(member(discussionId, request.userId(), null));
                    }
                    for (JsonElement element : picked) {
                        String pickedId = string(element.getAsJsonObject(), "user_id");
                        if (null == findMember(discussion, pickedId)) {
                            members.add(member(discussionId, pickedId, string(element.getAsJsonObject(), "domain_id")));
                        }
                    }
                    break;
                case "apply":
                    String applicant = request.userId();
                    String inviterId = pins.get(discussionId + "/" + pinCode);
                    long now = System.currentTimeMillis();
                    JsonObject application = new JsonObject();
                    application.add("discussion_id", commonId(discussionId, discussion.get("domain_id").getAsString()));
                    JsonObject applying = member(discussionId, applicant, null);
                    applying.add("member_id", commonId(applicant, applying.get("domain_id").getAsString()));
                    application.add("member", applying);
                    JsonObject inviter = new JsonObject();
                    inviter.add("member_id", commonId(inviterId, discussion.get("domain_id").getAsString()));
                    inviter.addProperty("name", server.store.user(inviterId).get("name").getAsString());
                    application.add("inviter", inviter);
                    application.addProperty("create_time", now);
                    application.addProperty("modify_time", now);
                    applications.computeIfAbsent(discussionId, id -> new ConcurrentHashMap<>()).put(applicant, application);
                    break;
                case "approve":
                case "reject":
                    Map<String, JsonObject> waiting = applications.getOrDefault(discussionId, Map.of());
                    for (JsonElement element : body.has("members") ? body.getAsJsonArray("members") : new JsonArray()) {
                        JsonObject handled = waiting.remove(element.getAsString());
                        if (null == handled) {
                            throw new ApiError(APPLY_HANDLED, "the application was handled already");
                        }
                        if ("approve".equals(ops) && null == findMember(discussion, element.getAsString())) {
                            members.add(member(discussionId, element.getAsString(), null));
                        }
                    }
                    break;
                case "kick":
                    for (JsonElement element : picked) {
                        JsonObject member = findMember(discussion, string(element.getAsJsonObject(), "user_id"));
                        if (null != member) {
                            members.remove(member);
                        }
                    }
                    break;
                case "mute-member":
                case "unmute-member":
                case "admin":
                case "unadmin":
                    for (JsonElement element : picked) {
                        JsonObject member = findMember(discussion, string(element.getAsJsonObject(), "user_id"));
                        if (null == member) {
                            throw new ApiError(USER_NOT_FOUND_IN_DISCUSSION, "not a member of the discussion");
                        }
                        if (ops.endsWith("mute-member")) {
                            member.addProperty("mute_until", body.has("mute_until") ? body.get("mute_until").getAsLong() : -1L);
                        } else {
                            member.addProperty("role", "admin".equals(ops) ? "admin" : "member");
                        }
                    }
                    break;
                default:
                    throw new ApiError(Status.BAD_REQUEST, "unknown ops");
            }
            discussion.addProperty("modify_time", System.currentTimeMillis());
        }
        return null;
    }
}
