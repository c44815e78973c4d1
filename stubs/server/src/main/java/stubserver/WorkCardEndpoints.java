/*
 * The server stand-in's electronic work card: "POST hikvision/barcode" gives the logged-in user a
 * fresh bar code for their card. The body carries {user_id, code, nonce} AES-encrypted with the
 * user's device-secret key (DomainEndpoints), and the reply's result is the card, encrypted the
 * same way, with its texts in Chinese and English ("messages") and how long the code holds in
 * milliseconds. Each user may draw TOTAL_CODES codes; after that the call fails.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class WorkCardEndpoints implements ApiServer.Endpoints {

    public static final int TOTAL_CODES = 5;

    /** user id to the codes drawn */
    private final Map<String, Integer> drawn = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        server.route("POST", "hikvision/barcode", this::barCode);
    }

    private Object barCode(Request request) throws Exception {
        String userId = request.userId();
        byte[] key = Base64.getDecoder().decode(DomainEndpoints.of(request.server).keysOf(userId).get("aes_key").getAsString());
        String clear = new String(crypt(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(request.json().get("encrypt").getAsString())), StandardCharsets.UTF_8);
        JsonObject body = JsonParser.parseString(clear).getAsJsonObject();
        if (!userId.equals(BotEndpoints.string(body, "user_id"))) {
            throw new ApiError(Status.FORBIDDEN, "the card is the login user's own");
        }
        int count = drawn.merge(userId, 1, Integer::sum);
        if (count > TOTAL_CODES) {
            throw new ApiError(Status.BAD_REQUEST, "no codes left");
        }
        JsonObject card = new JsonObject();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 18; i++) {
            code.append(random.nextInt(10));
        }
        card.addProperty("bar_code", code.toString());
        card.addProperty("card_no", "WC-" + userId);
        // how long the code holds, in milliseconds
        card.addProperty("duration", 60_000);
        card.addProperty("total_num", TOTAL_CODES);
        card.addProperty("operate_num", count);
        card.addProperty("residue_num", TOTAL_CODES - count);
        JsonObject messages = new JsonObject();
        messages.add("zh_cn", messages("电子工卡", "今日已使用 " + count + " 次", "剩余 " + (TOTAL_CODES - count) + " 次"));
        messages.add("en", messages("Work card", "Used " + count + " times today", (TOTAL_CODES - count) + " left"));
        card.add("messages", messages);
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, key, card.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** the card's texts in one language: its title and how many codes were drawn and are left */
    private static JsonObject messages(String title, String operate, String residue) {
        JsonObject msg = new JsonObject();
        msg.addProperty("title", title);
        msg.addProperty("operate_msg", operate);
        msg.addProperty("residue_msg", residue);
        return msg;
    }

    /** AES/CBC with the key as key and its first 16 bytes as IV, PKCS#7 to 32-byte blocks, as the app does */
    private static byte[] crypt(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        if (Cipher.ENCRYPT_MODE == mode) {
            int amount = 32 - data.length % 32;
            byte[] padded = Arrays.copyOf(data, data.length + amount);
            Arrays.fill(padded, data.length, padded.length, (byte) amount);
            return cipher.doFinal(padded);
        }
        byte[] plain = cipher.doFinal(data);
        int amount = plain.length == 0 ? 0 : plain[plain.length - 1];
        return Arrays.copyOf(plain, plain.length - (amount > 0 && amount <= 32 ? amount : 0));
    }
}
