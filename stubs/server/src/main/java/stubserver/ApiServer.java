/*
 * Stand-in for the app's API server: a small in-memory HTTP server on loopback (com.sun.net.httpserver)
 * that answers the endpoints UrlConstantManager builds with the {status, message, result} envelope
 * the app's parsers read. It listens where src/main/assets/BeeWorks.json's config.apiUrl points
 * (start()), or on a port the caller picks (start(0) for any free one, then baseUrl()).
 *
 * Endpoints are added with route(method, path, handler); a part adds its endpoint file as a class
 * implementing Endpoints and lists its constructor in ENDPOINTS. Vendor APIs that do not use the
 * envelope can add raw contexts to httpServer().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ApiServer {

    /** One part's endpoints; register() calls route() for each of them. */
    public interface Endpoints {
        void register(ApiServer server);
    }

    /**
     * Answers one request. The returned object becomes the envelope's "result" (null leaves it
     * out); a Reply is sent as it is; an ApiError thrown becomes an envelope with its status.
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** The endpoint files every server gets; parts add theirs here. */
    static final List<Supplier<Endpoints>> ENDPOINTS = List.of(
            ShellEndpoints::new,
            LoginEndpoints::new,
            UserEndpoints::new,
            DocsEndpoints::new,
            DomainEndpoints::new,
            OrgEndpoints::new,
            SettingsEndpoints::new,
            WorkStatusEndpoints::new,
            WalletEndpoints::new,
            BotEndpoints::new,
            AppEndpoints::new,
            PinEndpoints::new,
            TaskEndpoints::new,
            EmblemEndpoints::new,
            WorkbenchEndpoints::new,
            WorkCardEndpoints::new,
            FavoriteEndpoints::new,
            ServiceEndpoints::new,
            StickerEndpoints::new,
            FederationEndpoints::new,
            DiscussionEndpoints::new,
            BingEndpoints::new,
            IcsEndpoints::new,
            DropboxEndpoints::new,
            MemberPointsEndpoints::new,
            RobotEndpoints::new,
            MediaEndpoints::new,
            WidgetEndpoints::new,
            AdvertisementEndpoints::new,
            FaceBioEndpoints::new,
            OcrEndpoints::new,
            RedEnvelopeEndpoints::new,
            MessageEndpoints::new,
            BotAssistantEndpoints::new,
            QrLoginEndpoints::new,
            MeetingEndpoints::new,
            VoteEndpoints::new
    );

    public static final String BEEWORKS_JSON = "src/main/assets/BeeWorks.json";

    static final Gson GSON = new Gson();

    /** accounts, users and tokens, shared by every endpoint file */
    public final Store store = new Store();

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final String rootPath;
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(int port, String rootPath) throws IOException {
        this.rootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.createContext(this.rootPath, this::dispatch);
        for (Supplier<Endpoints> endpoints : ENDPOINTS) {
            endpoints.get().register(this);
        }
    }

    /** Starts on the port and path of BeeWorks.json's config.apiUrl. */
    public static ApiServer start() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(BEEWORKS_JSON)), StandardCharsets.UTF_8);
        URI apiUrl = URI.create(JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("config").get("apiUrl").getAsString());
        return start(apiUrl.getPort(), apiUrl.getPath().isEmpty() ? "/" : apiUrl.getPath());
    }

    /** Starts on a loopback port (0 picks a free one) with the API at the root path. */
    public static ApiServer start(int port) throws IOException {
        return start(port, "/");
    }

    public static ApiServer start(int port, String rootPath) throws IOException {
        ApiServer server = new ApiServer(port, rootPath);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** the API root this server answers, ending in "/", for BeeWorks' config.apiUrl */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + rootPath;
    }

    public HttpServer httpServer() {
        return httpServer;
    }

    /**
     * Adds an endpoint. path is relative to the API root, with {name} for a path segment the
     * handler reads through Request.path(name), e.g. "users/{user}/customizations".
     */
    public synchronized void route(String method, String path, Handler handler) {
        routes.add(new Route(method.toUpperCase(), split(path), handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String relative = exchange.getRequestURI().getRawPath().substring(rootPath.length());
            String[] segments = split(relative);
            Map<String, String> pathParams = new HashMap<>();
            Route route = find(exchange.getRequestMethod().toUpperCase(), segments, pathParams);
            if (null == route) {
                send(exchange, 404, "application/json; charset=utf-8",
                        envelope(Status.NOT_FOUND, "no such endpoint: " + exchange.getRequestMethod() + " " + relative, null));
                return;
            }
            Request request = new Request(this, exchange, pathParams);
            Object result;
            try {
                result = route.handler.handle(request);
            } catch (ApiError error) {
                send(exchange, 200, "application/json; charset=utf-8", envelope(error.status, error.getMessage(), null));
                return;
            }
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                send(exchange, reply.code, reply.contentType, reply.body);
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope(Status.OK, "ok", result));
        } catch (Exception e) {
            send(exchange, 500, "application/json; charset=utf-8", envelope(Status.SERVER_ERROR, String.valueOf(e), null));
        }
    }

    private synchronized Route find(String method, String[] segments, Map<String, String> pathParams) {
        for (Route route : routes) {
            if (route.method.equals(method) && route.matches(segments, pathParams)) {
                return route;
            }
        }
        return null;
    }

    static byte[] envelope(int status, String message, Object result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        if (null != result) {
            body.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }

        boolean matches(String[] actual, Map<String, String> pathParams) {
            if (actual.length != segments.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String value = java.net.URLDecoder.decode(actual[i], StandardCharsets.UTF_8);
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    found.put(segments[i].substring(1, segments[i].length() - 1), value);
                } else if (!segments[i].equals(value)) {
                    return false;
                }
            }
            pathParams.putAll(found);
            return true;
        }
    }

    /** A reply sent without the envelope (media bytes, vendor formats). */
    public static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
