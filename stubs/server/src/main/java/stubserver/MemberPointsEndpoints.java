/*
 * The server stand-in's member points ("integral") of organization members, kept per server.
 * "GET organizations/{org}/members/{member}/integral?app_key&signature&nonce&timestamp&source_id&type"
 * is signed by a member-points app instead of an access token: the signature is the upper-case
 * hex SHA-1 of "app_id=<id>&nonce=<nonce>&timestamp=<timestamp>&key=<app key>", for the app
 * registered under that key (addApp). It answers the member's points, the level they reach (each
 * level from a number of points on: V1, V2 from 100, V3 from 500, V4 from 2000), the points still
 * needed for the next one (keep_level_growth) and the level's icon. Only employees of the
 * organization (OrgEndpoints) are members. Tests seed apps and points through
 * MemberPointsEndpoints.of(server).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberPointsEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, MemberPointsEndpoints> SERVERS = new WeakHashMap<>();

    private static final String[] LEVEL_NAMES = {"V1", "V2", "V3", "V4"};
    private static final long[] LEVEL_POINTS = {0, 100, 500, 2000};

    /** app key to app id */
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    /** "org/user" to points */
    private final Map<String, Long> points = new ConcurrentHashMap<>();
    private ApiServer server;

    /** the member points memory of a running server, for tests to seed */
    public static synchronized MemberPointsEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (MemberPointsEndpoints.class) {
            SERVERS.put(server, this);
        }
        this.server = server;
        server.route("GET", "organizations/{org}/members/{member}/integral", this::integral);
    }

    /** Registers a member-points app that may sign requests. */
    public void addApp(String appId, String appKey) {
        apps.put(appKey, appId);
    }

    /** Adds points to a member of an organization. */
    public void addPoints(String orgCode, String userId, long amount) {
        points.merge(orgCode + "/" + userId, amount, Long::sum);
    }

    private Object integral(Request request) throws Exception {
        String appKey = request.query("app_key", "");
        String appId = apps.get(appKey);
        if (null == appId) {
            throw new ApiError(Status.FORBIDDEN, "unknown app key");
        }
        String text = "app_id=" + appId + "&nonce=" + request.query("nonce", "") + "&timestamp="
                + request.query("timestamp", "") + "&key=" + appKey;
        if (!sha1Hex(text).equalsIgnoreCase(request.query("signature", ""))) {
            throw new ApiError(Status.FORBIDDEN, "wrong signature");
        }
        String orgCode = request.path("org");
        String userId = request.path("member");
        OrgEndpoints orgs = OrgEndpoints.of(server);
        if (null == orgs || !orgs.isEmployee(orgCode, userId)) {
            throw new ApiError(Status.NOT_FOUND, "no member " + userId + " in " + orgCode);
        }
        long total = points.getOrDefault(orgCode + "/" + userId, 0L);
        int level = 0;
        while (level + 1 < LEVEL_POINTS.length && total >= LEVEL_POINTS[level + 1]) {
            level++;
        }
        JsonObject member = new JsonObject();
        member.addProperty("icon_url", "");
        member.addProperty("keep_level_growth", level + 1 < LEVEL_POINTS.length ? LEVEL_POINTS[level + 1] - total : 0);
        member.addProperty("name", LEVEL_NAMES[level]);
        member.addProperty("total_points", total);
        JsonObject result = new JsonObject();
        result.add("member", member);
        result.addProperty("profit_url", "");
        return result;
    }

    private static String sha1Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
