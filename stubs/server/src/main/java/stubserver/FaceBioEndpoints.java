/*
 * The server stand-in's face-bio settings of the login user:
 * - "POST face-bio/cloud-auth" with {enabled} turns the user's face cloud auth on or off, kept as
 *   the user's cloud_auth_enabled;
 * - "POST face-bio/film" with {image (Base64), cloud_auth_enable} keeps the photo as the user's face
 *   photo under a new media id, sets cloud_auth_enabled to the flag and answers the id as media_id
 *   beside the envelope's status; an empty or undecodable image is refused.
 * The face login (the cloud face verification's stand-in):
 * - "POST face-bio/token" with {user_id (the account's login name), meta_info} answers a
 *   verification token and its ticket id, refused unless the account has a face photo and its face
 *   cloud auth on;
 * - "POST face-bio/verify" with {token, image (Base64)} (what FaceVerifier sends) passes the token's
 *   ticket when the image is the account's face photo, else refuses it ("face not recognised");
 * - "GET face-bio/tickets/{ticket}" answers a passed ticket's user_id, ticket_id and name;
 *   the token endpoint's "face_bio" grant spends it (spendPassedTicket).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class FaceBioEndpoints implements ApiServer.Endpoints {

    /** per store: user id to the media id and bytes of the user's face photo */
    private static final Map<Store, Map<String, Map.Entry<String, byte[]>>> FACES = Collections.synchronizedMap(new WeakHashMap<>());

    /** per store: ticket id to {user id, token, outcome (null until verified)} */
    private static final Map<Store, Map<String, Object[]>> TICKETS = Collections.synchronizedMap(new WeakHashMap<>());

    private ApiServer server;

    /** Keeps a face photo as the user's, under a new media id; answers the id. */
    public static String setFacePhoto(ApiServer server, String userId, byte[] photo) {
        String mediaId = Store.newId();
        faces(server.store).put(userId, Map.entry(mediaId, photo));
        return mediaId;
    }

    /** The user of a passed ticket, which is spent; null when it is unknown or did not pass. */
    static String spendPassedTicket(Store store, String ticketId) {
        Object[] ticket = tickets(store).remove(ticketId);
        return null != ticket && Boolean.TRUE.equals(ticket[2]) ? (String) ticket[0] : null;
    }

    private static synchronized Map<String, Object[]> tickets(Store store) {
        return TICKETS.computeIfAbsent(store, s -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** the face photo the user set last, or null */
    public static byte[] facePhoto(ApiServer server, String userId) {
        Map.Entry<String, byte[]> face = faces(server.store).get(userId);
        return null == face ? null : face.getValue();
    }

    private static synchronized Map<String, Map.Entry<String, byte[]>> faces(Store store) {
        return FACES.computeIfAbsent(store, s -> new HashMap<>());
    }

    @Override
    public void register(ApiServer server) {
        this.server = server;
        server.route("POST", "face-bio/cloud-auth", this::cloudAuth);
        server.route("POST", "face-bio/film", this::film);
        server.route("POST", "face-bio/token", this::faceToken);
        server.route("POST", "face-bio/verify", this::verify);
        server.route("GET", "face-bio/tickets/{ticket}", this::ticket);
    }

    private Object faceToken(Request request) throws Exception {
        String userId = ShellEndpoints.userOfLogin(server.store, LoginEndpoints.string(request.json(), "user_id"));
        JsonObject user = server.store.user(userId);
        if (null == facePhoto(server, userId) || !user.has("cloud_auth_enabled") || !user.get("cloud_auth_enabled").getAsBoolean()) {
            throw new ApiError(Status.FORBIDDEN, "face login is not set up for this account");
        }
        String ticketId = Store.newId();
        String token = Store.newId();
        tickets(server.store).put(ticketId, new Object[]{userId, token, null});
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("ticket_id", ticketId);
        result.addProperty("duration_seconds", 300);
        return result;
    }

    private Object verify(Request request) throws Exception {
        JsonObject body = request.json();
        String token = LoginEndpoints.string(body, "token");
        Object[] ticket = tickets(server.store).values().stream().filter(t -> token.equals(t[1])).findFirst()
                .orElseThrow(() -> new ApiError(Status.NOT_FOUND, "unknown verification token"));
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(LoginEndpoints.string(body, "image"));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        ticket[2] = photo.length > 0 && java.util.Arrays.equals(photo, facePhoto(server, (String) ticket[0]));
        return null;
    }

    private Object ticket(Request request) throws Exception {
        String ticketId = request.path("ticket");
        Object[] ticket = tickets(server.store).get(ticketId);
        if (null == ticket || null == ticket[2]) {
            throw new ApiError(Status.NOT_FOUND, "face not verified");
        }
        if (!Boolean.TRUE.equals(ticket[2])) {
            throw new ApiError(Status.FORBIDDEN, "face not recognised");
        }
        JsonObject result = new JsonObject();
        result.addProperty("user_id", (String) ticket[0]);
        result.addProperty("ticket_id", ticketId);
        result.addProperty("name", LoginEndpoints.string(server.store.user((String) ticket[0]), "name"));
        return result;
    }

    private Object cloudAuth(Request request) throws Exception {
        String userId = request.userId();
        JsonObject body = request.json();
        if (!body.has("enabled")) {
            throw new ApiError(Status.BAD_REQUEST, "enabled is missing");
        }
        server.store.user(userId).addProperty("cloud_auth_enabled", body.get("enabled").getAsBoolean());
        return null;
    }

    private Object film(Request request) throws Exception {
        String userId = request.userId();
        JsonObject body = request.json();
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(body.has("image") ? body.get("image").getAsString() : "");
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (0 == photo.length) {
            throw new ApiError(Status.BAD_REQUEST, "no face photo");
        }
        String mediaId = setFacePhoto(server, userId, photo);
        boolean cloudAuth = body.has("cloud_auth_enable") && body.get("cloud_auth_enable").getAsBoolean();
        server.store.user(userId).addProperty("cloud_auth_enabled", cloudAuth);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Status.OK);
        reply.addProperty("message", "ok");
        reply.addProperty("media_id", mediaId);
        return new ApiServer.Reply(200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
