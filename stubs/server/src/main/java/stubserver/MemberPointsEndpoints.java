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
 * The member points H5 pages, "GET member/h5/{ticket}/point.html" (the user's points and level in
 * each organization), "point-details.html" (each credit) and "change-phone.html" (the bound mobile),
 * are those of the user the ticket names: the domain setting MEMBER_H5_URL that a logged-in user
 * gets (DomainEndpoints) is pagesOf that user.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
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
    /** "org/user" to each amount credited, in order */
    private final Map<String, List<Long>> credits = new ConcurrentHashMap<>();
    /** user id to the ticket of their pages, and back */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> ticketUsers = new ConcurrentHashMap<>();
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
        server.route("GET", "member/h5/{ticket}/{page}", this::page);
    }

    /** Registers a member-points app that may sign requests. */
    public void addApp(String appId, String appKey) {
        apps.put(appKey, appId);
    }

    /** Adds points to a member of an organization. */
    public void addPoints(String orgCode, String userId, long amount) {
        points.merge(orgCode + "/" + userId, amount, Long::sum);
        credits.computeIfAbsent(orgCode + "/" + userId, member -> new ArrayList<>()).add(amount);
    }

    /** The address of the member points pages of a user. */
    String pagesOf(String userId) {
        String ticket = tickets.computeIfAbsent(userId, user -> Store.newId());
        ticketUsers.put(ticket, userId);
        return server.baseUrl() + "member/h5/" + ticket + "/";
    }

    private Object page(Request request) {
        String userId = ticketUsers.get(request.path("ticket"));
        if (null == userId) {
            throw new ApiError(Status.FORBIDDEN, "unknown ticket");
        }
        StringBuilder body = new StringBuilder();
        switch (request.path("page")) {
            case "point.html":
                points.forEach((member, total) -> {
                    if (member.endsWith("/" + userId)) {
                        body.append("<p>").append(member, 0, member.indexOf('/')).append(": ").append(total)
                                .append(" points, ").append(LEVEL_NAMES[level(total)]).append("</p>");
                    }
                });
                break;
            case "point-details.html":
                credits.forEach((member, amounts) -> {
                    if (member.endsWith("/" + userId)) {
                        amounts.forEach(amount -> body.append("<p>").append(member, 0, member.indexOf('/')).append(": +").append(amount).append("</p>"));
                    }
                });
                break;
            case "change-phone.html":
                body.append("<p>Mobile: ").append(LoginEndpoints.string(server.store.user(userId), "phone")).append("</p>");
                break;
            default:
                throw new ApiError(Status.NOT_FOUND, "no page " + request.path("page"));
        }
        return new ApiServer.Reply(200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** the level a total reaches */
    private static int level(long total) {
        int level = 0;
        while (level + 1 < LEVEL_POINTS.length && total >= LEVEL_POINTS[level + 1]) {
            level++;
        }
        return level;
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
        int level = level(total);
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
