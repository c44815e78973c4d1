/*
 * The server stand-in's web login by QR code. The web page asks for a login ("POST qr-login", no
 * token) and shows its code in a QR code ({"type":"qr_login","code":...}); the app that scans it
 * confirms the login as its user ("POST qr-login/{code}?ops=confirm"); the web page's poll
 * ("GET qr-login/{code}") then gets a token of that user. A code serves one login.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class QrLoginEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, QrLoginEndpoints> BY_SERVER = new WeakHashMap<>();

    /** a waiting login's code to the user who confirmed it ("" while nobody has) */
    private final Map<String, String> logins = new ConcurrentHashMap<>();

    /** the web logins of a running server, for tests to start and read */
    public static synchronized QrLoginEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (QrLoginEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("POST", "qr-login", request -> newLogin());
        server.route("POST", "qr-login/{code}", this::confirm);
        server.route("GET", "qr-login/{code}", this::poll);
    }

    /** A new web login, as the web page gets it: its code and the text its QR code shows. */
    public JsonObject newLogin() {
        String code = Store.newId();
        logins.put(code, "");
        JsonObject qrcode = new JsonObject();
        qrcode.addProperty("type", "qr_login");
        qrcode.addProperty("code", code);
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("qrcode", qrcode.toString());
        return result;
    }

    /** the user who confirmed the login, null while nobody has */
    public String confirmedBy(String code) {
        String userId = logins.get(code);
        return null == userId || userId.isEmpty() ? null : userId;
    }

    private Object confirm(Request request) {
        String userId = request.userId();
        if (!"confirm".equals(request.query("ops"))) {
            throw new ApiError(Status.BAD_REQUEST, "unknown ops");
        }
        if (!logins.replace(request.path("code"), "", userId)) {
            throw new ApiError(Status.NOT_FOUND, "unknown or used code");
        }
        return new JsonObject();
    }

    private Object poll(Request request) {
        String code = request.path("code");
        if (!logins.containsKey(code)) {
            throw new ApiError(Status.NOT_FOUND, "unknown or used code");
        }
        String userId = logins.get(code);
        JsonObject result = new JsonObject();
        result.addProperty("confirmed", !userId.isEmpty());
        if (!userId.isEmpty()) {
            logins.remove(code);
            result.add("token", LoginEndpoints.token(request.server.store.issueToken(userId)));
        }
        return result;
    }
}
