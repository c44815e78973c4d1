/*
 * Records a system chat message locally, refreshes the session list, and then reports the message
 * as received, so the refresh and notification always run after the message has been stored.
 */
package com.selnotro.atwork.utils;

import android.content.Context;

import com.velbevan.db.service.repository.MessageRepository;
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage;
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper;

public class SystemMessageHelper {

    public static void newSystemMessageNotice(Context context, SystemChatMessage systemChatMessage) {
        MessageRepository.getInstance().insertOrUpdateMessage(context, systemChatMessage);
        SessionRefreshHelper.notifyRefreshSession(context);

        ChatMessageHelper.notifyMessageReceived(systemChatMessage, true);
    }
}
