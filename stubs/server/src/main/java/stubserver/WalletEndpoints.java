/*
 * The server stand-in's wallet endpoints (paths "wallets/{user}/..." under the login user), kept per
 * server: each user's wallet has a bound mobile, a balance ("fortunes"), bonus points and a pay
 * password.
 * - "GET .../account" answers the wallet as the app's WalletAccount reads it;
 * - "POST .../secure-codes" {mobile} sends an SMS code to that mobile (the stand-in's SMS is
 *   smsCode(store, userId)); ".../secure-codes/verify" {mobile, code} answers a one-time
 *   captcha_key for a right code, which keeps that mobile for the set-up it starts;
 * - "POST .../mobile" {password (the login password), mobile, code} binds the mobile;
 * - "POST .../pay-password/init" {captcha_key, new_password} sets the first pay password and binds
 *   the mobile the key was verified for,
 *   ".../pay-password/reset" {new_password, mobile, code} sets it again after an SMS check, and
 *   ".../pay-password" {original_password, new_password} changes it.
 * A pay password has six digits; a wrong code, key or password is refused.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class WalletEndpoints implements ApiServer.Endpoints {

    static final int WRONG_CODE = 202001;
    static final int WRONG_PASSWORD = 202002;

    private static final class Wallet {
        String mobile = "";
        long fortunes;
        long bonusPoints;
        String payPassword;
        String smsMobile;
        String smsCode;
        String captchaKey;
        String captchaMobile;
        boolean massEnabled;
    }

    private static final Map<Store, Map<String, Wallet>> WALLETS = Collections.synchronizedMap(new WeakHashMap<>());

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "wallets/{user}/account", this::account);
        server.route("POST", "wallets/{user}/secure-codes", this::sendCode);
        server.route("POST", "wallets/{user}/secure-codes/verify", this::verifyCode);
        server.route("POST", "wallets/{user}/mobile", this::bindMobile);
        server.route("POST", "wallets/{user}/pay-password/init", this::initPayPassword);
        server.route("POST", "wallets/{user}/pay-password/reset", this::resetPayPassword);
        server.route("POST", "wallets/{user}/pay-password", this::modifyPayPassword);
    }

    private static synchronized Wallet wallet(Store store, String userId) {
        return WALLETS.computeIfAbsent(store, s -> new HashMap<>()).computeIfAbsent(userId, u -> new Wallet());
    }

    /** the last SMS code sent for the user's wallet, or null */
    public static String smsCode(Store store, String userId) {
        return wallet(store, userId).smsCode;
    }

    /** Credits the wallet, as a top-up or a grabbed red envelope does. */
    public static void credit(Store store, String userId, long amount) {
        Wallet wallet = wallet(store, userId);
        synchronized (wallet) {
            wallet.fortunes += amount;
        }
    }

    /**
     * The wallet as its owner left it on the wallet's screens: the mobile bound and the pay password
     * set; and whether the server lets it give envelopes to several groups at once (mass_enabled).
     */
    public static void setUp(Store store, String userId, String mobile, String payPassword, boolean massEnabled) {
        Wallet wallet = wallet(store, userId);
        synchronized (wallet) {
            wallet.mobile = mobile;
            wallet.payPassword = payPassword;
            wallet.massEnabled = massEnabled;
        }
    }

    /** Refuses a pay password other than the wallet's, as paying from the wallet does. */
    static void checkPayPassword(Store store, String userId, String password) {
        String payPassword = wallet(store, userId).payPassword;
        if (null == payPassword || !payPassword.equals(password)) {
            throw new ApiError(WRONG_PASSWORD, "wrong pay password");
        }
    }

    /** Takes the amount from the wallet, as a given red envelope does; false when the balance is short. */
    static boolean debit(Store store, String userId, long amount) {
        Wallet wallet = wallet(store, userId);
        synchronized (wallet) {
            if (wallet.fortunes < amount) {
                return false;
            }
            wallet.fortunes -= amount;
            return true;
        }
    }

    private Object account(Request request) {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        synchronized (wallet) {
            JsonObject result = new JsonObject();
            result.addProperty("mobile", wallet.mobile);
            result.addProperty("fortunes", wallet.fortunes);
            result.addProperty("bonus_points", wallet.bonusPoints);
            result.addProperty("mass_enabled", wallet.massEnabled);
            return result;
        }
    }

    private Object sendCode(Request request) throws Exception {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        String mobile = LoginEndpoints.string(request.json(), "mobile");
        if (mobile.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "a mobile is needed");
        }
        synchronized (wallet) {
            wallet.smsMobile = mobile;
            wallet.smsCode = String.format("%06d", random.nextInt(1000000));
        }
        return null;
    }

    /** Spends the SMS code: it must be the last one sent, to this mobile. */
    private static void checkCode(Wallet wallet, String mobile, String code) {
        if (null == wallet.smsCode || !wallet.smsCode.equals(code) || !mobile.equals(wallet.smsMobile)) {
            throw new ApiError(WRONG_CODE, "wrong secure code");
        }
        wallet.smsCode = null;
    }

    private Object verifyCode(Request request) throws Exception {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        JsonObject body = request.json();
        synchronized (wallet) {
            checkCode(wallet, LoginEndpoints.string(body, "mobile"), LoginEndpoints.string(body, "code"));
            wallet.captchaKey = Store.newId();
            wallet.captchaMobile = LoginEndpoints.string(body, "mobile");
            JsonObject result = new JsonObject();
            result.addProperty("captcha_key", wallet.captchaKey);
            return result;
        }
    }

    private Object bindMobile(Request request) throws Exception {
        String userId = request.sameUser("user");
        Store store = request.server.store;
        JsonObject body = request.json();
        String username = LoginEndpoints.string(store.user(userId), "username");
        if (!userId.equals(store.checkPassword(username, LoginEndpoints.string(body, "password")))) {
            throw new ApiError(WRONG_PASSWORD, "wrong password");
        }
        Wallet wallet = wallet(store, userId);
        synchronized (wallet) {
            String mobile = LoginEndpoints.string(body, "mobile");
            checkCode(wallet, mobile, LoginEndpoints.string(body, "code"));
            wallet.mobile = mobile;
        }
        return null;
    }

    private static String checkNewPassword(JsonObject body) {
        String password = LoginEndpoints.string(body, "new_password");
        if (!password.matches("\\d{6}")) {
            throw new ApiError(Status.BAD_REQUEST, "a pay password has six digits");
        }
        return password;
    }

    private Object initPayPassword(Request request) throws Exception {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        JsonObject body = request.json();
        synchronized (wallet) {
            String key = LoginEndpoints.string(body, "captcha_key");
            if (null == wallet.captchaKey || !wallet.captchaKey.equals(key)) {
                throw new ApiError(WRONG_CODE, "wrong captcha key");
            }
            wallet.payPassword = checkNewPassword(body);
            wallet.mobile = wallet.captchaMobile;
            wallet.captchaKey = null;
        }
        return null;
    }

    private Object resetPayPassword(Request request) throws Exception {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        JsonObject body = request.json();
        synchronized (wallet) {
            String password = checkNewPassword(body);
            checkCode(wallet, LoginEndpoints.string(body, "mobile"), LoginEndpoints.string(body, "code"));
            wallet.payPassword = password;
        }
        return null;
    }

    private Object modifyPayPassword(Request request) throws Exception {
        Wallet wallet = wallet(request.server.store, request.sameUser("user"));
        JsonObject body = request.json();
        synchronized (wallet) {
            if (null == wallet.payPassword || !wallet.payPassword.equals(LoginEndpoints.string(body, "original_password"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong pay password");
            }
            wallet.payPassword = checkNewPassword(body);
        }
        return null;
    }
}
