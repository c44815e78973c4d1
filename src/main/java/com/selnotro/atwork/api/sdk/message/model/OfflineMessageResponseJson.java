/*
 * Reply to a page of offline or roaming messages: the messages as the server sent them (turned
 * into message objects on demand) and the read receipts it knows of, as a JSON map text.
 */
package com.selnotro.atwork.api.sdk.message.model;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.message.MessageSyncNetService;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OfflineMessageResponseJson extends BasicResponseJSON {

    public Result result = new Result();

    public static class Result {
        public JSONArray messagesArr = new JSONArray();

        /** message id to read time, as a JSON object's text */
        public String receipts = "{}";
    }

    /** the parsed reply, or null when the text is not a JSON object */
    public static OfflineMessageResponseJson createInstance(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            OfflineMessageResponseJson response = new OfflineMessageResponseJson();
            response.status = object.optInt("status", -1);
            response.message = object.optString("message");
            JSONObject result = object.optJSONObject("result");
            if (null != result) {
                JSONArray messages = result.optJSONArray("messages");
                if (null != messages) {
                    response.result.messagesArr = messages;
                }
                JSONObject receipts = result.optJSONObject("receipts");
                if (null != receipts) {
                    response.result.receipts = receipts.toString();
                }
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** the messages that could be read, in the order sent */
    public ArrayList<PostTypeMessage> toPostTypeMessage(Context context) {
        ArrayList<PostTypeMessage> messages = new ArrayList<>();
        for (int i = 0; i < result.messagesArr.length(); i++) {
            JSONObject item = result.messagesArr.optJSONObject(i);
            if (null == item) {
                continue;
            }
            PostTypeMessage message = MessageCovertUtil.covertJsonToMessage(item.toString());
            if (null != message) {
                messages.add(message);
            }
        }
        return messages;
    }

    /** the chat messages among them, as the message service provider makes them */
    public static List<ChatPostMessage> toChatPostMessages(List<PostTypeMessage> postTypeMessages) {
        List<ChatPostMessage> chatPostMessages = new ArrayList<>();
        for (PostTypeMessage message : postTypeMessages) {
            ChatPostMessage chatPostMessage = MessageSyncNetService.getMessageServiceProvider().transformChatMessage(message);
            if (null != chatPostMessage) {
                chatPostMessages.add(chatPostMessage);
            }
        }
        return chatPostMessages;
    }
}
