/*
 * A news message from a service app: one or more articles (title, summary, cover, link), shown as
 * a card with the first article large and the rest as a list. The body holds them under
 * "articles".
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Article message whose only body content is the article list; a new instance starts with an empty
 * list, and getArticleChatMessageFromJson replaces it from a parsed map.
 */
public class ArticleChatMessage extends ChatPostMessage {

    public static final String ARTICLES = "articles";

    @Expose
    public List<ArticleItem> articles = new ArrayList<>();

    /**
     * Each new instance gets the current time as delivery time, a fresh random delivery id and the
     * Article body type.
     */
    public ArticleChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Article;
    }

    @SuppressWarnings("unchecked")
    public static ArticleChatMessage getArticleChatMessageFromJson(Map<String, Object> map) {
        ArticleChatMessage message = new ArticleChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        // instanceof is false for null, so a missing "articles" key also skips the conversion.
        if (body != null && body.get(ARTICLES) instanceof List) {
            Gson gson = new Gson();
            // The list comes in as generic JSON values, so it is written back to JSON and parsed
            // again with a typed token to get ArticleItem objects. Keys an item lacks keep that
            // field's initial value, for example "" for title.
            List<ArticleItem> items = gson.fromJson(gson.toJson(body.get(ARTICLES)), new TypeToken<List<ArticleItem>>() {
            }.getType());
            if (items != null) {
                message.articles = items;
            }
        }
        return message;
    }

    @Override
    public Map<String, Object> getChatBody() {
        // The article list goes into the body as the object itself, and the map is then handed to
        // setBasicChatBody.
        Map<String, Object> body = new HashMap<>();
        body.put(ARTICLES, articles);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Article;
    }

    @Override
    public String getSessionShowTitle() {
        // Falls back to the bare label when there is no first article or its title is null. A
        // first title of "Weekly" gives "[图文] Weekly".
        if (articles == null || articles.isEmpty() || articles.get(0).title == null) {
            return "[图文]";
        }
        return "[图文] " + articles.get(0).title;
    }

    @Override
    public String getSearchAbleString() {
        // Joins the non-null titles with spaces. For titles "A", null and "B" the loop builds "A B
        // " and trim returns "A B".
        StringBuilder builder = new StringBuilder();
        if (articles != null) {
            for (ArticleItem item : articles) {
                if (item.title != null) {
                    builder.append(item.title).append(" ");
                }
            }
        }
        return builder.toString().trim();
    }
}
