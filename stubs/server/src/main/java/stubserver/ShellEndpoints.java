/*
 * The server stand-in's endpoints for the app shell's login: the secure code (captcha) of a device,
 * the authorisation of new devices, and the checks in front of the token endpoint.
 * - After MAX_FAILURES wrong passwords from a device the token endpoint asks for a secure code
 *   (SECURE_CODE_NEEDED) until the code last issued to that device comes with the login;
 *   "POST secure-codes" issues a new code as a JPEG image (digits drawn as seven-segment bars),
 *   sent with the content type the app reads images under.
 * - An account whose user field "device_auth" is "true" logs in only from the devices listed in its
 *   field "trusted_devices" (comma-separated); from another device the right password gets
 *   DEVICE_NEED_AUTH with the account's masked phone and login name. "POST devices/auth/secure-codes"
 *   sends the SMS code (kept in the user field "device_auth_code", the stand-in's SMS), and
 *   "POST devices/auth" with that code adds the device to the trusted ones.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class ShellEndpoints implements ApiServer.Endpoints {

    public static final int SECURE_CODE_NEEDED = 201009;
    public static final int MAX_FAILURES = 3;
    public static final int DEVICE_NEED_AUTH = 201011;

    /** the segments (a..g) lit for each digit */
    private static final String[] SEGMENTS = {
            "abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"
    };

    private final LoginEndpoints login = new LoginEndpoints();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.route("POST", "secure-codes", this::secureCode);
        server.route("POST", "token", this::token);
        server.route("POST", "devices/auth/secure-codes", this::deviceAuthCode);
        server.route("POST", "devices/auth", this::deviceAuth);
    }

    private Object deviceAuthCode(Request request) throws Exception {
        Store store = request.server.store;
        String userId = userOfLogin(store, LoginEndpoints.string(request.json(), "username"));
        store.setUserField(userId, "device_auth_code", String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private Object deviceAuth(Request request) throws Exception {
        JsonObject body = request.json();
        Store store = request.server.store;
        String userId = userOfLogin(store, LoginEndpoints.string(body, "username"));
        JsonObject user = store.user(userId);
        String code = LoginEndpoints.string(user, "device_auth_code");
        if (code.isEmpty() || !code.equals(LoginEndpoints.string(body, "code"))) {
            throw new ApiError(Status.FORBIDDEN, "wrong or expired code");
        }
        String trusted = LoginEndpoints.string(user, "trusted_devices");
        String deviceId = LoginEndpoints.string(body, "device_id");
        store.setUserField(userId, "trusted_devices", trusted.isEmpty() ? deviceId : trusted + "," + deviceId);
        store.setUserField(userId, "device_auth_code", "");
        return null;
    }

    static String userOfLogin(Store store, String login) {
        for (JsonObject user : store.users()) {
            if (login.equalsIgnoreCase(LoginEndpoints.string(user, "username"))) {
                return LoginEndpoints.string(user, "user_id");
            }
        }
        throw new ApiError(Status.USER_NOT_FOUND, "no account " + login);
    }

    /** null when the device may log in to the account of these credentials (or they are wrong) */
    private static Object deviceNeedAuth(Store store, JsonObject body) {
        String login = LoginEndpoints.string(body, "client_id");
        JsonObject user = store.user(store.checkPassword(login, LoginEndpoints.string(body, "client_secret")));
        if (null == user || !"true".equals(LoginEndpoints.string(user, "device_auth"))) {
            return null;
        }
        String deviceId = LoginEndpoints.string(body, "device_id");
        if (java.util.Arrays.asList(LoginEndpoints.string(user, "trusted_devices").split(",")).contains(deviceId)) {
            return null;
        }
        String phone = LoginEndpoints.string(user, "phone");
        JsonObject result = new JsonObject();
        result.addProperty("mobile", phone.length() > 4 ? "*******" + phone.substring(phone.length() - 4) : phone);
        result.addProperty("username", login);
        return new ApiServer.Reply(200, "application/json; charset=utf-8",
                ApiServer.envelope(DEVICE_NEED_AUTH, "device not authorised", result));
    }

    private Object secureCode(Request request) throws Exception {
        String deviceId = LoginEndpoints.string(request.json(), "device_id");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(deviceId, code);
        return new ApiServer.Reply(200, "image/jpg; charset=UTF-8", render(code));
    }

    private Object token(Request request) throws Exception {
        JsonObject body = request.json();
        String deviceId = LoginEndpoints.string(body, "device_id");
        if (failures.getOrDefault(deviceId, 0) >= MAX_FAILURES) {
            String issued = codes.remove(deviceId);
            if (null == issued || !issued.equals(LoginEndpoints.string(body, "secure_code"))) {
                throw new ApiError(SECURE_CODE_NEEDED, "secure code needed");
            }
        }
        Object needAuth = deviceNeedAuth(request.server.store, body);
        if (null != needAuth) {
            return needAuth;
        }
        try {
            Object token = login.token(request);
            failures.remove(deviceId);
            return token;
        } catch (ApiError error) {
            if (Status.LOGIN_FAILED == error.status) {
                failures.merge(deviceId, 1, Integer::sum);
            }
            throw error;
        }
    }

    private static byte[] render(String code) throws IOException {
        int digitWidth = 24;
        int height = 48;
        BufferedImage image = new BufferedImage(digitWidth * code.length() + 8, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), height);
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int x = 4 + i * digitWidth;
            for (char segment : SEGMENTS[code.charAt(i) - '0'].toCharArray()) {
                switch (segment) {
                    case 'a': graphics.fillRect(x + 4, 4, 12, 3); break;
                    case 'b': graphics.fillRect(x + 16, 6, 3, 16); break;
                    case 'c': graphics.fillRect(x + 16, 26, 3, 16); break;
                    case 'd': graphics.fillRect(x + 4, 41, 12, 3); break;
                    case 'e': graphics.fillRect(x + 1, 26, 3, 16); break;
                    case 'f': graphics.fillRect(x + 1, 6, 3, 16); break;
                    default: graphics.fillRect(x + 4, 22, 12, 3); break;
                }
            }
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
