/*
 * The server stand-in's docs center memory: volumes (a member's own docs, an organization's space,
 * share spaces and group spaces), the folders and files in them with their bytes and edit history,
 * who holds which role where, favorites and recently used items, the trash, share links and the
 * per-organization volume settings. DocsEndpoints turns requests into calls on it; tests may seed
 * it directly. Permissions are acl bit masks, the bits the app's utli/CommonUtil reads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DocsStore {

    public static final int UPLOAD = 1, DOWNLOAD = 1 << 1, VIEW = 1 << 2, VIEW_PROPERTY = 1 << 3, EDIT = 1 << 4,
            COPY = 1 << 5, MOVE = 1 << 6, LOCK = 1 << 7, TRASH = 1 << 8, DELETE = 1 << 9, SHARE = 1 << 10,
            ITEM_ENTRY = 1 << 11, FORWARD = 1 << 12, CREATE_DIR = 1 << 13, INVITE = 1 << 14, MANAGE = 1 << 15,
            VOLUME_SETTINGS = 1 << 16, DELETE_VOLUME = 1 << 17;

    public static final int VIEWER = DOWNLOAD | VIEW | VIEW_PROPERTY | FORWARD;
    public static final int EDITOR = VIEWER | UPLOAD | EDIT | COPY | MOVE | TRASH | SHARE | CREATE_DIR;
    public static final int MANAGER = EDITOR | LOCK | DELETE | ITEM_ENTRY | INVITE | MANAGE | VOLUME_SETTINGS;
    public static final int OWNER = MANAGER | DELETE_VOLUME;

    public static final long DEFAULT_MAX_SIZE = 10L * 1024 * 1024 * 1024;
    /** the expire time of a doc that never expires, as the app reads it */
    public static final long NEVER_EXPIRES = 9999999999999L;

    /** A role every volume offers; "owner" is the creator's and cannot be handed out. */
    public static final class Role {
        public final String id;
        public final String name;
        public final String property;
        public final int acl;
        public final int sort;

        Role(String id, String name, String property, int acl, int sort) {
            this.id = id;
            this.name = name;
            this.property = property;
            this.acl = acl;
            this.sort = sort;
        }
    }

    public static final List<Role> ROLES = List.of(
            new Role("owner", "所有者", "owner", OWNER, 0),
            new Role("manager", "管理者", "manager", MANAGER, 1),
            new Role("editor", "编辑者", "editor", EDITOR, 2),
            new Role("viewer", "查看者", "viewer", VIEWER, 3));

    public static final class Volume {
        public String id;
        public String type;
        public String ownerCode;
        /** the creator's user id; the creator holds the owner role */
        public String creatorId;
        public String ownerId;
        public String name;
        public long createTime;
        public long maxSize = DEFAULT_MAX_SIZE;
        public String watermark = "";
        public boolean readonly;
        public boolean shareable = true;
        /** how long a new file lives, 0 for ever */
        public long expireAfterMills;
        /** the listing answers 209213 until the member's docs are moved to an organization */
        public boolean needsMigration;
    }

    public static final class Item {
        public String id;
        public String volumeId;
        /** "" at the root of the volume */
        public String parentId = "";
        public String name;
        public boolean dir;
        public String blobId = "";
        public long createTime;
        public long modifyTime;
        public long expireTime = NEVER_EXPIRES;
        public String ownerUserId;
        public String ownerName;
        public String trashId;
        public final List<Version> versions = new ArrayList<>();
    }

    /** An earlier content of a file, kept when the file's content is replaced. */
    public static final class Version {
        public String id;
        public String blobId;
        public long size;
        public long modifyTime;
        public String modifierName;
    }

    /** Uploaded bytes; chunks come in order until the expected size is there. */
    public static final class Blob {
        public String id;
        public long expectedSize;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public String digest = "";

        public boolean complete() {
            return bytes.size() >= expectedSize;
        }
    }

    public static final class Collection {
        public String id;
        public String userId;
        public String itemId;
        /** "favorite" or "recently_usage" */
        public String type;
        public long time;
    }

    public static final class Share {
        public String id;
        public String itemId;
        public String userId;
        public String password = "";
        public long expireTime;
        public int viewLimit;
        public int views;
        public boolean downloadable;
        public boolean isPrivate;
        public long createTime;
    }

    /** A role given on a volume or an item to a scope: an organization path or a position path plus a user id. */
    public static final class Grant {
        public String id;
        public String targetId;
        public String roleId;
        public String scope;
    }

    public final Map<String, Volume> volumes = new LinkedHashMap<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final Map<String, Blob> blobs = new LinkedHashMap<>();
    public final List<Collection> collections = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final List<Grant> grants = new ArrayList<>();
    /** per organization: the volume types hidden from its members */
    public final Map<String, List<String>> hiddenTypes = new LinkedHashMap<>();
    /** clocks the tests can move */
    public volatile long now = -1;

    public long now() {
        return now < 0 ? System.currentTimeMillis() : now;
    }

    // ---- volumes

    public synchronized Volume addVolume(String type, String ownerCode, String creatorId, String name) {
        return addVolume(Store.newId(), type, ownerCode, creatorId, name);
    }

    public synchronized Volume addVolume(String id, String type, String ownerCode, String creatorId, String name) {
        Volume volume = new Volume();
        volume.id = id;
        volume.type = type;
        volume.ownerCode = ownerCode;
        volume.creatorId = creatorId;
        volume.ownerId = null == creatorId ? "" : creatorId;
        volume.name = name;
        volume.createTime = now();
        volumes.put(id, volume);
        return volume;
    }

    /** Seeds a volume whose docs must be moved to an organization before it lists again. */
    public synchronized void markForMigration(String volumeId) {
        volumes.get(volumeId).needsMigration = true;
    }

    /**
     * The volume a request names. A member's own docs and a group's space exist once asked for:
     * an "employee" volume belongs to whoever opens it first, a group space to every member.
     */
    public synchronized Volume volumeFor(String volumeId, String volumeType, String ownerCode, String userId, String userName) {
        Volume volume = volumes.get(volumeId);
        if (null == volume && null != volumeType && !volumeType.isEmpty()) {
            if ("employee".equals(volumeType)) {
                volume = addVolume(volumeId, "employee", ownerCode, userId, userName);
                volume.ownerId = volumeId;
            } else if (volumeType.endsWith("discussion")) {
                volume = addVolume(volumeId, volumeType, ownerCode, null, "");
            }
        }
        return volume;
    }

    /** The organization's common space, made the first time the organization lists its volumes. */
    public synchronized Volume orgVolume(String ownerCode) {
        for (Volume volume : volumes.values()) {
            if ("org".equals(volume.type) && ownerCode.equals(volume.ownerCode)) {
                return volume;
            }
        }
        return addVolume("org", ownerCode, null, ownerCode);
    }

    public synchronized long usedSize(String volumeId) {
        long size = 0;
        for (Item item : items.values()) {
            if (volumeId.equals(item.volumeId) && !item.dir) {
                size += blobSize(item.blobId);
            }
        }
        return size;
    }

    public synchronized void deleteVolume(String volumeId) {
        volumes.remove(volumeId);
        List<String> gone = new ArrayList<>();
        for (Item item : items.values()) {
            if (volumeId.equals(item.volumeId)) {
                gone.add(item.id);
            }
        }
        for (String id : gone) {
            items.remove(id);
        }
        collections.removeIf(c -> gone.contains(c.itemId));
        shares.removeIf(s -> gone.contains(s.itemId));
        grants.removeIf(g -> volumeId.equals(g.targetId) || gone.contains(g.targetId));
    }

    // ---- permissions

    public Role role(String roleId) {
        for (Role role : ROLES) {
            if (role.id.equals(roleId)) {
                return role;
            }
        }
        return null;
    }

    /** whether a scope names this user: its last segment is the user id, or it is an organization path */
    private static boolean scopeHolds(String scope, String userId) {
        if (null == scope) {
            return false;
        }
        return scope.endsWith("/" + userId) || scope.equals(userId) || scope.endsWith("/");
    }

    /** The best role the user holds on a volume or item through a grant, or null. */
    private Role grantedRole(String targetId, String userId) {
        Role best = null;
        for (Grant grant : grants) {
            if (targetId.equals(grant.targetId) && scopeHolds(grant.scope, userId)) {
                Role role = role(grant.roleId);
                if (null != role && (null == best || role.acl > best.acl)) {
                    best = role;
                }
            }
        }
        return best;
    }

    /** The user's role on the volume: owner for its creator, editor in an organization or group space, or a granted one. */
    public synchronized Role volumeRole(Volume volume, String userId) {
        if (null != volume.creatorId && volume.creatorId.equals(userId)) {
            return role("owner");
        }
        Role granted = grantedRole(volume.id, userId);
        if ("org".equals(volume.type) || volume.type.endsWith("discussion")) {
            return null == granted || granted.acl < EDITOR ? role("editor") : granted;
        }
        return granted;
    }

    /** The user's role on an item: the volume's, or a better one granted on the item or a folder above it. */
    public synchronized Role itemRole(Item item, String userId) {
        Volume volume = volumes.get(item.volumeId);
        Role best = null == volume ? null : volumeRole(volume, userId);
        for (Item at = item; null != at; at = items.get(at.parentId)) {
            Role granted = grantedRole(at.id, userId);
            if (null != granted && (null == best || granted.acl > best.acl)) {
                best = granted;
            }
        }
        return best;
    }

    public int aclOf(Role role) {
        return null == role ? 0 : role.acl;
    }

    /** A read-only volume keeps only the viewing bits for everyone but its owner. */
    public int volumeAcl(Volume volume, String userId) {
        Role role = volumeRole(volume, userId);
        int acl = aclOf(role);
        return volume.readonly && (null == role || !"owner".equals(role.id)) ? acl & VIEWER : acl;
    }

    public int itemAcl(Item item, String userId) {
        Role role = itemRole(item, userId);
        int acl = aclOf(role);
        Volume volume = volumes.get(item.volumeId);
        boolean readonly = null != volume && volume.readonly && (null == role || !"owner".equals(role.id));
        return readonly ? acl & VIEWER : acl;
    }

    /** the acl at a folder, or at the volume's root for an empty parent id */
    public synchronized int folderAcl(Volume volume, String parentId, String userId) {
        Item parent = null == parentId || parentId.isEmpty() ? null : items.get(parentId);
        return null == parent ? volumeAcl(volume, userId) : itemAcl(parent, userId);
    }

    // ---- items

    public synchronized Item addItem(String volumeId, String parentId, String name, boolean dir, String blobId,
                                     String ownerUserId, String ownerName) {
        Item item = new Item();
        item.id = Store.newId();
        item.volumeId = volumeId;
        item.parentId = null == parentId ? "" : parentId;
        item.name = uniqueName(volumeId, item.parentId, name, dir, null);
        item.dir = dir;
        item.blobId = null == blobId ? "" : blobId;
        item.createTime = now();
        item.modifyTime = item.createTime;
        Volume volume = volumes.get(volumeId);
        if (!dir && null != volume && volume.expireAfterMills > 0) {
            item.expireTime = item.createTime + volume.expireAfterMills;
        }
        item.ownerUserId = ownerUserId;
        item.ownerName = ownerName;
        items.put(item.id, item);
        return item;
    }

    /** Adds a file with the given bytes; for tests and for copies. */
    public synchronized Item addFile(String volumeId, String parentId, String name, byte[] content, String ownerUserId, String ownerName) {
        Blob blob = newBlob(content.length);
        blob.bytes.write(content, 0, content.length);
        blob.digest = md5(blob.bytes.toByteArray());
        return addItem(volumeId, parentId, name, false, blob.id, ownerUserId, ownerName);
    }

    /**
     * "a.txt" becomes "a(1).txt" when its folder already holds another "a.txt" of the same kind;
     * except is the item being named, which does not count.
     */
    private String uniqueName(String volumeId, String parentId, String name, boolean dir, Item except) {
        String candidate = name;
        int dot = dir ? -1 : name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name;
        String suffix = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; nameTaken(volumeId, parentId, candidate, dir, except); i++) {
            candidate = stem + "(" + i + ")" + suffix;
        }
        return candidate;
    }

    private boolean nameTaken(String volumeId, String parentId, String name, boolean dir, Item except) {
        for (Item item : items.values()) {
            if (item != except && null == item.trashId && item.volumeId.equals(volumeId) && item.parentId.equals(parentId)
                    && item.dir == dir && item.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<Item> children(String volumeId, String parentId) {
        List<Item> list = new ArrayList<>();
        String parent = null == parentId ? "" : parentId;
        for (Item item : items.values()) {
            if (null == item.trashId && item.volumeId.equals(volumeId) && item.parentId.equals(parent)) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparingLong((Item i) -> i.modifyTime).reversed());
        return list;
    }

    /** the item and everything under it */
    public synchronized List<Item> subtree(Item root) {
        List<Item> list = new ArrayList<>();
        list.add(root);
        for (int i = 0; i < list.size(); i++) {
            Item at = list.get(i);
            if (at.dir) {
                for (Item item : items.values()) {
                    if (at.id.equals(item.parentId) && at.volumeId.equals(item.volumeId)) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    public synchronized void rename(Item item, String name) {
        item.name = uniqueName(item.volumeId, item.parentId, name, item.dir, item);
        item.modifyTime = now();
    }

    /** Moves an item, with everything under it, to a folder of the same volume. */
    public synchronized void move(Item item, String targetParentId) {
        item.parentId = null == targetParentId ? "" : targetParentId;
        item.name = uniqueName(item.volumeId, item.parentId, item.name, item.dir, item);
        item.modifyTime = now();
    }

    /** Copies an item, and a folder's contents, into a folder of any volume; returns the new top item. */
    public synchronized Item copy(Item item, String targetVolumeId, String targetParentId, String userId, String userName) {
        Item copy = addItem(targetVolumeId, targetParentId, item.name, item.dir, "", userId, userName);
        if (!item.dir) {
            Blob source = blobs.get(item.blobId);
            byte[] content = null == source ? new byte[0] : source.bytes.toByteArray();
            Blob blob = newBlob(content.length);
            blob.bytes.write(content, 0, content.length);
            blob.digest = md5(content);
            copy.blobId = blob.id;
        } else {
            for (Item child : children(item.volumeId, item.id)) {
                copy(child, targetVolumeId, copy.id, userId, userName);
            }
        }
        return copy;
    }

    /** Puts an item, with everything under it, into the trash under one trash id. */
    public synchronized String trash(Item item) {
        String trashId = Store.newId();
        long time = now();
        for (Item at : subtree(item)) {
            at.trashId = trashId;
            if (at == item) {
                at.modifyTime = time;
            }
        }
        return trashId;
    }

    /** the top items of the trash entries of an organization's volumes that the user may see */
    public synchronized List<Item> trashed(String ownerCode, String userId) {
        List<Item> list = new ArrayList<>();
        for (Item item : items.values()) {
            Item parent = items.get(item.parentId);
            boolean top = null == parent || !item.trashId.equals(parent.trashId);
            Volume volume = volumes.get(item.volumeId);
            if (null != item.trashId && top && null != volume && ownerCode.equals(volume.ownerCode)
                    && (itemAcl(item, userId) & TRASH) != 0) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparingLong((Item i) -> i.modifyTime).reversed());
        return list;
    }

    /** Takes a trash entry back out; false when its folder is gone, in which case the entry is deleted. */
    public synchronized boolean restore(String trashId, List<Item> restored) {
        Item top = trashTop(trashId);
        if (null == top) {
            return false;
        }
        Item parent = items.get(top.parentId);
        if (!top.parentId.isEmpty() && (null == parent || null != parent.trashId)) {
            deleteForever(trashId);
            return false;
        }
        for (Item item : items.values()) {
            if (trashId.equals(item.trashId)) {
                item.trashId = null;
                restored.add(item);
            }
        }
        top.name = uniqueName(top.volumeId, top.parentId, top.name, top.dir, top);
        return true;
    }

    public synchronized Item trashTop(String trashId) {
        for (Item item : items.values()) {
            Item parent = items.get(item.parentId);
            if (trashId.equals(item.trashId) && (null == parent || !trashId.equals(parent.trashId))) {
                return item;
            }
        }
        return null;
    }

    public synchronized List<String> deleteForever(String trashId) {
        List<String> gone = new ArrayList<>();
        for (Item item : items.values()) {
            if (trashId.equals(item.trashId)) {
                gone.add(item.id);
            }
        }
        for (String id : gone) {
            items.remove(id);
        }
        collections.removeIf(c -> gone.contains(c.itemId));
        shares.removeIf(s -> gone.contains(s.itemId));
        grants.removeIf(g -> gone.contains(g.targetId));
        return gone;
    }

    // ---- content

    public synchronized Blob newBlob(long expectedSize) {
        Blob blob = new Blob();
        blob.id = Store.newId();
        blob.expectedSize = expectedSize;
        blobs.put(blob.id, blob);
        return blob;
    }

    public synchronized Blob blobOfDigest(String digest, long size) {
        for (Blob blob : blobs.values()) {
            if (blob.complete() && blob.expectedSize == size && digest.equalsIgnoreCase(blob.digest)) {
                return blob;
            }
        }
        return null;
    }

    public synchronized long blobSize(String blobId) {
        Blob blob = blobs.get(blobId);
        return null == blob ? 0 : blob.bytes.size();
    }

    public synchronized byte[] content(Item item) {
        Blob blob = blobs.get(item.blobId);
        return null == blob ? new byte[0] : blob.bytes.toByteArray();
    }

    /** Gives a file new content, keeping the old content as a version. */
    public synchronized void replaceContent(Item item, String blobId, String modifierName) {
        Version version = new Version();
        version.id = Store.newId();
        version.blobId = item.blobId;
        version.size = blobSize(item.blobId);
        version.modifyTime = item.modifyTime;
        version.modifierName = item.ownerName;
        item.versions.add(0, version);
        item.blobId = blobId;
        item.modifyTime = now();
        item.ownerName = modifierName;
    }

    public static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---- collections and shares

    public synchronized Collection collect(String userId, String itemId, String type) {
        collections.removeIf(c -> c.userId.equals(userId) && c.itemId.equals(itemId) && c.type.equals(type));
        Collection collection = new Collection();
        collection.id = Store.newId();
        collection.userId = userId;
        collection.itemId = itemId;
        collection.type = type;
        collection.time = now();
        collections.add(collection);
        return collection;
    }

    /** the user's live collections of a type in an organization, newest first */
    public synchronized List<Collection> collections(String userId, String type, String ownerCode) {
        List<Collection> list = new ArrayList<>();
        for (Collection collection : collections) {
            Item item = items.get(collection.itemId);
            Volume volume = null == item ? null : volumes.get(item.volumeId);
            if (collection.userId.equals(userId) && collection.type.equals(type) && null != volume
                    && null == item.trashId && (null == ownerCode || ownerCode.equals(volume.ownerCode))) {
                list.add(collection);
            }
        }
        list.sort(Comparator.comparingLong((Collection c) -> c.time).reversed());
        return list;
    }

    public synchronized boolean isFavorite(String userId, String itemId) {
        for (Collection collection : collections) {
            if (collection.userId.equals(userId) && collection.itemId.equals(itemId) && "favorite".equals(collection.type)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isShared(String itemId) {
        for (Share share : shares) {
            if (share.itemId.equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    // ---- JSON the app's models read

    public static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** the server's file type of a name, the values the app's type filter asks for */
    public static String fileType(String name) {
        switch (extension(name)) {
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "pdf": case "txt": case "md": case "csv":
                return "text";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return "image";
            case "mp4": case "mov": case "avi": case "mkv":
                return "video";
            case "mp3": case "wav": case "aac": case "amr": case "m4a":
                return "audio";
            case "apk": case "exe": case "dmg":
                return "application";
            case "zip": case "rar": case "7z": case "tar": case "gz":
                return "archive";
            case "note":
                return "note";
            default:
                return "other";
        }
    }

    /** the folder names from the volume's root down to the item, e.g. "/a/b/c.txt" */
    public synchronized String namePath(Item item) {
        StringBuilder path = new StringBuilder();
        for (Item at = item; null != at; at = items.get(at.parentId)) {
            path.insert(0, "/" + at.name);
        }
        return path.toString();
    }

    public synchronized JsonObject docJson(Item item, String userId) {
        Volume volume = volumes.get(item.volumeId);
        JsonObject json = new JsonObject();
        json.addProperty("id", item.id);
        json.addProperty("volume_id", item.volumeId);
        json.addProperty("volume_type", null == volume ? "" : volume.type);
        json.addProperty("owner_code", null == volume ? "" : volume.ownerCode);
        json.addProperty("domain_id", "");
        json.addProperty("name", item.name);
        json.addProperty("display_name", item.name);
        json.addProperty("path", namePath(item));
        json.addProperty("pinyin", item.name.toLowerCase(Locale.ROOT));
        json.addProperty("initial", item.name.isEmpty() ? "" : item.name.substring(0, 1).toLowerCase(Locale.ROOT));
        json.addProperty("size", item.dir ? 0 : blobSize(item.blobId));
        json.addProperty("extension", item.dir ? "" : extension(item.name));
        Blob blob = blobs.get(item.blobId);
        json.addProperty("md5", null == blob ? "" : blob.digest);
        json.addProperty("mime_type", "");
        json.addProperty("file_type", item.dir ? "" : fileType(item.name));
        json.addProperty("downloads", 0);
        json.addProperty("create_time", item.createTime);
        json.addProperty("modify_time", item.modifyTime);
        json.addProperty("expire_time", item.expireTime);
        json.addProperty("type", item.dir ? "directory" : "file");
        json.addProperty("state", "");
        JsonObject owner = new JsonObject();
        owner.addProperty("domain_id", "");
        owner.addProperty("user_id", null == item.ownerUserId ? "" : item.ownerUserId);
        owner.addProperty("username", "");
        owner.addProperty("name", null == item.ownerName ? "" : item.ownerName);
        json.add("owner", owner);
        json.add("metadata", new JsonObject());
        json.addProperty("name_path", namePath(item));
        json.addProperty("shared", isShared(item.id));
        json.addProperty("favorite", isFavorite(userId, item.id));
        json.addProperty("parent_id", item.parentId);
        json.addProperty("summary", "");
        json.addProperty("acl", itemAcl(item, userId));
        return json;
    }

    public synchronized JsonObject volumeJson(Volume volume) {
        JsonObject json = new JsonObject();
        json.addProperty("volume_id", volume.id);
        json.addProperty("volume_type", volume.type);
        json.addProperty("owner_id", volume.ownerId);
        json.addProperty("owner_code", volume.ownerCode);
        json.addProperty("name", volume.name);
        json.addProperty("total_size", usedSize(volume.id));
        json.addProperty("watermark", volume.watermark);
        json.addProperty("readonly", volume.readonly);
        json.addProperty("shareable", volume.shareable);
        json.addProperty("max_size", volume.maxSize);
        json.addProperty("create_time", volume.createTime);
        json.addProperty("pinyin", volume.name.toLowerCase(Locale.ROOT));
        return json;
    }

    public JsonObject roleIdJson(Role role, Volume volume) {
        JsonObject json = new JsonObject();
        json.addProperty("domain_id", "");
        json.addProperty("owner_code", null == volume ? "" : volume.ownerCode);
        json.addProperty("id", role.id);
        json.addProperty("name", role.name);
        json.addProperty("acl", role.acl);
        json.addProperty("property", role.property);
        return json;
    }

    public JsonObject roleJson(Role role, Volume volume) {
        JsonObject json = new JsonObject();
        json.addProperty("name", role.name);
        json.addProperty("property", role.property);
        json.addProperty("sort", role.sort);
        json.addProperty("system", true);
        json.addProperty("pinned", false);
        json.addProperty("expanded", true);
        json.addProperty("disabled", false);
        json.addProperty("refresh_time", 0);
        json.add("role_id", roleIdJson(role, volume));
        return json;
    }

    public JsonArray rolesJson(Volume volume) {
        JsonArray array = new JsonArray();
        for (Role role : ROLES) {
            array.add(roleJson(role, volume));
        }
        return array;
    }

    /** the roles as the role lists answer them: [{"role": {...}}] */
    public JsonArray rolesJsonAsResults(Volume volume) {
        JsonArray array = new JsonArray();
        for (Role role : ROLES) {
            JsonObject entry = new JsonObject();
            entry.add("role", roleJson(role, volume));
            array.add(entry);
        }
        return array;
    }

    public synchronized JsonObject collectionJson(Item item, String collectionId, String type, long time) {
        Volume volume = volumes.get(item.volumeId);
        JsonObject json = new JsonObject();
        json.addProperty("item_id", item.id);
        json.addProperty("volume_id", item.volumeId);
        json.addProperty("volume_type", null == volume ? "" : volume.type);
        json.addProperty("owner_code", null == volume ? "" : volume.ownerCode);
        json.addProperty("owner_id", null == volume ? "" : volume.ownerId);
        json.addProperty("collection_id", collectionId);
        json.addProperty("collection_type", type);
        json.addProperty("item_type", item.dir ? "directory" : "file");
        json.addProperty("item_name", item.name);
        json.addProperty("item_owner_id", null == item.ownerUserId ? "" : item.ownerUserId);
        json.addProperty("item_owner", null == item.ownerName ? "" : item.ownerName);
        json.addProperty("item_file_type", item.dir ? "" : fileType(item.name));
        json.addProperty("item_name_path", namePath(item));
        json.addProperty("item_pinyin", item.name.toLowerCase(Locale.ROOT));
        json.addProperty("item_initial", item.name.isEmpty() ? "" : item.name.substring(0, 1).toLowerCase(Locale.ROOT));
        json.addProperty("item_create_time", item.createTime);
        json.addProperty("item_modify_time", item.modifyTime);
        json.addProperty("item_expire_time", item.expireTime);
        json.addProperty("cost", item.dir ? 0 : blobSize(item.blobId));
        json.addProperty("collection_time", time);
        json.addProperty("reachable", true);
        json.addProperty("favorite", "favorite".equals(type));
        return json;
    }
}
