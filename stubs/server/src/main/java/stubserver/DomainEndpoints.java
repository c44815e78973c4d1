/*
 * The server stand-in's domain endpoints: the list of domains, the device secret (an AES key and a
 * signing key for each logged-in user or device), the domain's settings sent AES-encrypted with
 * that key, and the gray-release (A/B test) scopes.
 * - "GET users/{user}/device-secret" gives the logged-in user their keys.
 * - "POST devices/secret" is the logged-out handshake: the first request, signed with
 *   DEVICE_SECRET_KEY over its sorted device id, timestamp and nonce (HMAC-SHA1, lower-case hex),
 *   gets a ticket and a server nonce; the second, carrying the ticket and signed with
 *   DEVICE_SECRET_KEY + that nonce, gets the device's keys.
 * - "GET domains/{domain}/encrypt-settings" answers {app_versions, app_profile, domain_settings} as
 *   the app's GlobalSettings reads them: PKCS#7-padded to 32 bytes, AES/CBC with the key of
 *   client_id (or of the X-WP-DEVICE-ID device) and the key's first 16 bytes as IV, in Base64.
 * - "GET app-versions/android/{build}/package?domain_id=" is the app package of a build that a test
 *   published with addAppPackage, the address the app's upgrade opens.
 * - "GET apps/icons" lists the launcher icon campaigns (AppUpdateIcon's JSON) a test added with
 *   addAppIcon, for the login user.
 * A domain's env starts with LOGIN_AUTHORIZE_URL, the stand-in's web login page, and MEMBER_H5_URL,
 * where the member points pages are looked for: a logged-in user (client_id) gets the address of
 * their own pages (MemberPointsEndpoints.pagesOf).
 * Tests seed the settings through DomainEndpoints.of(server).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DomainEndpoints implements ApiServer.Endpoints {

    /** the key the app signs its logged-out device-secret requests with */
    public static final String DEVICE_SECRET_KEY = "YOUR_DEVICE_SECRET_KEY";

    private static final Map<ApiServer, DomainEndpoints> SERVERS = new WeakHashMap<>();

    /** domain id → settings as GlobalSettings' JSON */
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    /** domain id + "/" + build number → the app package of that build */
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    /** domain id → the org paths that see the gray release, and its metadata */
    private final Map<String, JsonObject> abTests = new ConcurrentHashMap<>();
    /** user id or device id → {aes_key, sign_key} */
    private final Map<String, JsonObject> keys = new ConcurrentHashMap<>();
    /** ticket → [device id, server nonce] of a handshake's first round */
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private ApiServer server;
    private final JsonArray appIcons = new JsonArray();

    /** the domain memory of a running server, for tests to seed and read */
    public static synchronized DomainEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (DomainEndpoints.class) {
            SERVERS.put(server, this);
        }
        this.server = server;
        server.route("GET", "domains", this::domains);
        server.route("GET", "users/{user}/device-secret", request -> keysOf(request.sameUser("user")));
        server.route("POST", "devices/secret", this::deviceSecret);
        server.route("GET", "domains/{domain}/encrypt-settings", this::encryptSettings);
        server.route("GET", "domains/{domain}/ab-test-settings", this::abTestSettings);
        server.route("GET", "app-versions/android/{build}/package", request -> {
            byte[] bytes = packages.get(request.query("domain_id", "") + "/" + request.path("build"));
            if (null == bytes) {
                throw new ApiError(Status.NOT_FOUND, "no package of build " + request.path("build"));
            }
            return new ApiServer.Reply(200, "application/vnd.android.package-archive", bytes);
        });
        server.route("GET", "apps/icons", request -> {
            request.userId();
            synchronized (appIcons) {
                return appIcons.deepCopy();
            }
        });
    }

    /** Publishes the app package of a build, which the domain's app_versions may then offer. */
    public void addAppPackage(String domainId, int buildNo, byte[] bytes) {
        packages.put(domainId + "/" + buildNo, bytes);
    }

    /** Adds a launcher icon campaign: the bundled icon iconCode shown from start to end (ms). */
    public void addAppIcon(String id, String iconCode, long start, long end, String hint) {
        JsonObject icon = new JsonObject();
        icon.addProperty("id", id);
        icon.addProperty("icon_code", iconCode);
        icon.addProperty("start_time", start);
        icon.addProperty("end_time", end);
        icon.addProperty("start_hint", hint);
        icon.addProperty("end_hint", hint);
        synchronized (appIcons) {
            appIcons.add(icon);
        }
    }

    /** The settings a domain's clients get; the caller changes them in place. */
    public JsonObject settings(String domainId) {
        return settings.computeIfAbsent(domainId, id -> {
            JsonObject global = new JsonObject();
            JsonObject domainSettings = new JsonObject();
            JsonObject env = new JsonObject();
            env.addProperty("LOGIN_AUTHORIZE_URL", server.baseUrl() + "login/authorize");
            env.addProperty("MEMBER_H5_URL", server.baseUrl() + "member/h5/");
            domainSettings.add("env", env);
            global.add("domain_settings", domainSettings);
            return global;
        });
    }

    /** Sets one env value of the domain's settings (read by the app's getEnvValue). */
    public void setEnv(String domainId, String key, String value) {
        settings(domainId).getAsJsonObject("domain_settings").getAsJsonObject("env").addProperty(key, value);
    }

    /** Opens a gray release to the employees under the given org paths. */
    public void setAbTest(String domainId, List<String> orgPaths, JsonObject metadata) {
        JsonObject result = new JsonObject();
        JsonArray type = new JsonArray();
        orgPaths.forEach(type::add);
        JsonArray metadataList = new JsonArray();
        metadataList.add(metadata);
        result.add("type", type);
        result.add("metadata", metadataList);
        abTests.put(domainId, result);
    }

    private Object domains(Request request) {
        Map<String, JsonObject> byDomain = new java.util.TreeMap<>();
        for (JsonObject user : request.server.store.users()) {
            String domainId = user.get("domain_id").getAsString();
            JsonObject domain = new JsonObject();
            domain.addProperty("domain_id", domainId);
            domain.addProperty("name", domainId);
            domain.addProperty("api_url", request.server.baseUrl());
            byDomain.put(domainId, domain);
        }
        return new ArrayList<>(byDomain.values());
    }

    synchronized JsonObject keysOf(String owner) {
        return keys.computeIfAbsent(owner, o -> {
            JsonObject result = new JsonObject();
            result.addProperty("aes_key", Base64.getEncoder().withoutPadding().encodeToString(randomBytes(32)));
            result.addProperty("sign_key", Base64.getEncoder().withoutPadding().encodeToString(randomBytes(32)));
            return result;
        });
    }

    private Object deviceSecret(Request request) throws Exception {
        JsonObject body = request.json();
        String deviceId = LoginEndpoints.string(body, "device_id");
        String ticket = LoginEndpoints.string(body, "ticket");
        String[] firstRound = ticket.isEmpty() ? null : tickets.remove(ticket);
        if (!ticket.isEmpty() && (null == firstRound || !firstRound[0].equals(deviceId))) {
            throw new ApiError(Status.FORBIDDEN, "unknown ticket");
        }
        String key = null == firstRound ? DEVICE_SECRET_KEY : DEVICE_SECRET_KEY + firstRound[1];
        List<String> parts = new ArrayList<>(List.of(deviceId, LoginEndpoints.string(body, "timestamp"), LoginEndpoints.string(body, "nonce")));
        Collections.sort(parts);
        if (!hmacSha1Hex(key, String.join("", parts)).equals(LoginEndpoints.string(body, "signature"))) {
            throw new ApiError(Status.FORBIDDEN, "bad signature");
        }
        if (null != firstRound) {
            return keysOf(deviceId);
        }
        String newTicket = Store.newId();
        String nonce = Store.newId().substring(0, 16);
        tickets.put(newTicket, new String[]{deviceId, nonce});
        JsonObject result = new JsonObject();
        result.addProperty("ticket", newTicket);
        result.addProperty("nonce", nonce);
        return result;
    }

    private Object encryptSettings(Request request) throws Exception {
        String clientId = request.query("client_id", "");
        String owner = clientId.isEmpty() ? request.header("X-WP-DEVICE-ID") : clientId;
        JsonObject ownerKeys = null == owner ? null : keys.get(owner);
        if (null == ownerKeys) {
            throw new ApiError(Status.FORBIDDEN, "no device secret for " + owner);
        }
        byte[] key = Base64.getDecoder().decode(ownerKeys.get("aes_key").getAsString());
        JsonObject answer = settings(request.path("domain"));
        MemberPointsEndpoints members = MemberPointsEndpoints.of(server);
        if (!clientId.isEmpty() && null != members) {
            answer = answer.deepCopy();
            answer.getAsJsonObject("domain_settings").getAsJsonObject("env").addProperty("MEMBER_H5_URL", members.pagesOf(clientId));
        }
        byte[] plain = pad(answer.toString().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
    }

    private Object abTestSettings(Request request) {
        request.userId();
        JsonObject result = abTests.get(request.path("domain"));
        return null != result ? result : new JsonObject();
    }

    /** PKCS#7 to a 32-byte block, as the app unpads */
    private static byte[] pad(byte[] data) {
        int amount = 32 - data.length % 32;
        byte[] padded = java.util.Arrays.copyOf(data, data.length + amount);
        java.util.Arrays.fill(padded, data.length, padded.length, (byte) amount);
        return padded;
    }

    static String hmacSha1Hex(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }
}
