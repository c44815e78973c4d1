/*
 * A voice chat message: the media id of the recording and its length in seconds. The recording is
 * kept locally under the message's delivery id (getAudioPath); play state lives on the message
 * only.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * HasFileStatus lets shared download and upload code move this message through FileStatus values.
 * The recording itself is not held here; it is found on disk by getAudioPath.
 */
public class VoiceChatMessage extends HasMediaChatPostMessage implements HasFileStatus {

    /**
     * Body-map keys that getVoiceChatMessageFromJson reads and getChatBody writes, so a renamed
     * key breaks both directions.
     */
    public static final String MEDIA_ID = "media_id";
    public static final String DURATION = "duration";

    @Expose
    public String mediaId;

    /**
     * Length of the recording in seconds.
     */
    @Expose
    public int duration;

    /**
     * Messages decoded from JSON or made by the builder start as NOT_DOWNLOAD. newSendVoiceMessage
     * sets SENDING because its recording is already on the device.
     */
    @Expose
    public FileStatus fileStatus = FileStatus.NOT_DOWNLOAD;

    /**
     * Played at least once (a received voice shows an unread dot until then).
     */
    @Expose
    public boolean play;

    /**
     * Transient, so Java serialization and Gson's default exclusion both skip it, and it is false
     * again on every deserialized copy.
     */
    public transient boolean playing;

    /**
     * Transient like playing, so it also reads back as false after the message is deserialized.
     */
    public transient boolean isPlayAlone;

    /**
     * Id the player handed out for the current play of this message.
     */
    public transient String currentPlayId;

    /**
     * Each instance gets a random delivery id, a random media id and the current time. The random
     * media id stays only until the JSON body or Builder.build overwrites it.
     */
    public VoiceChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mediaId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.Voice;
    }

    /**
     * Where the recording of the message with this id is stored.
     */
    public static String getAudioPath(Context context, String deliveryId) {
        // Creating the folder is a side effect of asking for the path. For example, delivery id
        // "abc" maps to <filesDir>/audio/abc.amr.
        File dir = new File(context.getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, deliveryId + ".amr").getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    public static VoiceChatMessage getVoiceChatMessageFromJson(Map<String, Object> map) {
        VoiceChatMessage message = new VoiceChatMessage();
        // Post-level fields are filled first, then chat-level fields from the body. With no body,
        // mediaId keeps its random value and duration stays 0.
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.mediaId = getString(body, MEDIA_ID);
            message.duration = getInt(body, DURATION);
        }
        return message;
    }

    /**
     * A recording at filePath from the current user (sender) to the given chat, ready to upload
     * and send. The recording is copied under the message's own audio path.
     */
    public static VoiceChatMessage newSendVoiceMessage(Context context, String filePath, int duration, User sender, String to, ParticipantType fromType,
                                                       ParticipantType toType, String toDomain, BodyType bodyType, String orgId, ShowListItem showListItem,
                                                       boolean burn, int readDuration, long deletionOn, String bingCreatorId) {
        // The bodyType argument replaces the Voice type set by the constructor.
        VoiceChatMessage message = new VoiceChatMessage();
        message.duration = duration;
        message.to = to;
        message.mToType = toType;
        message.mToDomain = toDomain;
        message.mBodyType = bodyType;
        message.mOrgId = orgId;
        message.mBingCreatorId = bingCreatorId;
        message.chatSendType = ChatSendType.SENDER;
        message.chatStatus = ChatStatus.Sending;
        message.read = ReadStatus.AbsolutelyRead;
        message.fileStatus = FileStatus.SENDING;
        // The sender's own voice counts as played and read, so it never shows the unread dot.
        message.play = true;
        if (showListItem != null) {
            message.mDisplayName = showListItem.getTitle();
            message.mDisplayAvatar = showListItem.getAvatar();
        }
        // Without burn, mBurnInfo and the deletion fields are left unset. With burn, readDuration
        // becomes the read time and deletion is logical at deletionOn.
        if (burn) {
            message.mBurnInfo = new BurnInfo();
            message.mBurnInfo.mReadTime = readDuration;
            message.mDeletionPolicy = "LOGICAL";
            message.mDeletionOn = deletionOn;
        }
        // The check below reads the mFromType that buildSenderInfo leaves behind. A FederationUser
        // type is therefore kept, and fromType replaces any other value.
        message.buildSenderInfo(context);
        if (fromType != null && ParticipantType.FederationUser != message.mFromType) {
            message.mFromType = fromType;
        }
        if (filePath != null) {
            File source = new File(filePath);
            File target = new File(getAudioPath(context, message.deliveryId));
            // The file is moved by rename when possible and copied byte by byte only when the
            // rename fails. Nothing happens if the source is missing or already sits at the target
            // path.
            if (source.exists() && !source.equals(target) && !source.renameTo(target)) {
                try (java.io.InputStream in = new java.io.FileInputStream(source);
                     java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // read returns -1 at end of stream, which stops the loop.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (java.io.IOException e) {
                    // The exception is only printed, and the message is still returned. The target
                    // file may then be absent or partial.
                    e.printStackTrace();
                }
            }
        }
        return message;
    }

    @Override
    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String[] getMedias() {
        // Returns an empty array rather than one null or empty id, so callers never get a blank
        // media id.
        return mediaId == null || mediaId.isEmpty() ? new String[0] : new String[]{mediaId};
    }

    @Override
    public Map<String, Object> getChatBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(MEDIA_ID, mediaId);
        body.put(DURATION, duration);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.Voice;
    }

    @Override
    public String getSessionShowTitle() {
        // Burn-after-reading voices show the burn placeholder instead of the voice placeholder in
        // the session list.
        return isBurn() ? "[阅后即焚]" : "[语音]";
    }

    @Override
    public String getSearchAbleString() {
        // Voice messages contribute no text to search.
        return "";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends ChatPostMessage.Builder<Builder> {
        private String mMediaId;
        private int mDuration;

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Voice;
        }

        /**
         * assemble runs first, then the builder's media id replaces the random one from the
         * constructor. An unset media id therefore becomes null.
         */
        public VoiceChatMessage build() {
            VoiceChatMessage message = new VoiceChatMessage();
            super.assemble(message);
            message.mediaId = mMediaId;
            message.duration = mDuration;
            return message;
        }
    }
}
