/*
 * The server stand-in's face-bio settings of the login user:
 * - "POST face-bio/cloud-auth" with {enabled} turns the user's face cloud auth on or off, kept as
 *   the user's cloud_auth_enabled;
 * - "POST face-bio/film" with {image (Base64), cloud_auth_enable} keeps the photo as the user's face
 *   photo under a new media id, sets cloud_auth_enabled to the flag and answers the id as media_id
 *   beside the envelope's status; an empty or undecodable image is refused.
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

    private ApiServer server;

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
        String mediaId = Store.newId();
        faces(server.store).put(userId, Map.entry(mediaId, photo));
        boolean cloudAuth = body.has("cloud_auth_enable") && body.get("cloud_auth_enable").getAsBoolean();
        server.store.user(userId).addProperty("cloud_auth_enabled", cloudAuth);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Status.OK);
        reply.addProperty("message", "ok");
        reply.addProperty("media_id", mediaId);
        return new ApiServer.Reply(200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
