/*
 * The server stand-in's media center: an upload (multipart, one file part) is kept in memory
 * under a new media id, and the media answers as its bytes by that id. An image uploaded with
 * compress=true answers its id as both the compressed and the original image.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaEndpoints implements ApiServer.Endpoints {

    /** media id to its bytes */
    private final Map<String, byte[]> medias = new ConcurrentHashMap<>();

    private static final Map<ApiServer, MediaEndpoints> BY_SERVER = new WeakHashMap<>();

    /** the media center of a running server, for tests and other endpoints to seed */
    public static synchronized MediaEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    /** Keeps bytes as a new media and gives its id. */
    public String add(byte[] media) {
        String id = Store.newId();
        medias.put(id, media);
        return id;
    }

    @Override
    public void register(ApiServer server) {
        synchronized (MediaEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("POST", "medias/{media}", this::upload);
        server.route("GET", "medias/{media}", this::download);
    }

    private Object upload(Request request) throws Exception {
        request.userId();
        String type = request.header("Content-Type");
        int at = null == type ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(Status.BAD_REQUEST, "not a multipart upload");
        }
        byte[] body = request.bodyBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int stop = text.lastIndexOf("\r\n--" + type.substring(at + "boundary=".length()));
        if (start < 0 || stop < start + 4) {
            throw new ApiError(Status.BAD_REQUEST, "no file part");
        }
        String id = Store.newId();
        medias.put(id, Arrays.copyOfRange(body, start + 4, stop));
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        if ("true".equals(request.query("compress"))) {
            JsonObject img = new JsonObject();
            img.addProperty("id", id);
            result.add("compress_img", img);
            result.add("original_img", img);
        }
        return result;
    }

    private Object download(Request request) {
        request.userId();
        byte[] media = medias.get(request.path("media"));
        if (null == media) {
            throw new ApiError(Status.NOT_FOUND, "no media " + request.path("media"));
        }
        return new ApiServer.Reply(200, "application/octet-stream", media);
    }
}
