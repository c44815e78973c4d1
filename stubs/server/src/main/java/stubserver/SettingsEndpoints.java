/*
 * The server stand-in's endpoints for personal settings and security:
 * State is kept per server (its Store).
 * - the login user's devices: every password login records its device (id and platform from the
 *   token request) with its last login time; "GET users/{user}/devices" lists them newest first,
 *   "POST users/{user}/devices/{device}" saves a device's name and authenticated flag, and
 *   "DELETE users/{user}/devices/{device}" removes it and ends the tokens issued to it;
 * - feedback: "POST users/{user}/feedbacks" keeps the text, platform, app and attachment ids the
 *   user sent (feedbacks(userId) gives them back), refusing an empty text.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

final class SettingsEndpoints implements ApiServer.Endpoints {

    /** user id to (device id to the device as the app's LoginDeviceInfo reads it) */
    private static final Map<Store, Map<String, Map<String, JsonObject>>> DEVICES = Collections.synchronizedMap(new WeakHashMap<>());

    /** user id to the feedbacks sent */
    private static final Map<Store, Map<String, List<JsonObject>>> FEEDBACKS = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void register(ApiServer server) {
        server.route("GET", "users/{user}/devices", this::devices);
        server.route("POST", "users/{user}/devices/{device}", this::modifyDevice);
        server.route("DELETE", "users/{user}/devices/{device}", this::removeDevice);
        server.route("POST", "users/{user}/feedbacks", this::feedback);
    }

    private static Map<String, JsonObject> devicesOf(Store store, String userId) {
        return DEVICES.computeIfAbsent(store, s -> new ConcurrentHashMap<>())
                .computeIfAbsent(userId, u -> new ConcurrentHashMap<>());
    }

    /** Records the device of a password login (the token request's device_id and device_platform). */
    static void recordLogin(Store store, String userId, JsonObject tokenRequest, Store.Token token) {
        String deviceId = LoginEndpoints.string(tokenRequest, "device_id");
        if (deviceId.isEmpty()) {
            return;
        }
        JsonObject device = devicesOf(store, userId).computeIfAbsent(deviceId, id -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            created.addProperty("name", LoginEndpoints.string(tokenRequest, "device_platform"));
            created.addProperty("authenticated", false);
            created.add("tokens", new JsonArray());
            return created;
        });
        device.addProperty("platform", LoginEndpoints.string(tokenRequest, "device_platform"));
        device.addProperty("last_login_time", token.issuedTime);
        device.getAsJsonArray("tokens").add(token.accessToken);
    }

    private Object devices(Request request) {
        String userId = request.sameUser("user");
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject device : devicesOf(request.server.store, userId).values()) {
            JsonObject shown = device.deepCopy();
            shown.remove("tokens");
            devices.add(shown);
        }
        devices.sort((a, b) -> Long.compare(b.get("last_login_time").getAsLong(), a.get("last_login_time").getAsLong()));
        return devices;
    }

    private JsonObject device(Request request) {
        String userId = request.sameUser("user");
        JsonObject device = devicesOf(request.server.store, userId).get(request.path("device"));
        if (null == device) {
            throw new ApiError(Status.NOT_FOUND, "no device " + request.path("device"));
        }
        return device;
    }

    private Object modifyDevice(Request request) throws Exception {
        JsonObject device = device(request);
        JsonObject body = request.json();
        if (body.has("name") && !body.get("name").isJsonNull()) {
            String name = body.get("name").getAsString().trim();
            if (name.isEmpty()) {
                throw new ApiError(Status.BAD_REQUEST, "a device name is needed");
            }
            device.addProperty("name", name);
        }
        if (body.has("authenticated")) {
            device.addProperty("authenticated", body.get("authenticated").getAsBoolean());
        }
        return null;
    }

    private Object removeDevice(Request request) {
        JsonObject device = device(request);
        Store store = request.server.store;
        for (int i = 0; i < device.getAsJsonArray("tokens").size(); i++) {
            store.revokeToken(device.getAsJsonArray("tokens").get(i).getAsString());
        }
        devicesOf(store, request.path("user")).remove(request.path("device"));
        return null;
    }

    private Object feedback(Request request) throws Exception {
        String userId = request.sameUser("user");
        JsonObject body = request.json();
        if (LoginEndpoints.string(body, "content").trim().isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "feedback content is empty");
        }
        body.addProperty("time", System.currentTimeMillis());
        feedbacksOf(request.server.store, userId).add(body);
        return null;
    }

    private static List<JsonObject> feedbacksOf(Store store, String userId) {
        return FEEDBACKS.computeIfAbsent(store, s -> new ConcurrentHashMap<>())
                .computeIfAbsent(userId, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** the feedbacks a user sent, oldest first */
    static List<JsonObject> feedbacks(Store store, String userId) {
        return new ArrayList<>(feedbacksOf(store, userId));
    }
}
