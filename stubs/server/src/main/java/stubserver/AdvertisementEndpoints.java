/*
 * The server stand-in's advertisements: each organization keeps its advertisements of each kind
 * (MAIN for the full-screen ones after the splash) in memory, in the order they were added. The
 * list answers one organization's advertisements of one kind. Tests add advertisements through
 * advertisementsOf(server); the media they name is served by the media center.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AdvertisementEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, AdvertisementEndpoints> BY_SERVER = new WeakHashMap<>();

    /** "org code/kind" to its advertisements, in the order added */
    private final Map<String, JsonArray> advertisements = new ConcurrentHashMap<>();

    public static synchronized AdvertisementEndpoints advertisementsOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (AdvertisementEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "advertisements", this::list);
    }

    /** Adds an advertisement (type IMAGE, ANIMATION or VIDEO) showing the media for some seconds; answers its id. */
    public String addAdvertisement(String orgCode, String kind, String name, String type, String mediaId, int displaySeconds) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", Store.newId());
        ad.addProperty("name", name);
        ad.addProperty("org_id", orgCode);
        ad.addProperty("type", type);
        ad.addProperty("media_id", mediaId);
        ad.addProperty("display_seconds", displaySeconds);
        JsonArray list = advertisements.computeIfAbsent(orgCode + "/" + kind, k -> new JsonArray());
        synchronized (list) {
            list.add(ad);
        }
        return ad.get("id").getAsString();
    }

    private Object list(Request request) {
        request.userId();
        JsonArray list = advertisements.get(request.query("org_code") + "/" + request.query("kind"));
        if (null == list) {
            return new JsonArray();
        }
        synchronized (list) {
            return list.deepCopy();
        }
    }
}
