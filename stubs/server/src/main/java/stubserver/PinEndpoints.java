/*
 * The server stand-in's pinned messages: each conversation (owner and type) keeps its pins in
 * memory. Pinning stores the message with who pinned it; unpinning disables the pin, so a sync
 * from an earlier time learns of it; the list answers the pins changed since a time, in pages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PinEndpoints implements ApiServer.Endpoints {

    /** "type/owner id" to its pins, oldest first */
    private final Map<String, List<JsonObject>> pins = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "pins", this::list);
        server.route("POST", "pins", this::pin);
        server.route("DELETE", "pins/{pin}", this::unpin);
    }

    private List<JsonObject> pinsOf(String type, String owner) {
        return pins.computeIfAbsent(type + "/" + owner, k -> new ArrayList<>());
    }

    private Object list(Request request) {
        request.userId();
        List<JsonObject> ownerPins = pinsOf(request.query("type"), request.query("owner"));
        long begin = Long.parseLong(request.query("begin", "0"));
        int skip = request.queryInt("skip", 0);
        int limit = request.queryInt("limit", 100);
        JsonArray records = new JsonArray();
        int total = 0;
        synchronized (ownerPins) {
            for (JsonObject pin : ownerPins) {
                if (pin.get("modify_time").getAsLong() < begin) {
                    continue;
                }
                if (total >= skip && records.size() < limit) {
                    records.add(pin);
                }
                total++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", total);
        result.add("records", records);
        return result;
    }

    private Object pin(Request request) throws Exception {
        String userId = request.userId();
        JsonObject body = request.json();
        String owner = body.get("owner_id").getAsString();
        if (owner.isEmpty() || !body.has("delivery_id") || body.get("delivery_id").isJsonNull()) {
            throw new ApiError(Status.BAD_REQUEST, "owner and message required");
        }
        List<JsonObject> ownerPins = pinsOf(body.get("owner_type").getAsString(), owner);
        long now = System.currentTimeMillis();
        JsonObject pin = body.deepCopy();
        pin.addProperty("id", Store.newId());
        pin.addProperty("operator_id", userId);
        pin.addProperty("operator_type", "USER");
        JsonObject operator = request.server.store.user(userId);
        pin.addProperty("operator_name", null == operator || !operator.has("name") ? "" : operator.get("name").getAsString());
        pin.addProperty("create_time", now);
        pin.addProperty("modify_time", now);
        pin.addProperty("disabled", false);
        synchronized (ownerPins) {
            ownerPins.removeIf(p -> p.get("delivery_id").getAsString().equals(body.get("delivery_id").getAsString()));
            ownerPins.add(pin);
        }
        return pin;
    }

    private Object unpin(Request request) {
        request.userId();
        List<JsonObject> ownerPins = pinsOf(request.query("type"), request.query("owner"));
        synchronized (ownerPins) {
            for (JsonObject pin : ownerPins) {
                if (pin.get("id").getAsString().equals(request.path("pin")) && !pin.get("disabled").getAsBoolean()) {
                    pin.addProperty("disabled", true);
                    pin.addProperty("modify_time", System.currentTimeMillis());
                    return null;
                }
            }
        }
        throw new ApiError(Status.NOT_FOUND, "no pin " + request.path("pin"));
    }
}
