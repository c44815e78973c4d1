/*
 * The server stand-in's widgets (entry modules: H5 packages the app downloads and opens locally),
 * kept in memory per server. "GET users/{user}/widgets" gives the login user's widgets as
 * {records: [...]}, each with one Android release whose package is a media of MediaEndpoints.
 * Tests seed widgets through WidgetEndpoints.of(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

public final class WidgetEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, WidgetEndpoints> BY_SERVER = new WeakHashMap<>();

    private final JsonArray widgets = new JsonArray();
    private ApiServer server;

    /** the widgets of a running server, for tests to seed */
    public static synchronized WidgetEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (WidgetEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        this.server = server;
        server.route("GET", "users/{user}/widgets", this::widgets);
    }

    /**
     * Adds a widget named and keyed by property whose release opens entry (e.g. "local://index.html")
     * from the zip package given; gives the release id.
     */
    public synchronized String addWidget(String property, String entry, byte[] zipPackage) {
        String widgetId = Store.newId();
        String releaseId = Store.newId();
        long now = System.currentTimeMillis();
        JsonObject release = new JsonObject();
        release.addProperty("release_id", releaseId);
        release.addProperty("widget_id", widgetId);
        release.addProperty("name", property);
        JsonArray platforms = new JsonArray();
        platforms.add("android");
        release.add("widget_platforms", platforms);
        release.addProperty("widget_entry", entry);
        release.addProperty("widget_pkg", MediaEndpoints.of(server).add(zipPackage));
        release.addProperty("modify_time", now);
        JsonObject widget = new JsonObject();
        widget.addProperty("widget_id", widgetId);
        widget.addProperty("name", property);
        widget.addProperty("property", property);
        widget.addProperty("disabled", false);
        widget.addProperty("modify_time", now);
        JsonArray releases = new JsonArray();
        releases.add(release);
        widget.add("releases", releases);
        widgets.add(widget);
        return releaseId;
    }

    private synchronized Object widgets(Request request) {
        request.sameUser("user");
        JsonObject result = new JsonObject();
        result.add("records", widgets.deepCopy());
        return result;
    }
}
