/*
 * The server stand-in's workbench endpoints: the workbenches each organization designs (cards in
 * order), the one its members see (the current one), the content of the cards that load their data
 * (the items of a list card, the categories of a workflow card), and the admin's side: making a
 * workbench, choosing the current one, adding cards and ordering them. Tests design workbenches
 * and fill cards through workbenchOf(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WorkbenchEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, WorkbenchEndpoints> BY_SERVER = new WeakHashMap<>();

    /** org code to its workbenches: id, name and cards (WorkbenchCard's JSON: id, type, name, sort_order...) */
    public final Map<String, List<JsonObject>> workbenches = new ConcurrentHashMap<>();

    /** org code to the id of the workbench its members see */
    public final Map<String, Long> current = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);

    /** card id to the content it shows (a list card's {items}, a workflow card's {items} of categories, a shortcut card's {items}) */
    public final Map<String, JsonObject> contents = new ConcurrentHashMap<>();

    public static synchronized WorkbenchEndpoints workbenchOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (WorkbenchEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "users/{user}/workbench", this::workbench);
        server.route("GET", "workbench/cards/{card}/content", this::content);
        server.route("GET", "users/{user}/workbenches", this::list);
        server.route("POST", "users/{user}/workbenches", this::create);
        server.route("POST", "users/{user}/workbenches/current", this::choose);
        server.route("POST", "workbenches/{workbench}/cards", this::addCardRemote);
        server.route("POST", "workbenches/{workbench}/cards/sort", this::sort);
    }

    /** Designs a workbench of the org with no cards yet; the org's first one is the current one. */
    public synchronized JsonObject addWorkbench(String orgCode, long id, String name) {
        JsonObject workbench = new JsonObject();
        workbench.addProperty("id", id);
        workbench.addProperty("name", name);
        workbench.add("cards", new JsonArray());
        workbenches.computeIfAbsent(orgCode, k -> new ArrayList<>()).add(workbench);
        current.putIfAbsent(orgCode, id);
        return workbench;
    }

    private JsonObject currentOf(String orgCode) {
        Long id = current.get(orgCode);
        return null == id ? null : find(id);
    }

    private JsonObject find(long id) {
        for (List<JsonObject> list : workbenches.values()) {
            for (JsonObject workbench : list) {
                if (id == workbench.get("id").getAsLong()) {
                    return workbench;
                }
            }
        }
        throw new ApiError(Status.NOT_FOUND, "no workbench " + id);
    }

    /** Puts a card of the type at the end of the org's current workbench. */
    public synchronized JsonObject addCard(String orgCode, long id, String type, String name) {
        return addCard(currentOf(orgCode), id, type, name);
    }

    private JsonObject addCard(JsonObject workbench, long id, String type, String name) {
        JsonArray cards = workbench.getAsJsonArray("cards");
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("type", type);
        card.addProperty("name", name);
        card.addProperty("sort_order", cards.size());
        cards.add(card);
        return card;
    }

    /** Adds a row to a list card's content. */
    public synchronized void addListItem(long cardId, String title, String source, String eventType, String eventValue) {
        JsonObject content = contents.computeIfAbsent(String.valueOf(cardId), k -> {
            JsonObject c = new JsonObject();
            c.add("items", new JsonArray());
            return c;
        });
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("source", source);
        item.addProperty("event_type", eventType);
        item.addProperty("event_value", eventValue);
        content.getAsJsonArray("items").add(item);
    }

    /** Adds an entry (a figure and its title) to a shortcut card's content. */
    public synchronized void addShortcutItem(long cardId, String title, String value, String eventType, String eventValue) {
        JsonObject content = contents.computeIfAbsent(String.valueOf(cardId), k -> {
            JsonObject c = new JsonObject();
            c.add("items", new JsonArray());
            return c;
        });
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("value", value);
        item.addProperty("event_type", eventType);
        item.addProperty("event_value", eventValue);
        content.getAsJsonArray("items").add(item);
    }

    /** The org's current workbench; no result when the org has none. */
    private synchronized Object workbench(Request request) {
        request.sameUser("user");
        return currentOf(request.query("org_code", ""));
    }

    private synchronized Object list(Request request) {
        request.sameUser("user");
        JsonArray list = new JsonArray();
        workbenches.getOrDefault(request.query("org_code", ""), List.of()).forEach(list::add);
        return list;
    }

    /** Makes a workbench of the org: {org_code, name, en_name, tw_name, remark}; a name is needed. */
    private synchronized Object create(Request request) throws IOException {
        request.sameUser("user");
        JsonObject body = request.json();
        String name = BotEndpoints.string(body, "name").trim();
        if (name.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a workbench needs a name");
        }
        JsonObject workbench = addWorkbench(BotEndpoints.string(body, "org_code"), ids.incrementAndGet(), name);
        workbench.addProperty("en_name", BotEndpoints.string(body, "en_name"));
        workbench.addProperty("tw_name", BotEndpoints.string(body, "tw_name"));
        workbench.addProperty("remark", BotEndpoints.string(body, "remark"));
        return workbench;
    }

    /** Makes a workbench of the org the one its members see: {org_code, workbench_id}. */
    private synchronized Object choose(Request request) throws IOException {
        request.sameUser("user");
        JsonObject body = request.json();
        String orgCode = BotEndpoints.string(body, "org_code");
        long id = body.get("workbench_id").getAsLong();
        if (!workbenches.getOrDefault(orgCode, List.of()).contains(find(id))) {
            throw new ApiError(Status.BAD_REQUEST, "workbench " + id + " is not of " + orgCode);
        }
        current.put(orgCode, id);
        return null;
    }

    /** Adds a card to the workbench: {type, name}. */
    private synchronized Object addCardRemote(Request request) throws IOException {
        request.userId();
        JsonObject body = request.json();
        return addCard(find(Long.parseLong(request.path("workbench"))), ids.incrementAndGet(),
                BotEndpoints.string(body, "type"), BotEndpoints.string(body, "name"));
    }

    /** Orders the workbench's cards: {card_ids: [...]}, every card of it once. */
    private synchronized Object sort(Request request) throws IOException {
        request.userId();
        JsonObject workbench = find(Long.parseLong(request.path("workbench")));
        JsonArray cards = workbench.getAsJsonArray("cards");
        JsonArray order = request.json().getAsJsonArray("card_ids");
        if (null == order || order.size() != cards.size()) {
            throw new ApiError(Status.BAD_REQUEST, "card_ids names every card once");
        }
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            JsonObject card = null;
            for (int j = 0; j < cards.size(); j++) {
                if (cards.get(j).getAsJsonObject().get("id").getAsLong() == order.get(i).getAsLong()) {
                    card = cards.get(j).getAsJsonObject();
                }
            }
            if (null == card || sorted.contains(card)) {
                throw new ApiError(Status.BAD_REQUEST, "card_ids names every card once");
            }
            card.addProperty("sort_order", i);
            sorted.add(card);
        }
        workbench.add("cards", sorted);
        return null;
    }

    private Object content(Request request) {
        request.userId();
        JsonObject content = contents.get(request.path("card"));
        if (null == content) {
            throw new ApiError(Status.NOT_FOUND, "no content for card " + request.path("card"));
        }
        return content;
    }
}
