/*
 * A merged chat record: several messages forwarded as one. The messages themselves are uploaded as
 * a file ("file_id"); the body carries that id with a title, a short preview ("content"), the
 * names of the people in the record and the media ids the record refers to.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * mMsgList is transient and filled only by the Builder. A message read from JSON carries only the
 * summary fields, not the merged messages.
 */
public class MultipartChatMessage extends HasMediaChatPostMessage {

    public static final String FILE_ID = "file_id";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String PARTICIPATORS = "participators";
    public static final String MEDIAS = "medias";
    public static final String WATERMARK_ENABLE = "watermark_enable";

    /**
     * Number of messages the preview shows.
     */
    public static final int PREVIEW_SIZE = 4;

    /**
     * Id of the uploaded record file. The Builder takes it only from setFileId, never from the
     * message list.
     */
    @Expose
    public String mFileId;

    @Expose
    public String mTitle;

    @Expose
    public String mContent;

    /**
     * Starts empty. Parsing replaces it with getStringList's result, and the Builder with names
     * derived from the messages or the explicit list.
     */
    @Expose
    public List<String> mParticipators = new ArrayList<>();

    @Expose
    public List<String> medias = new ArrayList<>();

    @Expose
    public boolean mWatermarkEnable;

    /**
     * Starts as CHAT. This class neither reads it from nor writes it to the body.
     */
    @Expose
    public MultipartType multipartType = MultipartType.CHAT;

    /**
     * The forwarded messages, held until they are uploaded as the record file.
     */
    public transient List<ChatPostMessage> mMsgList;

    public MultipartChatMessage() {
        this.deliveryId = UUID.randomUUID().toString();
        this.deliveryTime = System.currentTimeMillis();
        this.mBodyType = BodyType.Multipart;
    }

    @SuppressWarnings("unchecked")
    public static MultipartChatMessage getMultipartChatMessageFromJson(Map<String, Object> map) {
        // Post-level values come from the outer map and chat-level values from the body. The six
        // record fields are read only when a body exists. multipartType keeps its default and
        // mMsgList stays null.
        MultipartChatMessage message = new MultipartChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.mFileId = getString(body, FILE_ID);
            message.mTitle = getString(body, TITLE);
            message.mContent = getString(body, CONTENT);
            message.mParticipators = getStringList(body, PARTICIPATORS);
            message.medias = getStringList(body, MEDIAS);
            message.mWatermarkEnable = getBoolean(body, WATERMARK_ENABLE);
        }
        return message;
    }

    @Override
    public String[] getMedias() {
        // A null medias list yields an empty array instead of throwing.
        return medias == null ? new String[0] : medias.toArray(new String[0]);
    }

    @Override
    public Map<String, Object> getChatBody() {
        // All six keys are written even when their values are null. The merged messages and
        // multipartType are not included. setBasicChatBody runs last.
        Map<String, Object> body = new HashMap<>();
        body.put(FILE_ID, mFileId);
        body.put(TITLE, mTitle);
        body.put(CONTENT, mContent);
        body.put(PARTICIPATORS, mParticipators);
        body.put(MEDIAS, medias);
        body.put(WATERMARK_ENABLE, mWatermarkEnable);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.MULTIPART;
    }

    @Override
    public String getSessionShowTitle() {
        return "[聊天记录]";
    }

    @Override
    public String getSearchAbleString() {
        // Search matches the title only, with a null title giving "".
        return mTitle == null ? "" : mTitle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends ChatPostMessage.Builder<Builder> {
        private Context mContext;
        private List<ChatPostMessage> mMsgList;
        private List<String> mMedias;
        private String mTitle;
        private String mContent;
        private String mFileId;
        private List<String> mParticipators;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        /**
         * The messages to merge; title, preview, participants and medias are made from them unless
         * set explicitly.
         */
        public Builder setMsgList(List<ChatPostMessage> msgList) {
            mMsgList = msgList;
            return this;
        }

        public Builder setMedias(List<String> medias) {
            mMedias = medias;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setFileId(String fileId) {
            mFileId = fileId;
            return this;
        }

        public Builder setParticipators(List<String> participators) {
            mParticipators = participators;
            return this;
        }

        @Override
        protected BodyType getBodyType() {
            return BodyType.Multipart;
        }

        /**
         * The constructor and assemble run first. mFileId always comes from setFileId. When a
         * message list is set, participants, medias, preview and title are derived from it. Any
         * values set explicitly are applied afterwards and replace the derived ones, whatever
         * order the setters were called in.
         */
        public MultipartChatMessage build() {
            MultipartChatMessage message = new MultipartChatMessage();
            super.assemble(message);
            message.mFileId = mFileId;
            if (mMsgList != null) {
                // Copied so that later changes to the caller's list do not alter what the message
                // holds.
                message.mMsgList = new ArrayList<>(mMsgList);
                // LinkedHashSet removes repeated names and media ids while keeping first-seen
                // order. For senders A, B, A the participants are [A, B].
                Set<String> names = new LinkedHashSet<>();
                Set<String> medias = new LinkedHashSet<>();
                StringBuilder preview = new StringBuilder();
                int index = 0;
                for (ChatPostMessage msg : mMsgList) {
                    // A null sender name becomes "". Such a sender is not listed as a participant
                    // but still gets a preview line starting with ": ".
                    String name = msg.mMyName == null ? "" : msg.mMyName;
                    if (!name.isEmpty()) {
                        names.add(name);
                    }
                    if (msg instanceof HasMediaChatPostMessage) {
                        medias.addAll(Arrays.asList(((HasMediaChatPostMessage) msg).getMedias()));
                    }
                    // Only the first PREVIEW_SIZE messages are previewed, one per line as "name:
                    // session title". With six messages the preview has four lines, and index
                    // still counts all six.
                    if (index < PREVIEW_SIZE) {
                        if (preview.length() > 0) {
                            preview.append("\n");
                        }
                        preview.append(name).append(": ").append(msg.getSessionShowTitle());
                    }
                    index++;
                }
                message.mParticipators = new ArrayList<>(names);
                message.medias = new ArrayList<>(medias);
                message.mContent = preview.toString();
                // The title is formatted from a string resource with the distinct names joined by
                // "、". It uses the application context from W6sKt, not mContext.
                message.mTitle = W6sKt.getCtxApp().getString(R.string.multipart_chat_history_title, String.join("、", names));
                // Only with a context is the message marked as the current user's outgoing one:
                // sender info, SENDER, Sending and AbsolutelyRead. Without a context those fields
                // keep whatever assemble set.
                if (mContext != null) {
                    message.buildSenderInfo(mContext);
                    message.chatSendType = ChatSendType.SENDER;
                    message.chatStatus = ChatStatus.Sending;
                    message.read = ReadStatus.AbsolutelyRead;
                }
            }
            if (mTitle != null) {
                message.mTitle = mTitle;
            }
            if (mContent != null) {
                message.mContent = mContent;
            }
            if (mParticipators != null) {
                message.mParticipators = new ArrayList<>(mParticipators);
            }
            if (mMedias != null) {
                message.medias = new ArrayList<>(mMedias);
            }
            return message;
        }
    }
}
