/*
 * The server stand-in's robot (voice assistant) endpoint: the instructions the robot understands
 * (a spoken key, or a prefix and suffix around a search value, and the instruction URI it runs),
 * kept in memory per server. "GET robot/instructions?refresh_time=&skip=&limit=" gives, in adding
 * order, the page of instructions added after refresh_time (milliseconds). Tests seed instructions through RobotEndpoints.of(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RobotEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, RobotEndpoints> BY_SERVER = new WeakHashMap<>();

    /** instructions (RobotData's JSON plus "modify_time"), in adding order */
    private final List<JsonObject> instructions = new ArrayList<>();

    /** the robot memory of a running server, for tests to seed */
    public static synchronized RobotEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (RobotEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "robot/instructions", this::instructions);
    }

    /** Adds an instruction and gives its id. */
    public synchronized String addInstruction(String key, String prefix, String suffix, String instruction) {
        JsonObject item = new JsonObject();
        String id = Store.newId();
        item.addProperty("id", id);
        item.addProperty("key", key);
        item.addProperty("prefix", prefix);
        item.addProperty("suffix", suffix);
        item.addProperty("instruction", instruction);
        item.addProperty("modify_time", System.currentTimeMillis());
        instructions.add(item);
        return id;
    }

    private synchronized Object instructions(Request request) {
        request.userId();
        long since = Long.parseLong(request.query("refresh_time", "0"));
        int skip = request.queryInt("skip", 0);
        int limit = request.queryInt("limit", 20);
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject item : instructions) {
            if (item.get("modify_time").getAsLong() > since) {
                changed.add(item);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = skip; i < Math.min(changed.size(), skip + limit); i++) {
            JsonObject record = changed.get(i).deepCopy();
            record.remove("modify_time");
            records.add(record);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", String.valueOf(changed.size()));
        result.add("records", records);
        // nothing removes instructions here, so no ids are ever deleted
        result.add("deletes", new JsonArray());
        return result;
    }
}
