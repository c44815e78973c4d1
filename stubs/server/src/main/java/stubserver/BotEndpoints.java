/*
 * The server stand-in's bot endpoints: the bot apps a user may add (apps marked "robot"), the bots
 * of each conversation (add an app bot, create a webhook bot, remove, reset a webhook's address),
 * the command lists of bot apps, clicks on a bot message's action buttons, and the webhook
 * addresses themselves, which take a posted text and keep it for the conversation. Everything is
 * kept in memory per server; tests seed apps and commands through botsOf(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BotEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, BotEndpoints> BY_SERVER = new WeakHashMap<>();

    /** app id to the app (App's JSON: app_id, domain_id, org_id, name, avatar, robot...) */
    public final Map<String, JsonObject> apps = new ConcurrentHashMap<>();

    /** app id to its commands (BotCommand's JSON) */
    public final Map<String, List<JsonObject>> commands = new ConcurrentHashMap<>();

    /** "participant id/type" to (bot id to the conversation's bot, Bot's JSON), in adding order */
    private final Map<String, Map<String, JsonObject>> conversationBots = new ConcurrentHashMap<>();

    /** webhook token to the texts posted to it */
    public final Map<String, List<String>> webhookPosts = new ConcurrentHashMap<>();

    private ApiServer server;

    /** the bot memory of a running server, for tests to seed and read */
    public static synchronized BotEndpoints botsOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        this.server = server;
        synchronized (BotEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "users/{user}/bots", this::botApps);
        server.route("GET", "conversations/{conversation}/bots", this::conversationBots);
        server.route("POST", "conversations/{conversation}/bots", this::addBot);
        server.route("POST", "bots/{bot}/conversations/{conversation}", this::removeOrReset);
        server.route("POST", "users/{user}/bot-commands", this::botCommands);
        server.route("POST", "users/{user}/messages/{message}/actions", this::clickAction);
        server.route("POST", "webhooks/{token}", this::postToWebhook);
    }

    /** Adds an app of the domain that users may add to conversations as a bot. */
    public JsonObject addBotApp(String domainId, String orgId, String appId, String name) {
        JsonObject app = new JsonObject();
        app.addProperty("app_id", appId);
        app.addProperty("domain_id", domainId);
        app.addProperty("org_id", orgId);
        app.addProperty("name", name);
        app.addProperty("robot", true);
        apps.put(appId, app);
        return app;
    }

    /** The bots now in a conversation, in adding order. */
    public List<JsonObject> botsIn(String participantId, String participantType) {
        return new ArrayList<>(bots(participantId, participantType).values());
    }

    private Map<String, JsonObject> bots(String participantId, String participantType) {
        return conversationBots.computeIfAbsent(participantId + "/" + participantType, k -> new LinkedHashMap<>());
    }

    private Object botApps(Request request) {
        String userId = request.sameUser("user");
        String domainId = string(request.server.store.user(userId), "domain_id");
        JsonArray result = new JsonArray();
        for (JsonObject app : apps.values()) {
            if (domainId.equals(string(app, "domain_id")) && app.has("robot") && app.get("robot").getAsBoolean()) {
                result.add(app);
            }
        }
        return result;
    }

    /** Newest first by modify_time. */
    private Object conversationBots(Request request) {
        request.userId();
        List<JsonObject> list = botsIn(request.path("conversation"), request.query("type", ""));
        list.sort((a, b) -> Long.compare(b.get("modify_time").getAsLong(), a.get("modify_time").getAsLong()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /**
     * A webhook bot (type "webhook") gets a new id and address and needs a name; sent again with
     * the id the conversation holds, it is updated in place (name, avatar, description, security
     * settings), keeping its address. Any other bot is an app marked "robot" that the conversation
     * does not hold yet.
     */
    private Object addBot(Request request) throws IOException {
        String userId = request.userId();
        String participantId = request.path("conversation");
        String participantType = request.query("type", "");
        JsonObject body = request.json();
        String type = string(body, "type");
        JsonObject info = new JsonObject();
        if ("webhook".equalsIgnoreCase(type)) {
            String name = string(body, "name").trim();
            if (name.isEmpty()) {
                throw new ApiError(Status.BAD_REQUEST, "a webhook bot needs a name");
            }
            String id = string(body, "id");
            synchronized (this) {
                JsonObject held = id.isEmpty() ? null : bots(participantId, participantType).get(id);
                if (null != held) {
                    JsonObject heldInfo = held.getAsJsonObject("bot");
                    heldInfo.addProperty("name", name);
                    heldInfo.addProperty("avatar", string(body, "avatar"));
                    heldInfo.addProperty("desc", string(body, "desc"));
                    if (body.has("security_settings")) {
                        held.add("security_settings", body.get("security_settings"));
                    }
                    held.addProperty("modify_time", System.currentTimeMillis());
                    return conversationBots(request);
                }
            }
            info.addProperty("id", Store.newId());
            info.addProperty("name", name);
            info.addProperty("avatar", string(body, "avatar"));
            info.addProperty("desc", string(body, "desc"));
            info.addProperty("type", "webhook");
            JsonObject owner = new JsonObject();
            owner.addProperty("owner_domain", string(request.server.store.user(userId), "domain_id"));
            owner.addProperty("owner_id", userId);
            info.add("owner", owner);
        } else {
            JsonObject app = apps.get(string(body, "id"));
            if (null == app || !app.get("robot").getAsBoolean()) {
                throw new ApiError(Status.NOT_FOUND, "no bot app " + string(body, "id"));
            }
            info.addProperty("id", string(app, "app_id"));
            info.addProperty("name", string(app, "name"));
            info.addProperty("avatar", string(app, "avatar"));
            JsonObject owner = new JsonObject();
            owner.addProperty("owner_domain", string(app, "domain_id"));
            owner.addProperty("owner_id", string(app, "org_id"));
            info.add("owner", owner);
        }
        synchronized (this) {
            Map<String, JsonObject> bots = bots(participantId, participantType);
            if (bots.containsKey(string(info, "id"))) {
                throw new ApiError(Status.BAD_REQUEST, "the bot is in the conversation already");
            }
            long now = System.currentTimeMillis();
            JsonObject bot = new JsonObject();
            bot.add("bot", info);
            JsonObject target = new JsonObject();
            target.addProperty("participant_id", participantId);
            target.addProperty("participant_type", participantType);
            bot.add("target", target);
            if (body.has("security_settings")) {
                bot.add("security_settings", body.get("security_settings"));
            }
            bot.addProperty("disabled", false);
            bot.addProperty("create_time", now);
            bot.addProperty("modify_time", now);
            if ("webhook".equals(string(info, "type"))) {
                bot.addProperty("webhook", newWebhook());
            }
            bots.put(string(info, "id"), bot);
        }
        return conversationBots(request);
    }

    /** ops=delete removes the bot from the conversation; ops=reset gives a webhook bot a new address. */
    private Object removeOrReset(Request request) {
        request.userId();
        String botId = request.path("bot");
        Map<String, JsonObject> bots = bots(request.path("conversation"), request.query("type", ""));
        synchronized (this) {
            JsonObject bot = bots.get(botId);
            if (null == bot) {
                throw new ApiError(Status.NOT_FOUND, "no bot " + botId + " in the conversation");
            }
            switch (request.query("ops", "")) {
                case "delete":
                    bots.remove(botId);
                    return null;
                case "reset":
                    if (!bot.has("webhook")) {
                        throw new ApiError(Status.BAD_REQUEST, "only a webhook bot has an address");
                    }
                    webhookPosts.remove(tokenOf(string(bot, "webhook")));
                    bot.addProperty("webhook", newWebhook());
                    bot.addProperty("modify_time", System.currentTimeMillis());
                    return bot;
                default:
                    throw new ApiError(Status.BAD_REQUEST, "unknown ops");
            }
        }
    }

    private Object botCommands(Request request) throws IOException {
        request.sameUser("user");
        JsonArray result = new JsonArray();
        JsonElement ids = request.json().get("app_ids");
        if (null != ids && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject bearer = new JsonObject();
                bearer.addProperty("app_id", id.getAsString());
                JsonArray list = new JsonArray();
                commands.getOrDefault(id.getAsString(), List.of()).forEach(list::add);
                bearer.add("commands", list);
                result.add(bearer);
            }
        }
        return result;
    }

    /** The click is acknowledged with an ack_id beside the envelope's fields. */
    private Object clickAction(Request request) throws IOException {
        request.sameUser("user");
        JsonObject body = request.json();
        if (string(body, "bot_id").isEmpty() || string(body, "action").isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "bot_id and action are needed");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Status.OK);
        reply.addProperty("message", "ok");
        reply.addProperty("ack_id", Store.newId());
        return new ApiServer.Reply(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object postToWebhook(Request request) throws IOException {
        List<String> posts = webhookPosts.get(request.path("token"));
        if (null == posts) {
            throw new ApiError(Status.NOT_FOUND, "no such webhook");
        }
        posts.add(request.body());
        return null;
    }

    private String newWebhook() {
        String token = Store.newId();
        webhookPosts.put(token, new ArrayList<>());
        // the path the app shows behind its API host (the API URL without its version)
        return "webhooks/" + token;
    }

    private static String tokenOf(String webhook) {
        return webhook.substring(webhook.lastIndexOf('/') + 1);
    }

    static String string(JsonObject object, String key) {
        return null != object && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
