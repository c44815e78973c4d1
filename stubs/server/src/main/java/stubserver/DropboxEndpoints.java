/*
 * The server stand-in's dropbox shares: the files each user shared from their dropbox, kept in
 * memory (tests add them through of(server).addShare). "GET dropbox/shares?kw=" lists the signed-in
 * user's own shares, newest first, those whose file name holds the keyword when one is given.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class DropboxEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, DropboxEndpoints> SERVERS = new WeakHashMap<>();

    private final List<JsonObject> shares = new ArrayList<>();

    /** the dropbox memory of a running server, for tests to seed */
    public static synchronized DropboxEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (DropboxEndpoints.class) {
            SERVERS.put(server, this);
        }
        server.route("GET", "dropbox/shares", this::list);
    }

    /**
     * Records that userId shared a dropbox file at shareTime; expireTime 0 never expires and
     * downloadLimit 0 sets no limit. Returns the share's id.
     */
    public synchronized String addShare(String userId, String name, long size, long shareTime, long expireTime,
                                        int downloadLimit, int downloadCount) {
        JsonObject share = new JsonObject();
        String id = Store.newId();
        share.addProperty("id", id);
        share.addProperty("user_id", userId);
        share.addProperty("name", name);
        share.addProperty("size", size);
        share.addProperty("share_time", shareTime);
        share.addProperty("expire_time", expireTime);
        share.addProperty("download_limit", downloadLimit);
        share.addProperty("download_count", downloadCount);
        shares.add(share);
        return id;
    }

    private synchronized Object list(Request req) {
        String userId = req.userId();
        String keyword = req.query("kw", "").toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        shares.stream()
                .filter(s -> s.get("user_id").getAsString().equals(userId))
                .filter(s -> s.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword))
                .sorted(Comparator.comparingLong((JsonObject s) -> s.get("share_time").getAsLong()).reversed())
                .forEach(result::add);
        return result;
    }
}
