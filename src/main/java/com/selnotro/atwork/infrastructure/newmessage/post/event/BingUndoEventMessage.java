/*
 * Withdraws one of the current user's replies in a bing: the event goes to the bing and names the
 * reply's delivery id.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.event;

import android.content.Context;

import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.spi.MessageServiceProviderRegister;

public class BingUndoEventMessage extends UndoEventMessage {

    public static BingUndoEventMessage newUndoEventMessage(Context context, String bingId, String bingDomainId, String replyDeliveryId) {
        BingUndoEventMessage message = new BingUndoEventMessage();
        message.to = bingId;
        message.mToDomain = bingDomainId;
        message.mToType = ParticipantType.Bing;
        message.mEnvIds.add(replyDeliveryId);
        UserHandleInfo sender = MessageServiceProviderRegister.get().getSender(message);
        if (sender != null) {
            message.from = sender.mUserId;
            message.mFromDomain = sender.mDomainId;
            message.mFromType = ParticipantType.User;
        }
        return message;
    }
}
