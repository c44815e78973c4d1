/*
 * A stand-in for the server's OCR engine (no OCR engine runs on the JVM here): "POST ocr/v2" with
 * {file (Base64 image), body} answers the text a test registered for that image's bytes
 * (OcrEndpoints.of(server).knowText(bytes, text)) as result.data.results, one entry per line with
 * its text, probability and text_rectangles; an image it does not know gets an empty results array.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class OcrEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, OcrEndpoints> BY_SERVER = new WeakHashMap<>();

    /** image bytes to the lines of text registered for them */
    private final Map<ByteBuffer, String[]> texts = new HashMap<>();

    /** the OCR memory of a running server, for tests to seed */
    public static synchronized OcrEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (OcrEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("POST", "ocr/v2", this::recognize);
    }

    /** The text (lines split at line breaks) recognised in an image with these bytes. */
    public synchronized void knowText(byte[] image, String text) {
        texts.put(ByteBuffer.wrap(image.clone()), text.split("\n"));
    }

    private synchronized Object recognize(Request request) throws Exception {
        request.userId();
        JsonObject body = request.json();
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(body.has("file") ? body.get("file").getAsString() : "");
        } catch (IllegalArgumentException e) {
            throw new ApiError(Status.BAD_REQUEST, "file is not Base64");
        }
        String[] lines = texts.getOrDefault(ByteBuffer.wrap(image), new String[0]);
        JsonArray results = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            JsonObject box = new JsonObject();
            box.addProperty("angle", 0);
            box.addProperty("left", 0);
            box.addProperty("top", 40 * i);
            box.addProperty("width", 20 * lines[i].length());
            box.addProperty("height", 40);
            JsonObject line = new JsonObject();
            line.addProperty("text", lines[i]);
            line.addProperty("probability", 1.0);
            line.add("text_rectangles", box);
            results.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }
}
