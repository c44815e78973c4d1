/*
 * A system notice about a discussion: an operation (members added or removed, notice changed...)
 * done by an operator. A notice change becomes a DiscussionNoticeMessage in the chat; the other
 * operations become system lines.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionOperator;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage;

import java.util.Map;

public class DiscussionNotifyMessage extends NotifyPostMessage {

    public static final String OPERATION = "operation";
    public static final String DISCUSSION_ID = "discussion_id";
    public static final String OPERATOR = "operator";
    public static final String NOTICE = "notice";

    public static final String OPERATION_NOTICE_CHANGED = "NOTICE_CHANGED";

    public String mOperation = "";

    public String discussionId;

    public DiscussionOperator mOperator = new DiscussionOperator();

    /**
     * The new notice text when the operation is a notice change.
     */
    public String mNotice = "";

    @SuppressWarnings("unchecked")
    public static DiscussionNotifyMessage getDiscussionNotifyMessageFromJson(Map<String, Object> map) {
        DiscussionNotifyMessage message = new DiscussionNotifyMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        if (body != null) {
            message.mOperation = getString(body, OPERATION);
            message.mNotice = getString(body, NOTICE);
            message.discussionId = getString(body, DISCUSSION_ID);
            if (body.get(OPERATOR) instanceof Map) {
                Gson gson = new Gson();
                DiscussionOperator operator = gson.fromJson(gson.toJson(body.get(OPERATOR)), DiscussionOperator.class);
                if (operator != null) {
                    message.mOperator = operator;
                }
            }
        }
        if (message.discussionId == null || message.discussionId.isEmpty()) {
            message.discussionId = ParticipantType.Discussion == message.mFromType ? message.from : message.to;
        }
        return message;
    }

    public boolean isNoticeChanged() {
        return OPERATION_NOTICE_CHANGED.equalsIgnoreCase(mOperation);
    }

    /**
     * The notice change as a chat message of the discussion: same id, time and read state, sent by
     * the operator, with the new notice as its text.
     */
    public DiscussionNoticeMessage convertDiscussionNoticeChangeMessage(Context context) {
        DiscussionNoticeMessage noticeMessage = new DiscussionNoticeMessage();
        noticeMessage.deliveryId = deliveryId;
        noticeMessage.deliveryTime = deliveryTime;
        noticeMessage.from = mOperator.getUserId();
        noticeMessage.mFromDomain = mOperator.getDomainId();
        noticeMessage.mFromType = ParticipantType.User;
        noticeMessage.to = discussionId;
        noticeMessage.mToDomain = mToDomain;
        noticeMessage.mToType = ParticipantType.Discussion;
        noticeMessage.mBodyType = BodyType.DiscussionNotice;
        noticeMessage.read = read;
        noticeMessage.chatSendType = chatSendType;
        noticeMessage.setText(mNotice == null ? "" : mNotice);
        noticeMessage.setOperator(mOperator);
        noticeMessage.originalRawMessageData = originalRawMessageData;
        return noticeMessage;
    }
}
