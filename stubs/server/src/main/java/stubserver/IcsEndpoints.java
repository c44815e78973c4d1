/*
 * The server stand-in's ICS (customer service) channels. The channels live in memory, added by
 * tests through of(server).addChannel; "GET ics?key={user}" lists the enabled ones to the
 * signed-in user (the key must be that user), in their sort order. A channel's "gateway" setting
 * is the web page a tapped channel opens.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class IcsEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, IcsEndpoints> SERVERS = new WeakHashMap<>();

    private final List<JsonObject> channels = new ArrayList<>();

    /** the ICS memory of a running server, for tests to seed */
    public static synchronized IcsEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (IcsEndpoints.class) {
            SERVERS.put(server, this);
        }
        server.route("GET", "ics", this::list);
    }

    /** Adds a channel; a disabled one is never listed. Returns its id. */
    public synchronized String addChannel(String name, int sort, boolean disabled) {
        return addChannel(name, sort, disabled, "");
    }

    /** Adds a channel whose "gateway" setting is the page it opens ("" for none). Returns its id. */
    public synchronized String addChannel(String name, int sort, boolean disabled, String gateway) {
        String id = Store.newId();
        JsonObject channelId = new JsonObject();
        channelId.addProperty("id", id);
        JsonObject channel = new JsonObject();
        channel.add("channel_id", channelId);
        channel.addProperty("name", name);
        channel.addProperty("en_name", name);
        channel.addProperty("sort", sort);
        channel.addProperty("disabled", disabled);
        channel.addProperty("pinned", true);
        channel.addProperty("create_time", System.currentTimeMillis());
        channel.addProperty("modify_time", System.currentTimeMillis());
        JsonArray settings = new JsonArray();
        if (!gateway.isEmpty()) {
            JsonObject setting = new JsonObject();
            setting.addProperty("key", "gateway");
            setting.addProperty("value", gateway);
            settings.add(setting);
        }
        channel.add("settings", settings);
        channels.add(channel);
        return id;
    }

    private synchronized Object list(Request req) {
        String userId = req.userId();
        if (!userId.equals(req.query("key"))) {
            throw new ApiError(Status.FORBIDDEN, "the key is not the signed-in user");
        }
        JsonArray result = new JsonArray();
        channels.stream()
                .filter(c -> !c.get("disabled").getAsBoolean())
                .sorted(Comparator.comparingInt(c -> c.get("sort").getAsInt()))
                .forEach(result::add);
        return result;
    }
}
