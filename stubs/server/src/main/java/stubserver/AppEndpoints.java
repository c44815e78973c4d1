/*
 * The server stand-in's app store endpoints: an organization's app categories, the app store list
 * (paged, with the ids the user may open and those waiting for access), the apps a user may open
 * (the App tab's list), one app, applications for
 * access to an app that the user may not open yet, and the admin side of those applications
 * (statistics per app, the list, approving or rejecting one or all). An approved application gives
 * the applicant access. A user installs an app's entries and removes the app (users/{user}/apps);
 * the store list marks the installed ones; the user's recently used apps per organization are kept
 * (users/{user}/my-apps, ops_type "recently"). A new version of an app's entry is its offline package,
 * served as a media (publishPackage). Tests seed apps and categories through appsOf(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AppEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, AppEndpoints> BY_SERVER = new WeakHashMap<>();

    /** app id to the app (App's JSON: app_id, org_id, name, category_id, access_type...) */
    public final Map<String, JsonObject> apps = new LinkedHashMap<>();

    /** organization id to its categories (AppCategoryRecord's JSON) */
    public final Map<String, List<JsonObject>> categories = new ConcurrentHashMap<>();

    /** app id to the ids of the users who may open it, for apps not open to everyone */
    public final Map<String, Set<String>> access = new ConcurrentHashMap<>();

    /** the users who review applications, per organization */
    public final Map<String, Set<String>> admins = new ConcurrentHashMap<>();

    /** application id to the application (AppApplyItem's JSON), in applying order */
    public final Map<String, JsonObject> applications = new LinkedHashMap<>();

    /** user id to (app id to the entries the user installed) */
    public final Map<String, Map<String, Set<String>>> installed = new ConcurrentHashMap<>();

    /** user id to (organization id to the apps the user used lately: app_id, entry_id, org_id, recently_time) */
    public final Map<String, Map<String, JsonArray>> recentlyUsed = new ConcurrentHashMap<>();

    private ApiServer server;

    public static synchronized AppEndpoints appsOf(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        this.server = server;
        synchronized (AppEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "categories", this::categories);
        server.route("GET", "users/{user}/all-apps", this::allApps);
        server.route("GET", "users/{user}/access-apps", this::accessApps);
        server.route("GET", "apps/{app}", this::app);
        server.route("POST", "users/{user}/apps/{app}/apply", this::apply);
        server.route("POST", "users/{user}/apps", this::installOrRemove);
        server.route("GET", "users/{user}/my-apps", this::recentlyUsedApps);
        server.route("POST", "users/{user}/my-apps", this::saveRecentlyUsedApps);
        server.route("GET", "users/{user}/apps/applications/statistics", this::statistics);
        server.route("GET", "users/{user}/apps/applications", this::applicationList);
        server.route("POST", "users/{user}/apps/applications/multi-process", this::processAll);
        server.route("POST", "users/{user}/apps/applications/{application}/process", this::process);
    }

    /** Adds an app of the organization; restricted apps open only to users given access. */
    public synchronized JsonObject addApp(String orgId, String appId, String name, String categoryId, boolean restricted) {
        JsonObject app = new JsonObject();
        app.addProperty("app_id", appId);
        app.addProperty("org_id", orgId);
        app.addProperty("name", name);
        app.addProperty("category_id", categoryId);
        apps.put(appId, app);
        if (restricted) {
            access.put(appId, ConcurrentHashMap.newKeySet());
        }
        return app;
    }

    /**
     * Publishes a new offline package (the zipped pages) of an app's entry: the zip is kept as a
     * media and the entry's package_id names it, so the app lists serve the new version.
     */
    public synchronized String publishPackage(String appId, String bundleId, byte[] zip) {
        String mediaId = MediaEndpoints.of(server).add(zip);
        for (com.google.gson.JsonElement bundle : apps.get(appId).getAsJsonArray("bundles")) {
            if (bundleId.equals(BotEndpoints.string(bundle.getAsJsonObject(), "bundle_id"))) {
                bundle.getAsJsonObject().addProperty("package_id", mediaId);
            }
        }
        return mediaId;
    }

    public JsonObject addCategory(String orgId, String id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("org_id", orgId);
        category.addProperty("name", name);
        categories.computeIfAbsent(orgId, k -> new ArrayList<>()).add(category);
        return category;
    }

    private boolean canOpen(String userId, String appId) {
        Set<String> users = access.get(appId);
        return null == users || users.contains(userId);
    }

    private Object categories(Request request) {
        request.userId();
        JsonArray records = new JsonArray();
        categories.getOrDefault(request.query("org_id", ""), List.of()).forEach(records::add);
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total_count", records.size());
        return result;
    }

    /** The organization's apps whose name contains kw, in a category when one is asked for. */
    private synchronized Object allApps(Request request) {
        String userId = request.sameUser("user");
        String orgId = request.query("org_id", "");
        String category = request.query("category_id", "");
        String kw = request.query("kw", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : apps.values()) {
            if (orgId.equals(BotEndpoints.string(app, "org_id"))
                    && (category.isEmpty() || category.equals(BotEndpoints.string(app, "category_id")))
                    && BotEndpoints.string(app, "name").toLowerCase(Locale.ROOT).contains(kw)) {
                found.add(app);
            }
        }
        int skip = Math.max(0, request.queryInt("skip", 0));
        int limit = Math.max(0, request.queryInt("limit", found.size()));
        JsonArray records = new JsonArray();
        JsonArray accessList = new JsonArray();
        JsonArray applyingList = new JsonArray();
        JsonArray subscribed = new JsonArray();
        Map<String, Set<String>> mine = installed.getOrDefault(userId, Map.of());
        for (JsonObject app : found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size()))) {
            String appId = BotEndpoints.string(app, "app_id");
            JsonObject record = app.deepCopy();
            record.addProperty("linked", mine.containsKey(appId));
            records.add(record);
            if (mine.containsKey(appId)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("app_id", appId);
                JsonArray entries = new JsonArray();
                mine.get(appId).forEach(entries::add);
                entry.add("entry_list", entries);
                subscribed.add(entry);
            }
            if (canOpen(userId, appId)) {
                accessList.add(appId);
            } else if (null != pending(userId, appId)) {
                applyingList.add(appId);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", found.size());
        result.add("records", records);
        result.add("access_list", accessList);
        result.add("applying_list", applyingList);
        result.add("subscribed_entry", subscribed);
        return result;
    }

    /** ops "install" adds the listed entries of apps the user may open; "remove" takes the apps off. */
    private synchronized Object installOrRemove(Request request) throws IOException {
        String userId = request.sameUser("user");
        JsonObject body = request.json();
        String ops = BotEndpoints.string(body, "ops");
        if (!"install".equals(ops) && !"remove".equals(ops)) {
            throw new ApiError(Status.BAD_REQUEST, "ops is install or remove");
        }
        Map<String, Set<String>> mine = installed.computeIfAbsent(userId, k -> new ConcurrentHashMap<>());
        for (com.google.gson.JsonElement element : body.getAsJsonArray("apps")) {
            JsonObject entrances = element.getAsJsonObject();
            String appId = BotEndpoints.string(entrances, "app_id");
            if (!apps.containsKey(appId)) {
                throw new ApiError(Status.NOT_FOUND, "no app " + appId);
            }
            if ("remove".equals(ops)) {
                mine.remove(appId);
                continue;
            }
            if (!canOpen(userId, appId)) {
                throw new ApiError(Status.FORBIDDEN, "no access to app " + appId);
            }
            Set<String> entries = mine.computeIfAbsent(appId, k -> ConcurrentHashMap.newKeySet());
            entrances.getAsJsonArray("entries").forEach(entry -> entries.add(entry.getAsString()));
        }
        return null;
    }

    /** ops_type "recently": the apps the user used lately in the organization (org_id). */
    private Object recentlyUsedApps(Request request) {
        String userId = request.sameUser("user");
        recentlyOnly(request.query("ops_type", ""));
        JsonObject result = new JsonObject();
        result.add("recently_apps", recentlyUsed.getOrDefault(userId, Map.of()).getOrDefault(request.query("org_id", ""), new JsonArray()));
        return result;
    }

    /** ops_type "recently": the apps the user used lately in the organization (org_id) become recently_apps. */
    private Object saveRecentlyUsedApps(Request request) throws IOException {
        String userId = request.sameUser("user");
        JsonObject body = request.json();
        recentlyOnly(BotEndpoints.string(body, "ops_type"));
        recentlyUsed.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(BotEndpoints.string(body, "org_id"), body.getAsJsonArray("recently_apps"));
        return null;
    }

    /** The user's own app order ("customize") is not kept here. */
    private static void recentlyOnly(String opsType) {
        if (!"recently".equals(opsType)) {
            throw new ApiError(Status.NOT_FOUND, "no " + opsType + " apps");
        }
    }

    /** The organization's apps that the user may open, as the App tab lists them. */
    private synchronized Object accessApps(Request request) {
        String userId = request.sameUser("user");
        String orgId = request.query("org_id", "");
        JsonArray accessList = new JsonArray();
        for (JsonObject app : apps.values()) {
            if (orgId.equals(BotEndpoints.string(app, "org_id")) && canOpen(userId, BotEndpoints.string(app, "app_id"))) {
                accessList.add(app);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", accessList.size());
        result.add("access_list", accessList);
        result.add("hidden_list", new JsonArray());
        return result;
    }

    private synchronized Object app(Request request) {
        request.userId();
        JsonObject app = apps.get(request.path("app"));
        if (null == app) {
            throw new ApiError(Status.NOT_FOUND, "no app " + request.path("app"));
        }
        return app;
    }

    private JsonObject pending(String userId, String appId) {
        for (JsonObject application : applications.values()) {
            if (userId.equals(BotEndpoints.string(application, "applicant_user_id"))
                    && appId.equals(BotEndpoints.string(application, "app_id"))
                    && "applying".equals(BotEndpoints.string(application, "status"))) {
                return application;
            }
        }
        return null;
    }

    private synchronized Object apply(Request request) throws IOException {
        String userId = request.sameUser("user");
        String appId = request.path("app");
        JsonObject app = apps.get(appId);
        if (null == app) {
            throw new ApiError(Status.NOT_FOUND, "no app " + appId);
        }
        if (canOpen(userId, appId) || null != pending(userId, appId)) {
            throw new ApiError(Status.BAD_REQUEST, "no application is needed");
        }
        JsonObject body = request.json();
        JsonObject user = request.server.store.user(userId);
        JsonObject application = new JsonObject();
        application.addProperty("id", Store.newId());
        application.addProperty("app_id", appId);
        application.addProperty("app_name", BotEndpoints.string(app, "name"));
        application.addProperty("owner_id", BotEndpoints.string(app, "org_id"));
        application.addProperty("domain_id", BotEndpoints.string(user, "domain_id"));
        application.addProperty("applicant_user_id", userId);
        application.addProperty("applicant_name", BotEndpoints.string(user, "name"));
        application.addProperty("applicant_path", BotEndpoints.string(body, "path"));
        application.addProperty("applicant_path_name", BotEndpoints.string(body, "path_name"));
        application.addProperty("reason", BotEndpoints.string(body, "reason"));
        application.addProperty("status", "applying");
        application.addProperty("create_time", System.currentTimeMillis());
        application.addProperty("modify_time", System.currentTimeMillis());
        applications.put(BotEndpoints.string(application, "id"), application);
        return null;
    }

    private void checkAdmin(String userId, String orgId) {
        if (!admins.getOrDefault(orgId, Set.of()).contains(userId)) {
            throw new ApiError(Status.FORBIDDEN, "only an admin reviews applications");
        }
    }

    private boolean reviewable(String userId, JsonObject application) {
        return admins.getOrDefault(BotEndpoints.string(application, "owner_id"), Set.of()).contains(userId);
    }

    private boolean matches(JsonObject application, String kw) {
        return kw.isEmpty() || BotEndpoints.string(application, "app_name").toLowerCase(Locale.ROOT).contains(kw)
                || BotEndpoints.string(application, "applicant_name").toLowerCase(Locale.ROOT).contains(kw);
    }

    /** Per app: how many applications wait, were approved and were rejected. */
    private synchronized Object statistics(Request request) {
        String userId = request.sameUser("user");
        String kw = request.query("kw", "").toLowerCase(Locale.ROOT);
        Map<String, JsonObject> perApp = new LinkedHashMap<>();
        for (JsonObject application : applications.values()) {
            if (!reviewable(userId, application) || !matches(application, kw)) {
                continue;
            }
            String appId = BotEndpoints.string(application, "app_id");
            JsonObject stats = perApp.computeIfAbsent(appId, id -> {
                JsonObject s = new JsonObject();
                s.addProperty("app_id", id);
                s.addProperty("name", BotEndpoints.string(application, "app_name"));
                s.addProperty("owner_id", BotEndpoints.string(application, "owner_id"));
                s.addProperty("domain_id", BotEndpoints.string(application, "domain_id"));
                s.addProperty("applying_count", 0);
                s.addProperty("approved_count", 0);
                s.addProperty("rejected_count", 0);
                return s;
            });
            String key = BotEndpoints.string(application, "status") + "_count";
            stats.addProperty(key, stats.get(key).getAsInt() + 1);
        }
        String status = request.query("status", "");
        JsonArray result = new JsonArray();
        for (JsonObject stats : perApp.values()) {
            boolean any = "applying".equals(status) ? stats.get("applying_count").getAsInt() > 0
                    : status.isEmpty() || stats.get("approved_count").getAsInt() + stats.get("rejected_count").getAsInt() > 0;
            if (any) {
                result.add(stats);
            }
        }
        return result;
    }

    /** status "applying" lists the waiting ones, any other status the reviewed ones. */
    private synchronized Object applicationList(Request request) {
        String userId = request.sameUser("user");
        String status = request.query("status", "");
        String appId = request.query("app_id", "");
        String kw = request.query("kw", "").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject application : applications.values()) {
            boolean waiting = "applying".equals(BotEndpoints.string(application, "status"));
            if (reviewable(userId, application) && waiting == "applying".equals(status)
                    && (appId.isEmpty() || appId.equals(BotEndpoints.string(application, "app_id")))
                    && matches(application, kw)) {
                found.add(application);
            }
        }
        int skip = Math.max(0, request.queryInt("skip", 0));
        int limit = Math.max(0, request.queryInt("limit", found.size()));
        JsonArray records = new JsonArray();
        found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size())).forEach(records::add);
        JsonObject result = new JsonObject();
        result.addProperty("total_count", found.size());
        result.add("records", records);
        return result;
    }

    private void decide(String userId, JsonObject application, JsonObject ops) {
        String decision = BotEndpoints.string(ops, "ops");
        if (!"approved".equals(decision) && !"rejected".equals(decision)) {
            throw new ApiError(Status.BAD_REQUEST, "ops is approved or rejected");
        }
        if ("rejected".equals(decision) && BotEndpoints.string(ops, "reason").trim().isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a rejection needs a reason");
        }
        application.addProperty("status", decision);
        application.addProperty("approval_user_id", userId);
        application.addProperty("approval_remark", BotEndpoints.string(ops, "reason"));
        application.addProperty("approval_time", System.currentTimeMillis());
        application.addProperty("modify_time", System.currentTimeMillis());
        if ("approved".equals(decision)) {
            access.computeIfAbsent(BotEndpoints.string(application, "app_id"), k -> ConcurrentHashMap.newKeySet())
                    .add(BotEndpoints.string(application, "applicant_user_id"));
        }
    }

    private synchronized Object process(Request request) throws IOException {
        String userId = request.sameUser("user");
        JsonObject application = applications.get(request.path("application"));
        if (null == application || !"applying".equals(BotEndpoints.string(application, "status"))) {
            throw new ApiError(Status.NOT_FOUND, "no waiting application " + request.path("application"));
        }
        checkAdmin(userId, BotEndpoints.string(application, "owner_id"));
        decide(userId, application, request.json());
        return null;
    }

    /** Decides every waiting application the admin may review. */
    private synchronized Object processAll(Request request) throws IOException {
        String userId = request.sameUser("user");
        JsonObject ops = request.json();
        for (JsonObject application : applications.values()) {
            if ("applying".equals(BotEndpoints.string(application, "status")) && reviewable(userId, application)) {
                decide(userId, application, ops);
            }
        }
        return null;
    }
}
