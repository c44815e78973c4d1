/*
 * A voice bing: the recording's media id and length in seconds; the player plays it by its media
 * id.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.bing;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the duration and media_id keys to the shared bing keys. getBingVoiceMessageFromJson reads
 * them and getChatBody writes them back under the same two constants.
 */
public class BingVoiceMessage extends BingPostMessage {

    public static final String DURATION = "duration";
    public static final String MEDIA_ID = "media_id";

    @Expose
    public int mDuration;

    @Expose
    public String mMediaId;

    /**
     * Sets only the body type; the id and delivery time come from the BingPostMessage constructor,
     * which runs first.
     */
    public BingVoiceMessage() {
        this.mBodyType = BodyType.BingVoice;
    }

    @SuppressWarnings("unchecked")
    public static BingVoiceMessage getBingVoiceMessageFromJson(Map<String, Object> map) {
        BingVoiceMessage message = new BingVoiceMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        message.initBingBody(body);
        // Without a body, the duration stays 0 and the media id stays null.
        if (body != null) {
            message.mDuration = getInt(body, DURATION);
            message.mMediaId = getString(body, MEDIA_ID);
        }
        return message;
    }

    /**
     * The length as the voice row shows it, e.g. 12 seconds gives "12\"".
     */
    public String getShowDuration() {
        return mDuration + "\"";
    }

    @Override
    public String getMediaId() {
        return mMediaId;
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        // The voice keys go in first, then setBingBody adds the shared bing keys and the basic
        // chat keys to the same map.
        body.put(DURATION, mDuration);
        body.put(MEDIA_ID, mMediaId);
        setBingBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.BingVoice;
    }

    @Override
    public String getSessionShowTitle() {
        // A fixed label, so unlike the text bing, the title never shows the content or the
        // duration.
        return "[BING] [语音]";
    }
}
