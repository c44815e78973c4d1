/*
 * The server stand-in's operations on a sent message, kept per server:
 * - "POST users/{user}/messages/{message}?ops=undo" {recipient_id, recipient_domain, recipient_type,
 *   undo_id, delivery_id} withdraws the message: the chat's members (and the user's devices) get an
 *   undo event (body type EVENT, operation "undo", the message in envelope_ids) through the IM
 *   server; "ops=remove" {recipient_*, remove_id, delivery_id} removes it on the server;
 * - "POST users/{user}/messages/{message}/reactions" {recipient_*, content, action ("add" or
 *   "remove"), metadata (my_name, my_avatar...)} reacts with an emoji: the chat's members and the
 *   user's devices get a REACTION message naming the message, the emoji and who reacted.
 * The events go out through relay, the IM server's side of this server (ImServer.pushJson), as the
 * messages' JSON form; with no relay set they are only kept.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MessageEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, MessageEndpoints> SERVERS = new WeakHashMap<>();

    /** the ids of the messages withdrawn and removed, in order */
    public final List<String> undone = new CopyOnWriteArrayList<>();
    public final List<String> removed = new CopyOnWriteArrayList<>();
    /** the events sent out (undo events, reactions) */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** hands an event to the IM server for the chat's members */
    public volatile Consumer<JsonObject> relay;

    /** the message operations of a running server */
    public static synchronized MessageEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (MessageEndpoints.class) {
            SERVERS.put(server, this);
        }
        server.route("POST", "users/{user}/messages/{message}", this::ops);
        server.route("POST", "users/{user}/messages/{message}/reactions", this::react);
    }

    private Object ops(Request request) throws Exception {
        String userId = request.sameUser("user");
        String messageId = request.path("message");
        JsonObject body = request.json();
        String ops = request.query("ops", "");
        if ("undo".equals(ops)) {
            undone.add(messageId);
            JsonObject eventBody = new JsonObject();
            eventBody.addProperty("operation", "undo");
            JsonArray ids = new JsonArray();
            ids.add(messageId);
            eventBody.add("envelope_ids", ids);
            send(request, userId, body, string(body, "undo_id"), "EVENT", eventBody);
            return null;
        }
        if ("remove".equals(ops)) {
            removed.add(messageId);
            return null;
        }
        throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
    }

    private Object react(Request request) throws Exception {
        String userId = request.sameUser("user");
        JsonObject body = request.json();
        String action = string(body, "action");
        if (string(body, "content").isEmpty() || !("add".equals(action) || "remove".equals(action))) {
            throw new ApiError(Status.BAD_REQUEST, "an emoji and add or remove required");
        }
        JsonObject reaction = new JsonObject();
        reaction.addProperty("content", string(body, "content"));
        reaction.addProperty("reaction_message", request.path("message"));
        reaction.addProperty("action", action);
        if (body.has("metadata") && body.get("metadata").isJsonObject()) {
            body.getAsJsonObject("metadata").entrySet().forEach(e -> reaction.add(e.getKey(), e.getValue()));
        }
        send(request, userId, body, Store.newId(), "REACTION", reaction);
        return null;
    }

    private void send(Request request, String userId, JsonObject target, String deliveryId, String bodyType, JsonObject body) {
        JsonObject user = request.server.store.user(userId);
        JsonObject message = new JsonObject();
        message.addProperty("delivery_id", deliveryId.isEmpty() ? Store.newId() : deliveryId);
        message.addProperty("delivery_time", System.currentTimeMillis());
        message.addProperty("from", userId);
        message.addProperty("from_domain", null == user ? "" : string(user, "domain_id"));
        message.addProperty("from_type", "USER");
        message.addProperty("to", string(target, "recipient_id"));
        message.addProperty("to_domain", string(target, "recipient_domain"));
        message.addProperty("to_type", string(target, "recipient_type"));
        message.addProperty("body_type", bodyType);
        message.add("body", body);
        events.add(message);
        Consumer<JsonObject> im = relay;
        if (null != im) {
            im.accept(message);
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
