/*
 * The server stand-in's endpoints for part voice-translate: the translation vendors' APIs and the
 * speech gateway's token API, each checking the credentials the app signs its calls with. The
 * translation itself is a small glossary translator between Chinese, English and German: known
 * words are translated, others pass through unchanged. register() adds the endpoints to the
 * stand-in's HttpServer; tests point the vendor URLs at it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class VoiceTranslateEndpoints {

    /** The credentials the stand-in accepts; tests set them to what the app is configured with. */
    public static final class Credentials {
        public String microsoftKey = "";
        public String googleKey = "";
        public String youdaoAppId = "";
        public String youdaoSecret = "";
        public String aliyunKeyId = "";
        public String aliyunSecret = "";
        public String aiBeconKey = "";
    }

    private static final String[][] GLOSSARY = {
            // zh, en, de
            {"你好", "hello", "hallo"},
            {"世界", "world", "welt"},
            {"早上好", "good morning", "guten morgen"},
            {"谢谢", "thanks", "danke"},
            {"会议", "meeting", "besprechung"},
            {"今天", "today", "heute"},
            {"明天", "tomorrow", "morgen"},
            {"群聊", "group chat", "gruppenchat"},
            {"打开", "open", "öffnen"},
            {"文件", "file", "datei"},
    };

    private VoiceTranslateEndpoints() {
    }

    public static void register(HttpServer server, Credentials credentials) {
        server.createContext("/translate", exchange -> microsoft(exchange, credentials));
        server.createContext("/api", exchange -> youdao(exchange, credentials));
        server.createContext("/language/translate/v2", exchange -> google(exchange, credentials));
        server.createContext("/api/translate/web/general", exchange -> aliyun(exchange, credentials));
        server.createContext("/aibecon/chat", exchange -> aiBecon(exchange, credentials));
        server.createContext("/nls-meta", exchange -> createToken(exchange, credentials));
    }

    /** Translates word by word; the target is a code such as "en", "de", "zh", "zh-CN", "zh-Hans". */
    public static String translate(String text, String target) {
        int to = target.toLowerCase().startsWith("zh") ? 0 : target.toLowerCase().startsWith("de") ? 2 : 1;
        StringBuilder out = new StringBuilder();
        String lower = text.toLowerCase();
        int i = 0;
        while (i < text.length()) {
            String[] match = null;
            int length = 0;
            for (String[] entry : GLOSSARY) {
                for (String word : entry) {
                    if (word.length() > length && lower.startsWith(word, i)
                            && (isCjk(word.charAt(0)) || atWordEnd(lower, i + word.length()))) {
                        match = entry;
                        length = word.length();
                    }
                }
            }
            if (match != null) {
                if (to != 0 && out.length() > 0 && out.charAt(out.length() - 1) != ' ' && isCjk(text.charAt(i))) {
                    out.append(' ');
                }
                out.append(match[to]);
                i += length;
            } else {
                if (to == 0 && text.charAt(i) == ' ') {
                    i++;
                    continue;
                }
                out.append(text.charAt(i));
                i++;
            }
        }
        return out.toString();
    }

    private static void microsoft(HttpExchange exchange, Credentials credentials) throws IOException {
        if (!credentials.microsoftKey.equals(exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"))) {
            send(exchange, 401, "{\"error\":{\"code\":401000,\"message\":\"invalid subscription key\"}}");
            return;
        }
        // Only the last "to" in the query is used, and no api-version is asked for. Microsoft
        // Translator v3 differs: it requires api-version=3.0, returns one translation for each
        // "to" given, and adds detectedLanguage to each entry when no "from" is sent.
        String to = query(exchange).getOrDefault("to", "en");
        JsonArray in = JsonParser.parseString(body(exchange)).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < in.size(); i++) {
            JsonObject translation = new JsonObject();
            translation.addProperty("text", translate(in.get(i).getAsJsonObject().get("Text").getAsString(), to));
            translation.addProperty("to", to);
            JsonArray translations = new JsonArray();
            translations.add(translation);
            JsonObject entry = new JsonObject();
            entry.add("translations", translations);
            out.add(entry);
        }
        send(exchange, 200, out.toString());
    }

    private static void youdao(HttpExchange exchange, Credentials credentials) throws IOException {
        Map<String, String> q = query(exchange);
        String sign = md5(credentials.youdaoAppId + q.get("q") + q.get("salt") + credentials.youdaoSecret);
        if (!credentials.youdaoAppId.equals(q.get("appKey")) || !sign.equalsIgnoreCase(q.get("sign"))) {
            send(exchange, 200, "{\"errorCode\":\"202\"}");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", "0");
        reply.addProperty("query", q.get("q"));
        JsonArray translation = new JsonArray();
        translation.add(translate(q.get("q"), q.get("to")));
        reply.add("translation", translation);
        send(exchange, 200, reply.toString());
    }

    private static void google(HttpExchange exchange, Credentials credentials) throws IOException {
        if (credentials.googleKey.isEmpty() || !credentials.googleKey.equals(query(exchange).get("key"))) {
            send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"API key not valid\"}}");
            return;
        }
        JsonObject in = JsonParser.parseString(body(exchange)).getAsJsonObject();
        JsonObject translation = new JsonObject();
        // One q string gives one translation, with no detectedSourceLanguage. The Google Cloud
        // Translation v2 API also accepts q as a list, and it reports the detected source language
        // when no source is given.
        translation.addProperty("translatedText", translate(in.get("q").getAsString(), in.get("target").getAsString()));
        JsonArray translations = new JsonArray();
        translations.add(translation);
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        send(exchange, 200, reply.toString());
    }

    private static void aliyun(HttpExchange exchange, Credentials credentials) throws IOException {
        String body = body(exchange);
        var h = exchange.getRequestHeaders();
        String stringToSign = "POST\n" + h.getFirst("Accept") + "\n" + h.getFirst("Content-MD5") + "\n"
                + h.getFirst("Content-Type") + "\n" + h.getFirst("Date") + "\n"
                + "x-acs-signature-method:" + h.getFirst("x-acs-signature-method") + "\n"
                + "x-acs-signature-nonce:" + h.getFirst("x-acs-signature-nonce") + "\n"
                + "x-acs-version:" + h.getFirst("x-acs-version") + "\n"
                + exchange.getRequestURI().getPath();
        String expected = "acs " + credentials.aliyunKeyId + ":" + hmacSha1(credentials.aliyunSecret, stringToSign);
        boolean md5Ok = Base64.getEncoder().encodeToString(digest("MD5", body.getBytes(StandardCharsets.UTF_8))).equals(h.getFirst("Content-MD5"));
        // Any Date and any signature nonce pass, even a repeated nonce, and every mismatch is
        // answered with InvalidAccessKeyId.NotFound. The Aliyun service refuses a reused nonce and
        // reports a wrong signature as SignatureDoesNotMatch.
        if (!md5Ok || !expected.equals(h.getFirst("Authorization"))) {
            send(exchange, 400, "{\"Code\":\"InvalidAccessKeyId.NotFound\",\"Message\":\"signature mismatch\"}");
            return;
        }
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String text = URLDecoder.decode(in.get("SourceText").getAsString(), StandardCharsets.UTF_8);
        JsonObject data = new JsonObject();
        data.addProperty("Translated", translate(text, in.get("TargetLanguage").getAsString()));
        data.addProperty("WordCount", String.valueOf(text.length()));
        JsonObject reply = new JsonObject();
        reply.addProperty("RequestId", UUID.randomUUID().toString());
        reply.addProperty("Code", "200");
        reply.add("Data", data);
        send(exchange, 200, reply.toString());
    }

    /** Replies with the translation of the last user message's text in square brackets, as text. */
    private static void aiBecon(HttpExchange exchange, Credentials credentials) throws IOException {
        if (!credentials.aiBeconKey.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
            send(exchange, 401, "unauthorized");
            return;
        }
        JsonArray messages = JsonParser.parseString(body(exchange)).getAsJsonObject().getAsJsonArray("messages");
        String content = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        int open = content.indexOf('[');
        int close = content.lastIndexOf(']');
        String text = open >= 0 && close > open ? content.substring(open + 1, close) : content;
        send(exchange, 200, translate(text, "en"));
    }

    /** Aliyun's CreateToken, RPC-signed: GET&%2F&<sorted parameters>, keyed by "<secret>&". */
    private static void createToken(HttpExchange exchange, Credentials credentials) throws IOException {
        Map<String, String> q = new TreeMap<>(query(exchange));
        String signature = q.remove("Signature");
        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (canonical.length() > 0) {
                canonical.append('&');
            }
            canonical.append(percent(e.getKey())).append('=').append(percent(e.getValue()));
        }
        String expected = hmacSha1(credentials.aliyunSecret + "&", "GET&%2F&" + percent(canonical.toString()));
        // Only AccessKeyId and Signature are checked here. The Aliyun RPC API also requires
        // Action, Version, Timestamp and SignatureNonce, refuses a reused nonce, and rejects a
        // Timestamp that is too far from its own clock.
        if (!credentials.aliyunKeyId.equals(q.get("AccessKeyId")) || !expected.equals(signature)) {
            send(exchange, 400, "{\"Code\":\"SignatureDoesNotMatch\"}");
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("Id", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("ExpireTime", System.currentTimeMillis() / 1000 + 24 * 3600);
        JsonObject reply = new JsonObject();
        reply.addProperty("RequestId", UUID.randomUUID().toString());
        reply.add("Token", token);
        send(exchange, 200, reply.toString());
    }

    private static boolean isCjk(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static boolean atWordEnd(String text, int end) {
        return end >= text.length() || !Character.isLetterOrDigit(text.charAt(end));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String percent(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String md5(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest("MD5", text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
