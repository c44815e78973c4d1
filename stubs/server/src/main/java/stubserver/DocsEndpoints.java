/*
 * The docs center's endpoints of the server stand-in: the volumes/... URLs that the app's
 * DocsCenterUrlConstantManager builds, answered from DocsStore with the JSON its models read.
 * Listing, search, create, rename, move, copy, trash and restore, favorites and recently used,
 * roles and members, share links, preview, online-edit ids, chunked upload and download, edit
 * history, expiring items, volume settings, space usage and migration, and a user's notes (files
 * of type "note": list, favorites, trash, versions and rollback). A 403 answers a caller
 * that lacks the permission, which the app shows as "no permission".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class DocsEndpoints implements ApiServer.Endpoints {

    /** default lifetime of a share link, a week */
    static final long SHARE_DEFAULT_MILLS = 7L * 24 * 3600 * 1000;

    /** how far a renewal pushes an expiry when the volume sets none, thirty days */
    static final long RENEW_MILLS = 30L * 24 * 3600 * 1000;
    /** the body status of a listing whose volume must first be migrated to an organization */
    static final int NEEDS_MIGRATION = 209213;

    public final DocsStore docs = new DocsStore();

    private static final Map<ApiServer, DocsStore> STORES = new WeakHashMap<>();

    private ApiServer server;

    /** the docs memory of a running server, for tests to seed and read */
    public static synchronized DocsStore docsOf(ApiServer server) {
        return STORES.get(server);
    }

    @Override
    public void register(ApiServer server) {
        this.server = server;
        synchronized (DocsEndpoints.class) {
            STORES.put(server, docs);
        }
        server.route("GET", "volumes", this::listVolumes);
        server.route("POST", "volumes", this::createVolume);
        server.route("GET", "volumes/associates", this::associates);
        server.route("GET", "volumes/settings", this::settings);
        server.route("GET", "volumes/roles", req -> docs.rolesJsonAsResults(null));
        server.route("GET", "volumes/favorites", req -> collections(req, "favorite"));
        server.route("POST", "volumes/favorites", this::removeFavorites);
        server.route("GET", "volumes/recently-items", req -> collections(req, "recently_usage"));
        server.route("GET", "volumes/trashes", this::trashes);
        server.route("POST", "volumes/trashes/{trash}", this::restore);
        server.route("DELETE", "volumes/trashes/{trash}", this::deleteForever);
        server.route("GET", "volumes/expiring-items", this::expiring);
        server.route("GET", "volumes/share-items", this::shareItems);
        server.route("GET", "volumes/shares/{share}", this::openShare);
        server.route("GET", "volumes/favorites/notes", req -> notes(collections(req, "favorite")));
        server.route("GET", "volumes/trashes/notes", req -> notes(trashes(req)));
        server.route("GET", "volumes/{volume}/notes", this::listNotes);
        server.route("POST", "volumes/{volume}/notes/detail", req -> docs.docJson(item(str(req.json(), "id")), user(req)));
        server.route("POST", "volumes/{volume}/{item}/histories", this::rollback);
        server.route("GET", "volumes/{volume}", this::listOrSearch);
        server.route("POST", "volumes/{volume}", this::ops);
        server.route("GET", "volumes/{volume}/info", this::volumeInfo);
        server.route("GET", "volumes/{volume}/role", req -> aclResult(docs.volumeAcl(volume(req), user(req))));
        server.route("GET", "volumes/{volume}/roles", req -> docs.rolesJsonAsResults(volume(req)));
        server.route("GET", "volumes/{volume}/role-view", req -> roleView(volume(req), null));
        server.route("POST", "volumes/{volume}/authorization", this::authorization);
        server.route("POST", "volumes/{volume}/delete", this::deleteVolume);
        server.route("POST", "volumes/{volume}/transfer", this::migrate);
        server.route("GET", "volumes/{volume}/{item}", this::itemGet);
        server.route("POST", "volumes/{volume}/{item}", this::itemPost);
        server.route("GET", "volumes/{volume}/{item}/role", req -> aclResult(docs.itemAcl(item(req), user(req))));
        server.route("GET", "volumes/{volume}/{item}/roles", req -> docs.rolesJsonAsResults(volume(req)));
        server.route("GET", "volumes/{volume}/{item}/role-view", req -> roleView(volume(req), item(req)));
        server.route("GET", "volumes/{volume}/{item}/histories", this::histories);
        server.route("GET", "volumes/{volume}/{item}/histories/{history}", this::historyPreview);
        server.route("POST", "volumes/{volume}/{item}/rollback", this::rollback);
        server.route("GET", "only-office-callback/{domain}/{download}", this::editorDownload);
    }

    // ---- who and where

    private String user(Request req) {
        return req.userId();
    }

    private String userName(String userId) {
        JsonObject user = server.store.user(userId);
        return null == user || !user.has("name") ? "" : user.get("name").getAsString();
    }

    private DocsStore.Volume volume(Request req) {
        String userId = user(req);
        DocsStore.Volume volume = docs.volumeFor(req.path("volume"), req.query("volume_type"),
                req.query("owner_code", ""), userId, userName(userId));
        if (null == volume) {
            throw new ApiError(Status.NOT_FOUND, "no such volume " + req.path("volume"));
        }
        return volume;
    }

    private DocsStore.Item item(Request req) {
        return item(req.path("item"));
    }

    private DocsStore.Item item(String itemId) {
        DocsStore.Item item = null == itemId ? null : docs.items.get(itemId);
        if (null == item || null != item.trashId) {
            throw new ApiError(Status.NOT_FOUND, "no such item " + itemId);
        }
        return item;
    }

    /** 403 with the envelope: the app reads any 4xx as "no permission" */
    static ApiServer.Reply forbidden() {
        return new ApiServer.Reply(403, "application/json; charset=utf-8",
                ApiServer.envelope(Status.FORBIDDEN, "no permission", null));
    }

    private static boolean lacks(int acl, int bit) {
        return (acl & bit) != bit;
    }

    private static JsonObject aclResult(int acl) {
        JsonObject json = new JsonObject();
        json.addProperty("acl", acl);
        return json;
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = null == json ? null : json.get(key);
        return null == value || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonObject json, String key) {
        List<String> list = new ArrayList<>();
        JsonElement value = null == json ? null : json.get(key);
        if (null != value && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    // ---- volumes

    private Object listVolumes(Request req) {
        String userId = user(req);
        String ownerCode = req.query("owner_code", "");
        docs.orgVolume(ownerCode);
        JsonArray records = new JsonArray();
        synchronized (docs) {
            for (DocsStore.Volume volume : docs.volumes.values()) {
                boolean own = ownerCode.equals(volume.ownerCode) && !volume.type.endsWith("discussion");
                boolean mine = !"employee".equals(volume.type) || userId.equals(volume.creatorId);
                if (own && mine && docs.volumeAcl(volume, userId) != 0) {
                    records.add(docs.volumeJson(volume));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("custom_volume_enable", true);
        return result;
    }

    private Object createVolume(Request req) throws IOException {
        String userId = user(req);
        String name = str(req.json(), "name");
        if (name.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a share space needs a name");
        }
        DocsStore.Volume volume = docs.addVolume("custom", req.query("owner_code", ""), userId, name);
        return docs.volumeJson(volume);
    }

    private Object associates(Request req) {
        String userId = user(req);
        String ownerCode = req.query("owner_code", "");
        JsonArray records = new JsonArray();
        synchronized (docs) {
            for (DocsStore.Volume volume : docs.volumes.values()) {
                if (!ownerCode.equals(volume.ownerCode) && !userId.equals(volume.creatorId)
                        && !"org".equals(volume.type) && docs.volumeAcl(volume, userId) != 0) {
                    records.add(docs.volumeJson(volume));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    private Object settings(Request req) {
        List<String> hidden = docs.hiddenTypes.getOrDefault(req.query("owner_code", ""), List.of());
        JsonArray result = new JsonArray();
        for (String type : Arrays.asList("org", "employee", "custom", "discussion", "org_discussion", "template_discussion")) {
            JsonObject setting = new JsonObject();
            setting.addProperty("type", type);
            setting.addProperty("hidden", hidden.contains(type));
            result.add(setting);
        }
        return result;
    }

    private Object volumeInfo(Request req) {
        DocsStore.Volume volume = volume(req);
        if (docs.volumeAcl(volume, user(req)) == 0) {
            return forbidden();
        }
        JsonObject json = new JsonObject();
        json.addProperty("volume_id", volume.id);
        json.addProperty("volume_type", volume.type);
        json.addProperty("owner_code", volume.ownerCode);
        json.addProperty("name", volume.name);
        json.addProperty("total_size", docs.usedSize(volume.id));
        json.addProperty("max_size", volume.maxSize);
        json.addProperty("watermark", volume.watermark);
        json.addProperty("readonly", volume.readonly);
        json.addProperty("shareable", volume.shareable);
        json.addProperty("share_item_default_mills", SHARE_DEFAULT_MILLS);
        json.addProperty("expire_after_mills", volume.expireAfterMills);
        return json;
    }

    private Object deleteVolume(Request req) throws IOException {
        String userId = user(req);
        DocsStore.Volume volume = volume(req);
        if (lacks(docs.volumeAcl(volume, userId), DocsStore.DELETE_VOLUME)) {
            return forbidden();
        }
        JsonObject user = server.store.user(userId);
        String login = null == user ? "" : user.get("username").getAsString();
        if (null == server.store.checkPassword(login, str(req.json(), "password"))) {
            throw new ApiError(Status.FORBIDDEN, "wrong password");
        }
        docs.deleteVolume(volume.id);
        return null;
    }

    /** Moves a member's own docs to another organization. */
    private Object migrate(Request req) throws IOException {
        DocsStore.Volume volume = docs.volumes.get(req.path("volume"));
        String ownerCode = str(req.json(), "owner_code");
        if (null == volume || ownerCode.isEmpty()) {
            throw new ApiError(Status.NOT_FOUND, "nothing to migrate");
        }
        if (!user(req).equals(volume.creatorId)) {
            return forbidden();
        }
        volume.ownerCode = ownerCode;
        volume.needsMigration = false;
        return null;
    }

    // ---- folders and search

    private Object listOrSearch(Request req) {
        if (null != req.query("kw") || null != req.query("global")) {
            return search(req);
        }
        String userId = user(req);
        DocsStore.Volume volume = volume(req);
        if (volume.needsMigration) {
            throw new ApiError(NEEDS_MIGRATION, "the docs must be migrated first");
        }
        String parentId = req.query("parent_id", "");
        int acl = docs.folderAcl(volume, parentId, userId);
        if (lacks(acl, DocsStore.VIEW)) {
            return forbidden();
        }
        List<DocsStore.Item> children = docs.children(volume.id, parentId);
        int skip = Math.max(0, req.queryInt("skip", 0));
        int limit = Math.max(0, req.queryInt("limit", 300));
        List<DocsStore.Item> page = children.subList(Math.min(skip, children.size()), Math.min(skip + limit, children.size()));
        JsonObject result = folderResult(volume, parentId, userId, page);
        result.addProperty("total_count", children.size());
        return result;
    }

    /** the page of records with the caller's role, acl and the volume's settings there */
    private JsonObject folderResult(DocsStore.Volume volume, String parentId, String userId, List<DocsStore.Item> page) {
        JsonArray records = new JsonArray();
        for (DocsStore.Item item : page) {
            records.add(docs.docJson(item, userId));
        }
        DocsStore.Item parent = parentId.isEmpty() ? null : docs.items.get(parentId);
        DocsStore.Role role = null == parent ? docs.volumeRole(volume, userId) : docs.itemRole(parent, userId);
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("parent_id", parentId);
        result.addProperty("volume_id", volume.id);
        result.addProperty("volume_type", volume.type);
        if (null != role) {
            result.add("role", docs.roleJson(role, volume));
        }
        result.add("roles", docs.rolesJson(volume));
        result.addProperty("acl", docs.folderAcl(volume, parentId, userId));
        result.addProperty("readonly", volume.readonly);
        result.addProperty("shareable", volume.shareable);
        result.addProperty("watermark", volume.watermark);
        result.addProperty("max_size", volume.maxSize);
        result.addProperty("total_size", docs.usedSize(volume.id));
        result.addProperty("max_file_size", volume.maxSize);
        result.addProperty("share_item_default_mills", SHARE_DEFAULT_MILLS);
        result.addProperty("expire_after_mills", volume.expireAfterMills);
        return result;
    }

    /**
     * Names holding the keyword, any case: in every volume the caller may view when global, else
     * in the volume, under parent_id when it is given.
     */
    private Object search(Request req) {
        String userId = user(req);
        String keyword = req.query("kw", "").toLowerCase(Locale.ROOT);
        boolean global = "true".equals(req.query("global"));
        String parentId = req.query("parent_id", "");
        List<DocsStore.Item> found = new ArrayList<>();
        synchronized (docs) {
            DocsStore.Item under = parentId.isEmpty() ? null : docs.items.get(parentId);
            List<DocsStore.Item> scope = null != under && !global ? docs.subtree(under) : new ArrayList<>(docs.items.values());
            for (DocsStore.Item item : scope) {
                boolean inVolume = global || item.volumeId.equals(req.path("volume"));
                if (item != under && null == item.trashId && inVolume && item.name.toLowerCase(Locale.ROOT).contains(keyword)
                        && !lacks(docs.itemAcl(item, userId), DocsStore.VIEW)) {
                    found.add(item);
                }
            }
        }
        JsonArray records = new JsonArray();
        for (DocsStore.Item item : found) {
            records.add(docs.docJson(item, userId));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        result.addProperty("total_count", found.size());
        return result;
    }

    // ---- operations on a volume: volumes/{volume}?ops=

    private Object ops(Request req) throws IOException {
        String ops = req.query("ops", "");
        switch (ops) {
            case "create":
                return create(req);
            case "move":
                return moveOrCopy(req, true);
            case "copy":
                return moveOrCopy(req, false);
            case "trash":
                return trash(req);
            case "favorite":
                return favorite(req);
            case "un_favorite":
                return unFavorite(req);
            case "forward":
                return forward(req);
            case "edit":
                return edit(req);
            case "share":
                return share(req);
            case "renew":
                return renew(req);
            case "chmod":
                return chmod(req);
            default:
                throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
        }
    }

    /** A folder (is_dir=1) or a file whose uploaded content is file_id. */
    private Object create(Request req) throws IOException {
        String userId = user(req);
        DocsStore.Volume volume = volume(req);
        JsonObject body = req.json();
        String parentId = str(body, "parent_id");
        boolean dir = "1".equals(req.query("is_dir"));
        int acl = docs.folderAcl(volume, parentId, userId);
        if (lacks(acl, dir ? DocsStore.CREATE_DIR : DocsStore.UPLOAD)) {
            return forbidden();
        }
        String name = str(body, "name");
        if (name.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a name is needed");
        }
        String blobId = "";
        if (!dir) {
            DocsStore.Blob blob = docs.blobs.get(str(body, "file_id"));
            if (null == blob || !blob.complete()) {
                throw new ApiError(Status.BAD_REQUEST, "the file's content is not uploaded");
            }
            blobId = blob.id;
        }
        DocsStore.Item item = docs.addItem(volume.id, parentId, name, dir, blobId, userId, userName(userId));
        return docs.docJson(item, userId);
    }

    private Object moveOrCopy(Request req, boolean move) throws IOException {
        String userId = user(req);
        DocsStore.Volume source = volume(req);
        JsonObject body = req.json();
        String targetParentId = str(body, "target_parent_id");
        DocsStore.Volume target = move ? source : docs.volumes.get(str(body, "target_volume_id"));
        if (null == target) {
            throw new ApiError(Status.NOT_FOUND, "no such target volume");
        }
        if (lacks(docs.folderAcl(target, targetParentId, userId), DocsStore.UPLOAD)) {
            return forbidden();
        }
        JsonArray result = new JsonArray();
        for (String id : strings(body, "ids")) {
            DocsStore.Item item = item(id);
            if (!item.volumeId.equals(source.id) || lacks(docs.itemAcl(item, userId), move ? DocsStore.MOVE : DocsStore.COPY)) {
                return forbidden();
            }
            for (DocsStore.Item at = docs.items.get(targetParentId); move && null != at; at = docs.items.get(at.parentId)) {
                if (at == item) {
                    throw new ApiError(Status.BAD_REQUEST, "a folder cannot go into itself");
                }
            }
            DocsStore.Item done = item;
            if (move) {
                docs.move(item, targetParentId);
            } else {
                done = docs.copy(item, target.id, targetParentId, userId, userName(userId));
            }
            result.add(docs.docJson(done, userId));
        }
        return result;
    }

    private Object trash(Request req) throws IOException {
        String userId = user(req);
        List<DocsStore.Item> doomed = new ArrayList<>();
        for (String id : strings(req.json(), "ids")) {
            DocsStore.Item item = item(id);
            if (lacks(docs.itemAcl(item, userId), DocsStore.TRASH)) {
                return forbidden();
            }
            doomed.add(item);
        }
        for (DocsStore.Item item : doomed) {
            docs.trash(item);
        }
        return null;
    }

    /** Adds the item to the caller's favorites or recently used ("type"). */
    private Object favorite(Request req) throws IOException {
        String userId = user(req);
        JsonObject body = req.json();
        String type = str(body, "type").isEmpty() ? "favorite" : str(body, "type");
        DocsStore.Item item = item(str(body, "item_id"));
        if (lacks(docs.itemAcl(item, userId), DocsStore.VIEW)) {
            return forbidden();
        }
        DocsStore.Collection collection = docs.collect(userId, item.id, type);
        return docs.collectionJson(item, collection.id, type, collection.time);
    }

    private Object unFavorite(Request req) throws IOException {
        String userId = user(req);
        JsonObject body = req.json();
        String type = str(body, "type").isEmpty() ? "favorite" : str(body, "type");
        String itemId = str(body, "item_id");
        synchronized (docs) {
            docs.collections.removeIf(c -> c.userId.equals(userId) && c.type.equals(type) && c.itemId.equals(itemId));
        }
        return null;
    }

    private Object removeFavorites(Request req) throws IOException {
        String userId = user(req);
        List<String> ids = strings(req.json(), "ids");
        synchronized (docs) {
            docs.collections.removeIf(c -> c.userId.equals(userId) && (ids.contains(c.id) || ids.contains(c.itemId)));
        }
        return null;
    }

    /** The content ids of the items, to send them to a chat. */
    private Object forward(Request req) throws IOException {
        String userId = user(req);
        JsonArray result = new JsonArray();
        for (String id : strings(req.json(), "ids")) {
            DocsStore.Item item = item(id);
            if (item.dir || lacks(docs.itemAcl(item, userId), DocsStore.FORWARD)) {
                return forbidden();
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", item.id);
            entry.addProperty("file_id", item.blobId);
            result.add(entry);
        }
        return result;
    }

    /** An online-edit session: its id and the content the editor opens. */
    private Object edit(Request req) throws IOException {
        DocsStore.Item item = item(str(req.json(), "id"));
        if (item.dir || lacks(docs.itemAcl(item, user(req)), DocsStore.EDIT)) {
            return forbidden();
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", Store.newId());
        result.addProperty("file_id", item.blobId);
        return result;
    }

    private Object share(Request req) throws IOException {
        String userId = user(req);
        JsonObject body = req.json();
        DocsStore.Item item = item(str(body, "id"));
        DocsStore.Volume volume = docs.volumes.get(item.volumeId);
        if (item.dir || !volume.shareable || lacks(docs.itemAcl(item, userId), DocsStore.SHARE)) {
            return forbidden();
        }
        DocsStore.Share share = new DocsStore.Share();
        share.id = Store.newId();
        share.itemId = item.id;
        share.userId = userId;
        share.password = str(body, "password");
        long now = docs.now();
        share.expireTime = body.has("expire_time") ? body.get("expire_time").getAsLong() : now + SHARE_DEFAULT_MILLS;
        share.viewLimit = body.has("view_limit") ? body.get("view_limit").getAsInt() : 0;
        share.downloadable = !body.has("downloadable") || body.get("downloadable").getAsBoolean();
        share.isPrivate = !share.password.isEmpty();
        share.createTime = now;
        synchronized (docs) {
            docs.shares.add(share);
        }
        return shareJson(share, item);
    }

    private JsonObject shareJson(DocsStore.Share share, DocsStore.Item item) {
        long left = Math.max(0, share.expireTime - docs.now());
        JsonObject json = new JsonObject();
        json.addProperty("private", share.isPrivate);
        json.addProperty("password", share.password);
        json.addProperty("expire_after_days", left / (24 * 3600 * 1000L));
        json.addProperty("expire_after_hours", left / (3600 * 1000L) % 24);
        json.addProperty("expire_after_minutes", left / (60 * 1000L) % 60);
        json.addProperty("expire_time", share.expireTime);
        json.addProperty("url", server.baseUrl() + "volumes/shares/" + share.id);
        json.addProperty("name", item.name);
        json.addProperty("limit", share.viewLimit);
        return json;
    }

    /** A share link opened: the file while the link is live, within its view limit and with its password. */
    private Object openShare(Request req) {
        DocsStore.Share share = null;
        synchronized (docs) {
            for (DocsStore.Share s : docs.shares) {
                if (s.id.equals(req.path("share"))) {
                    share = s;
                }
            }
            if (null == share || share.expireTime < docs.now() || (share.viewLimit > 0 && share.views >= share.viewLimit)) {
                throw new ApiError(Status.NOT_FOUND, "the link has expired");
            }
            if (!share.password.equals(req.query("password", ""))) {
                return forbidden();
            }
            share.views++;
            DocsStore.Item item = item(share.itemId);
            return new ApiServer.Reply(200, "application/octet-stream", docs.content(item));
        }
    }

    private Object shareItems(Request req) {
        String userId = user(req);
        JsonArray items = new JsonArray();
        synchronized (docs) {
            for (DocsStore.Share share : docs.shares) {
                DocsStore.Item item = docs.items.get(share.itemId);
                if (share.userId.equals(userId) && null != item && null == item.trashId) {
                    JsonObject json = docs.docJson(item, userId);
                    json.addProperty("password", share.password);
                    json.addProperty("item_id", item.id);
                    json.addProperty("views", share.views);
                    json.addProperty("view_limit", share.viewLimit);
                    json.addProperty("is_private", share.isPrivate);
                    json.addProperty("expire_time", share.expireTime);
                    items.add(json);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    /** Pushes an expiring file's expiry out by the volume's lifetime, or thirty days. */
    private Object renew(Request req) throws IOException {
        String userId = user(req);
        DocsStore.Item item = item(str(req.json(), "id"));
        DocsStore.Volume volume = docs.volumes.get(item.volumeId);
        if (lacks(docs.itemAcl(item, userId), DocsStore.EDIT)) {
            return forbidden();
        }
        long lifetime = volume.expireAfterMills > 0 ? volume.expireAfterMills : RENEW_MILLS;
        item.expireTime = docs.now() + lifetime;
        return docs.docJson(item, userId);
    }

    private Object chmod(Request req) throws IOException {
        DocsStore.Volume volume = volume(req);
        if (lacks(docs.volumeAcl(volume, user(req)), DocsStore.VOLUME_SETTINGS)) {
            return forbidden();
        }
        JsonObject body = req.json();
        if (body.has("show_watermark")) {
            volume.watermark = body.get("show_watermark").getAsBoolean() ? "show" : "";
        }
        if (body.has("readonly")) {
            volume.readonly = body.get("readonly").getAsBoolean();
        }
        if (body.has("shareable")) {
            volume.shareable = body.get("shareable").getAsBoolean();
        }
        return null;
    }

    // ---- roles and members

    /**
     * Every member of the volume with the role it holds: the creator as owner, then each grant.
     * The app rebuilds a reset from this whole list, so it is never narrowed to one role.
     */
    private Object roleView(DocsStore.Volume volume, DocsStore.Item item) {
        JsonArray roles = new JsonArray();
        for (DocsStore.Role role : DocsStore.ROLES) {
            roles.add(docs.roleIdJson(role, volume));
        }
        JsonArray nodes = new JsonArray();
        if (null != volume.creatorId) {
            nodes.add(node("owner-" + volume.creatorId, "employee", docs.role("owner"), volume.creatorId, "/", false));
        }
        synchronized (docs) {
            for (DocsStore.Grant grant : docs.grants) {
                boolean here = grant.targetId.equals(volume.id) || (null != item && grant.targetId.equals(item.id));
                DocsStore.Role role = docs.role(grant.roleId);
                if (here && null != role) {
                    boolean org = grant.scope.endsWith("/");
                    int slash = grant.scope.lastIndexOf('/', org ? grant.scope.length() - 2 : grant.scope.length() - 1);
                    String userId = org ? "" : grant.scope.substring(slash + 1);
                    String path = org ? grant.scope : grant.scope.substring(0, slash + 1);
                    nodes.add(node(grant.id, org ? "org" : "employee", role, userId, path, null != item && grant.targetId.equals(volume.id)));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("roles", roles);
        result.add("nodes", nodes);
        return result;
    }

    private JsonObject node(String id, String type, DocsStore.Role role, String userId, String path, boolean extended) {
        String names = OrgEndpoints.of(server).namePath(path);
        String name = !"org".equals(type) ? userName(userId) : names.equals(path) ? path : names.substring(names.lastIndexOf('/') + 1);
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("type", type);
        node.addProperty("role_id", role.id);
        node.addProperty("role_name", role.name);
        node.addProperty("user_id", userId);
        node.addProperty("path", path);
        node.addProperty("full_name_path", names);
        JsonArray positions = new JsonArray();
        if ("employee".equals(type)) {
            JsonObject position = new JsonObject();
            position.addProperty("path", path);
            position.addProperty("full_name_path", names);
            position.addProperty("job_title", "");
            positions.add(position);
        }
        node.add("positions", positions);
        node.addProperty("name", name.isEmpty() ? userId : name);
        node.addProperty("avatar", "");
        node.addProperty("logo", "");
        node.addProperty("extended", extended);
        node.addProperty("system", "owner".equals(role.id));
        return node;
    }

    /** ops=add gives a role to more scopes; ops=reset replaces every grant but the owner's. */
    private Object authorization(Request req) throws IOException {
        String userId = user(req);
        DocsStore.Volume volume = volume(req);
        int acl = docs.volumeAcl(volume, userId);
        JsonObject body = req.json();
        String ops = req.query("ops", "");
        if ("add".equals(ops)) {
            DocsStore.Role role = docs.role(str(body, "role_id"));
            if (lacks(acl, DocsStore.INVITE) || null == role || "owner".equals(role.id)) {
                return forbidden();
            }
            synchronized (docs) {
                for (String scope : strings(body, "scopes")) {
                    docs.grants.removeIf(g -> g.targetId.equals(volume.id) && g.scope.equals(scope));
                    docs.grants.add(grant(volume.id, role.id, scope));
                }
            }
            return null;
        }
        if ("reset".equals(ops)) {
            if (lacks(acl, DocsStore.MANAGE)) {
                return forbidden();
            }
            List<DocsStore.Grant> grants = new ArrayList<>();
            JsonElement authorizations = body.get("authorizations");
            if (null != authorizations && authorizations.isJsonArray()) {
                for (JsonElement element : authorizations.getAsJsonArray()) {
                    JsonObject authorization = element.getAsJsonObject();
                    DocsStore.Role role = docs.role(str(authorization, "role_id"));
                    if (null == role || "owner".equals(role.id)) {
                        continue;
                    }
                    for (String scope : strings(authorization, "scopes")) {
                        grants.add(grant(volume.id, role.id, scope));
                    }
                }
            }
            synchronized (docs) {
                docs.grants.removeIf(g -> g.targetId.equals(volume.id));
                docs.grants.addAll(grants);
            }
            return null;
        }
        throw new ApiError(Status.BAD_REQUEST, "unknown ops " + ops);
    }

    private static DocsStore.Grant grant(String targetId, String roleId, String scope) {
        DocsStore.Grant grant = new DocsStore.Grant();
        grant.id = Store.newId();
        grant.targetId = targetId;
        grant.roleId = roleId;
        grant.scope = scope;
        return grant;
    }

    // ---- collections, trash and expiring items

    private Object collections(Request req, String type) {
        String userId = user(req);
        List<DocsStore.Collection> list = docs.collections(userId, type, req.query("owner_code"));
        int skip = Math.max(0, req.queryInt("skip", 0));
        int limit = Math.max(0, req.queryInt("limit", 300));
        JsonArray result = new JsonArray();
        for (DocsStore.Collection collection : list.subList(Math.min(skip, list.size()), Math.min(skip + limit, list.size()))) {
            result.add(docs.collectionJson(docs.items.get(collection.itemId), collection.id, type, collection.time));
        }
        return result;
    }

    private Object trashes(Request req) {
        String userId = user(req);
        List<DocsStore.Item> list = docs.trashed(req.query("owner_code", ""), userId);
        int skip = Math.max(0, req.queryInt("skip", 0));
        int limit = Math.max(0, req.queryInt("limit", 300));
        JsonArray result = new JsonArray();
        for (DocsStore.Item item : list.subList(Math.min(skip, list.size()), Math.min(skip + limit, list.size()))) {
            result.add(docs.collectionJson(item, item.trashId, "trash", item.modifyTime));
        }
        return result;
    }

    /** Restores a trash entry: ops "restore" with the items, or "delete" when its folder is gone. */
    private Object restore(Request req) {
        String trashId = req.path("trash");
        DocsStore.Item top = docs.trashTop(trashId);
        if (null == top) {
            throw new ApiError(Status.NOT_FOUND, "no such trash entry");
        }
        String userId = user(req);
        if (lacks(docs.itemAcl(top, userId), DocsStore.TRASH)) {
            return forbidden();
        }
        List<DocsStore.Item> restored = new ArrayList<>();
        JsonObject result = new JsonObject();
        JsonArray items = new JsonArray();
        if (docs.restore(trashId, restored)) {
            result.addProperty("ops", "restore");
            for (DocsStore.Item item : restored) {
                items.add(docs.docJson(item, userId));
            }
        } else {
            result.addProperty("ops", "delete");
            items.add(new JsonPrimitive(top.id));
        }
        result.add("items", items);
        return result;
    }

    private Object deleteForever(Request req) {
        String trashId = req.path("trash");
        DocsStore.Item top = docs.trashTop(trashId);
        if (null == top) {
            throw new ApiError(Status.NOT_FOUND, "no such trash entry");
        }
        if (lacks(docs.itemAcl(top, user(req)), DocsStore.TRASH)) {
            return forbidden();
        }
        JsonObject result = new JsonObject();
        result.addProperty("ops", "delete");
        JsonArray items = new JsonArray();
        for (String id : docs.deleteForever(trashId)) {
            items.add(new JsonPrimitive(id));
        }
        result.add("items", items);
        return result;
    }

    /** Files of the organization's volumes the caller may view that expire by expire_time. */
    private Object expiring(Request req) {
        String userId = user(req);
        String ownerCode = req.query("owner_code", "");
        long until = Long.parseLong(req.query("expire_time", "0"));
        JsonArray records = new JsonArray();
        synchronized (docs) {
            for (DocsStore.Item item : docs.items.values()) {
                DocsStore.Volume volume = docs.volumes.get(item.volumeId);
                if (!item.dir && null == item.trashId && item.expireTime > 0 && item.expireTime <= until
                        && null != volume && ownerCode.equals(volume.ownerCode) && !lacks(docs.itemAcl(item, userId), DocsStore.VIEW)) {
                    records.add(docs.docJson(item, userId));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", records.size());
        result.add("records", records);
        return result;
    }

    // ---- notes: the files of type "note" in the volumes of one owner (a user's own), found by id

    private Object listNotes(Request req) {
        String userId = user(req);
        String volumeType = req.query("volume_type", "");
        String ownerCode = req.query("owner_code", "");
        String kw = req.query("kw", "").toLowerCase(Locale.ROOT);
        List<DocsStore.Item> list = new ArrayList<>();
        synchronized (docs) {
            for (DocsStore.Item item : docs.items.values()) {
                DocsStore.Volume volume = docs.volumes.get(item.volumeId);
                if (!item.dir && null == item.trashId && "note".equals(DocsStore.fileType(item.name)) && null != volume
                        && volume.type.equals(volumeType) && volume.ownerCode.equals(ownerCode)
                        && (req.path("volume").isEmpty() || volume.id.equals(req.path("volume")))
                        && item.parentId.equals(req.query("parent_id", "")) && item.name.toLowerCase(Locale.ROOT).contains(kw)
                        && !lacks(docs.itemAcl(item, userId), DocsStore.VIEW)) {
                    list.add(item);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.modifyTime, a.modifyTime));
        int skip = Math.max(0, req.queryInt("skip", 0));
        int limit = Math.max(0, req.queryInt("limit", 300));
        JsonArray records = new JsonArray();
        for (DocsStore.Item item : list.subList(Math.min(skip, list.size()), Math.min(skip + limit, list.size()))) {
            records.add(docs.docJson(item, userId));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    /** the notes among collection entries */
    private static JsonArray notes(Object collections) {
        JsonArray notes = new JsonArray();
        for (JsonElement entry : (JsonArray) collections) {
            if ("note".equals(entry.getAsJsonObject().get("item_file_type").getAsString())) {
                notes.add(entry);
            }
        }
        return notes;
    }

    // ---- one item: volumes/{volume}/{item}

    /** ops=translate gives the ids of the preview pages; without ops the file's bytes come back. */
    private Object itemGet(Request req) {
        String userId = user(req);
        DocsStore.Item item = item(req);
        int acl = docs.itemAcl(item, userId);
        if ("translate".equals(req.query("ops"))) {
            if (lacks(acl, DocsStore.VIEW)) {
                return forbidden();
            }
            return previewPages(item.blobId);
        }
        if (item.dir || lacks(acl, DocsStore.DOWNLOAD)) {
            return forbidden();
        }
        return bytes(docs.content(item), req.header("Range"));
    }

    /**
     * The stand-in's converter makes one page per document: the file's own content, which the
     * app loads as an image by its id.
     */
    private static JsonObject previewPages(String blobId) {
        JsonArray ids = new JsonArray();
        ids.add(blobId);
        JsonObject result = new JsonObject();
        result.add("dest_ids", ids);
        return result;
    }

    /** The whole content, or from the start of a "bytes=start-" range. */
    private static ApiServer.Reply bytes(byte[] content, String range) {
        if (null != range && range.startsWith("bytes=")) {
            // Only the range's start is read: a request such as "bytes=0-99" still gets everything
            // from byte 0 to the end, while an HTTP server that honors byte ranges sends only
            // bytes 0 through 99.
            String[] bounds = range.substring(6).split("-", -1);
            int start = (int) Math.min(Long.parseLong(bounds[0].trim()), content.length);
            return new ApiServer.Reply(206, "application/octet-stream", Arrays.copyOfRange(content, start, content.length));
        }
        return new ApiServer.Reply(200, "application/octet-stream", content);
    }

    /** type=digest asks whether content is known, type=id sends a chunk of it, otherwise a rename. */
    private Object itemPost(Request req) throws IOException {
        String type = req.query("type", "");
        if ("digest".equals(type)) {
            return digest(req);
        }
        if ("id".equals(type)) {
            return chunk(req);
        }
        String userId = user(req);
        DocsStore.Item item = item(req);
        if (lacks(docs.itemAcl(item, userId), DocsStore.EDIT)) {
            return forbidden();
        }
        String name = str(req.json(), "name");
        if (name.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a name is needed");
        }
        docs.rename(item, name);
        return docs.docJson(item, userId);
    }

    /**
     * Content already held (same digest and size) is done at once (state 0); otherwise a new
     * upload id comes back with state 1. Empty files are done at once and answer the bare id.
     */
    private Object digest(Request req) {
        DocsStore.Volume volume = volume(req);
        if (lacks(docs.folderAcl(volume, req.query("parent_id", ""), user(req)), DocsStore.UPLOAD)) {
            return forbidden();
        }
        long size = Long.parseLong(req.query("file_size", "0"));
        if (size == 0) {
            DocsStore.Blob blob = docs.newBlob(0);
            blob.digest = DocsStore.md5(new byte[0]);
            return blob.id;
        }
        DocsStore.Blob known = docs.blobOfDigest(req.path("item"), size);
        if (null != known) {
            return digestResult(known, 0);
        }
        return digestResult(docs.newBlob(size), 1);
    }

    private static JsonObject digestResult(DocsStore.Blob blob, int state) {
        JsonObject result = new JsonObject();
        result.addProperty("state", state);
        result.addProperty("id", blob.id);
        result.addProperty("digest", blob.digest);
        result.addProperty("start", blob.bytes.size());
        result.addProperty("completed", blob.complete());
        result.addProperty("file_size", blob.expectedSize);
        return result;
    }

    /**
     * One chunk: the "file" part of the multipart body, which must start where the content so
     * far ends (the Range header's start). State 1 asks for more, 0 means complete.
     */
    private Object chunk(Request req) throws IOException {
        DocsStore.Blob blob = docs.blobs.get(req.path("item"));
        if (null == blob) {
            throw new ApiError(Status.NOT_FOUND, "no such upload");
        }
        byte[] part = filePart(req.header("Content-Type"), req.bodyBytes());
        long start = blob.bytes.size();
        String range = req.header("Range");
        if (null != range && range.startsWith("bytes=")) {
            start = Long.parseLong(range.substring(6).split("-")[0].trim());
        }
        synchronized (docs) {
            if (start != blob.bytes.size()) {
                throw new ApiError(Status.BAD_REQUEST, "chunk at " + start + " but " + blob.bytes.size() + " bytes held");
            }
            int length = (int) Math.min(part.length, blob.expectedSize - start);
            blob.bytes.write(part, 0, Math.max(0, length));
            if (blob.complete()) {
                blob.digest = DocsStore.md5(blob.bytes.toByteArray());
            }
        }
        return digestResult(blob, blob.complete() ? 0 : 1);
    }

    /** the bytes of the multipart part named "file" (or the first part with a file name) */
    static byte[] filePart(String contentType, byte[] body) {
        int at = null == contentType ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return body;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int from = indexOf(body, boundary, 0);
        while (from >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headersEnd < 0) {
                break;
            }
            String headers = new String(body, from, headersEnd - from, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, boundary, headersEnd + 4);
            int end = next < 0 ? body.length : next - 2;
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            }
            from = next;
        }
        return new byte[0];
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- edit history

    private Object histories(Request req) {
        String userId = user(req);
        DocsStore.Item item = item(req);
        if (lacks(docs.itemAcl(item, userId), DocsStore.VIEW)) {
            return forbidden();
        }
        JsonArray records = new JsonArray();
        records.add(historyJson(item, item.id, item.blobId, docs.blobSize(item.blobId), item.modifyTime, item.ownerName));
        for (DocsStore.Version version : item.versions) {
            records.add(historyJson(item, version.id, version.blobId, version.size, version.modifyTime, version.modifierName));
        }
        JsonObject result = new JsonObject();
        result.add("records", records);
        return result;
    }

    /** a version as the item's own JSON, with the version's id, content, size, time and modifier */
    private JsonObject historyJson(DocsStore.Item item, String id, String blobId, long size, long modifyTime, String modifier) {
        JsonObject json = docs.docJson(item, item.ownerUserId);
        json.addProperty("id", id);
        json.addProperty("item_id", item.id);
        json.addProperty("file_id", blobId);
        json.addProperty("size", size);
        json.addProperty("modify_time", modifyTime);
        json.addProperty("modifier", null == modifier ? "" : modifier);
        return json;
    }

    private Object historyPreview(Request req) {
        DocsStore.Item item = item(req);
        if (lacks(docs.itemAcl(item, user(req)), DocsStore.VIEW)) {
            return forbidden();
        }
        for (DocsStore.Version version : item.versions) {
            if (version.id.equals(req.path("history"))) {
                return previewPages(version.blobId);
            }
        }
        if (item.id.equals(req.path("history"))) {
            return previewPages(item.blobId);
        }
        throw new ApiError(Status.NOT_FOUND, "no such version");
    }

    /** Makes an earlier version the content again; the replaced content becomes a version itself. */
    private Object rollback(Request req) throws IOException {
        String userId = user(req);
        DocsStore.Item item = item(req);
        if (lacks(docs.itemAcl(item, userId), DocsStore.EDIT)) {
            return forbidden();
        }
        String historyId = str(req.json(), "history_id");
        synchronized (docs) {
            for (DocsStore.Version version : item.versions) {
                if (version.id.equals(historyId)) {
                    docs.replaceContent(item, version.blobId, userName(userId));
                    return historyJson(item, item.id, item.blobId, docs.blobSize(item.blobId), item.modifyTime, item.ownerName);
                }
            }
        }
        throw new ApiError(Status.NOT_FOUND, "no such version");
    }

    /** what the online editor downloads: the content of an edit session's file */
    private Object editorDownload(Request req) {
        DocsStore.Blob blob = docs.blobs.get(req.query("id", ""));
        if (null == blob) {
            throw new ApiError(Status.NOT_FOUND, "no such file");
        }
        return new ApiServer.Reply(200, "application/octet-stream", blob.bytes.toByteArray());
    }
}
