/*
 * The domain's vote web app (its domain setting vote_basic_api_url names "vote" under the API root),
 * in its plainest form: "vote/creator?discussion_id=" is a page that creates a vote for a group
 * (a title and one option a line), "vote/joinVote?vote_id=" a page that casts a ballot on one option,
 * and "vote/myvote" a page that lists the votes with their counts. The pages post to "vote/votes"
 * and "vote/votes/{id}/ballots", which keep the votes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class VoteEndpoints implements ApiServer.Endpoints {

    /** the votes by id: discussion_id, title, options (text and count) */
    private final Map<String, JsonObject> votes = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.route("GET", "vote/creator", request -> page("New vote",
                "<input id='title' placeholder='Title'/><textarea id='options' placeholder='One option a line'></textarea>"
                        + "<button onclick=\"post('votes', {discussion_id: '" + attribute(request.query("discussion_id", "")) + "',"
                        + " title: title.value, options: options.value.split('\\n').filter(function (o) { return o.trim(); })})\">Create</button>"));
        server.route("POST", "vote/votes", request -> create(request.json()));
        server.route("GET", "vote/joinVote", request -> join(request.query("vote_id", "")));
        server.route("POST", "vote/votes/{id}/ballots", request -> cast(request.path("id"), request.json().get("option").getAsInt()));
        server.route("GET", "vote/myvote", request -> list());
    }

    private synchronized JsonObject create(JsonObject body) {
        JsonArray options = new JsonArray();
        for (JsonElement option : body.getAsJsonArray("options")) {
            JsonObject counted = new JsonObject();
            counted.addProperty("text", option.getAsString());
            counted.addProperty("count", 0);
            options.add(counted);
        }
        if (body.get("title").getAsString().trim().isEmpty() || options.size() < 2) {
            throw new ApiError(Status.BAD_REQUEST, "a vote needs a title and two options");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("id", Store.newId());
        vote.addProperty("discussion_id", body.get("discussion_id").getAsString());
        vote.addProperty("title", body.get("title").getAsString());
        vote.add("options", options);
        votes.put(vote.get("id").getAsString(), vote);
        return vote;
    }

    private synchronized JsonObject cast(String id, int option) {
        JsonObject vote = votes.get(id);
        if (null == vote || option < 0 || option >= vote.getAsJsonArray("options").size()) {
            throw new ApiError(Status.NOT_FOUND, "no such vote or option");
        }
        JsonObject counted = vote.getAsJsonArray("options").get(option).getAsJsonObject();
        counted.addProperty("count", counted.get("count").getAsInt() + 1);
        return vote;
    }

    private synchronized ApiServer.Reply join(String id) {
        JsonObject vote = votes.get(id);
        if (null == vote) {
            return page("Vote", "<p>No such vote</p>");
        }
        StringBuilder buttons = new StringBuilder("<h3>" + text(vote.get("title").getAsString()) + "</h3>");
        JsonArray options = vote.getAsJsonArray("options");
        for (int i = 0; i < options.size(); i++) {
            buttons.append("<button onclick=\"post('votes/").append(attribute(id)).append("/ballots', {option: ").append(i).append("})\">")
                    .append(text(options.get(i).getAsJsonObject().get("text").getAsString())).append("</button>");
        }
        return page("Vote", buttons.toString());
    }

    private synchronized ApiServer.Reply list() {
        StringBuilder rows = new StringBuilder("<ul>");
        for (JsonObject vote : votes.values()) {
            rows.append("<li>").append(text(vote.get("title").getAsString()));
            for (JsonElement option : vote.getAsJsonArray("options")) {
                rows.append(" · ").append(text(option.getAsJsonObject().get("text").getAsString())).append(": ").append(option.getAsJsonObject().get("count").getAsInt());
            }
            rows.append("</li>");
        }
        return page("My votes", rows.append("</ul>").toString());
    }

    private static ApiServer.Reply page(String title, String body) {
        String html = "<html><head><title>" + title + "</title></head><body>" + body
                + "<script>function post(path, data) { var r = new XMLHttpRequest(); r.open('POST', path); r.send(JSON.stringify(data)); }</script>"
                + "</body></html>";
        return new ApiServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String attribute(String value) {
        return text(value).replace("'", "&#39;").replace("\"", "&quot;");
    }
}
