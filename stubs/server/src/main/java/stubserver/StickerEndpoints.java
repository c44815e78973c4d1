/*
 * The server stand-in's stickers: albums (theme names) of sticker images kept in memory. A chat
 * sticker message names its album and sticker; the image answers as raw bytes, a PNG or a GIF as
 * the sticker was added. Tests add stickers through stickersOf(server).
 */
package stubserver;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class StickerEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, StickerEndpoints> BY_SERVER = new WeakHashMap<>();

    /** "album/sticker" to its image bytes */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public static synchronized StickerEndpoints stickersOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (StickerEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "sticker-albums/{album}/stickers/{sticker}", this::image);
    }

    public void addSticker(String album, String sticker, byte[] image) {
        images.put(album + "/" + sticker, image);
    }

    private Object image(Request request) {
        request.userId();
        byte[] image = images.get(request.path("album") + "/" + request.path("sticker"));
        if (null == image) {
            throw new ApiError(Status.NOT_FOUND, "no sticker " + request.path("sticker"));
        }
        boolean gif = image.length > 3 && image[0] == 'G' && image[1] == 'I' && image[2] == 'F';
        return new ApiServer.Reply(200, gif ? "image/gif" : "image/png", image);
    }
}
