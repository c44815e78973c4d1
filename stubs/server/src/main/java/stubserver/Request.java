/*
 * One request as the server stand-in's handlers see it: path segments named in the route, the
 * decoded query, the body as text or JSON, and the user its access_token belongs to.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    public final ApiServer server;
    public final String method;
    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new LinkedHashMap<>();
    private byte[] body;

    Request(ApiServer server, HttpExchange exchange, Map<String, String> pathParams) {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.pathParams = pathParams;
        String raw = exchange.getRequestURI().getRawQuery();
        if (null != raw) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** a {name} segment of the route */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** a query parameter, or null */
    public String query(String name) {
        return query.get(name);
    }

    public String query(String name, String fallback) {
        String value = query.get(name);
        return null == value || value.isEmpty() ? fallback : value;
    }

    public int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bodyBytes() throws IOException {
        if (null == body) {
            body = exchange.getRequestBody().readAllBytes();
        }
        return body;
    }

    public String body() throws IOException {
        return new String(bodyBytes(), StandardCharsets.UTF_8);
    }

    /** the body as a JSON object; an empty or malformed body is a BAD_REQUEST */
    public JsonObject json() throws IOException {
        try {
            JsonElement element = JsonParser.parseString(body());
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        throw new ApiError(Status.BAD_REQUEST, "body is not a JSON object");
    }

    /** the id of the user the access_token belongs to; a missing, unknown or expired token fails */
    public String userId() {
        return server.store.userOfToken(query("access_token"));
    }

    /** userId(), which must also be the {name} segment: a user acts only on their own data */
    public String sameUser(String name) {
        String userId = userId();
        if (!userId.equals(path(name))) {
            throw new ApiError(Status.FORBIDDEN, "token does not belong to user " + path(name));
        }
        return userId;
    }
}
