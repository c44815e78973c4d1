/*
 * The server stand-in's stickers: albums (theme names) of sticker images kept in memory. A chat
 * sticker message names its album and sticker; the image answers as raw bytes, a PNG or a GIF as
 * the sticker was added. The album list (sticker-albums, the stand-in's own address, as the app
 * names none) gives each album with its stickers, the sticker's file name as its name. Tests add
 * stickers through stickersOf(server).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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
        server.route("GET", "sticker-albums", this::albums);
        server.route("GET", "sticker-albums/{album}/stickers/{sticker}", this::image);
    }

    public void addSticker(String album, String sticker, byte[] image) {
        images.put(album + "/" + sticker, image);
    }

    private Object albums(Request request) {
        request.userId();
        Map<String, List<Map<String, String>>> stickers = new TreeMap<>();
        images.keySet().stream().sorted().forEach(key -> {
            String[] albumAndSticker = key.split("/", 2);
            stickers.computeIfAbsent(albumAndSticker[0], album -> new ArrayList<>())
                    .add(Map.of("id", albumAndSticker[1], "origin_name", albumAndSticker[1], "name", albumAndSticker[1]));
        });
        List<Map<String, Object>> albums = new ArrayList<>();
        stickers.forEach((album, list) -> albums.add(Map.of("id", album, "stickers", list)));
        return albums;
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
