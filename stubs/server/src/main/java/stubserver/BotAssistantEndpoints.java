/*
 * The server stand-in's AI bot assistants, a plain stand-in for the server's language model: the
 * domain's assistants (GET bots/assistants, seeded by tests through of(server).addAssistant) and
 * their completions (POST bots/assistant/completions). A completion of an assistant whose prompt
 * names the target {language} translates the user message into the language the app filled in,
 * with the glossary translator of VoiceTranslateEndpoints; other assistants have no engine here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BotAssistantEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, BotAssistantEndpoints> BY_SERVER = new WeakHashMap<>();

    /** the assistants (BotAssistant's JSON), in adding order */
    private final List<JsonObject> assistants = new ArrayList<>();

    public static synchronized BotAssistantEndpoints of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (BotAssistantEndpoints.class) {
            BY_SERVER.put(server, this);
        }
        server.route("GET", "bots/assistants", this::assistants);
        server.route("POST", "bots/assistant/completions", this::completion);
    }

    public synchronized JsonObject addAssistant(String assistantId, String modelId, String prompt) {
        JsonObject assistant = new JsonObject();
        assistant.add("assistant_id", id(assistantId));
        assistant.add("model_id", id(modelId));
        assistant.addProperty("prompt", prompt);
        assistant.addProperty("name", assistantId);
        assistants.add(assistant);
        return assistant;
    }

    private static JsonObject id(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return object;
    }

    private synchronized Object assistants(Request request) {
        request.userId();
        JsonArray result = new JsonArray();
        assistants.forEach(result::add);
        return result;
    }

    private synchronized Object completion(Request request) throws IOException {
        request.userId();
        JsonObject body = request.json();
        String modelId = BotEndpoints.string(body, "model_id");
        String system = BotEndpoints.string(body.getAsJsonObject("system"), "content");
        String user = BotEndpoints.string(body.getAsJsonObject("user"), "content");
        for (JsonObject assistant : assistants) {
            if (!modelId.equals(BotEndpoints.string(assistant.getAsJsonObject("model_id"), "id"))) {
                continue;
            }
            // the prompt as the app sends it: newlines dropped, {language} filled in
            String[] parts = BotEndpoints.string(assistant, "prompt").replace("\n", "").split("\\{language\\}", -1);
            if (2 != parts.length) {
                continue;
            }
            Matcher matcher = Pattern.compile(Pattern.quote(parts[0]) + "(\\w+)" + Pattern.quote(parts[1])).matcher(system);
            if (matcher.matches()) {
                return reply(VoiceTranslateEndpoints.translate(user, matcher.group(1)));
            }
        }
        throw new ApiError(Status.BAD_REQUEST, "no assistant of model " + modelId + " answers this prompt");
    }

    /** The completions reply carries its choices beside status and message, not in result. */
    private static ApiServer.Reply reply(String content) {
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", "");
        reply.add("choices", choices);
        return new ApiServer.Reply(200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
