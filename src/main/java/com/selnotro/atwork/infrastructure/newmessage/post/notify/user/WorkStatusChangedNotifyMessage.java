/*
 * Builds a work-status change notice from a decoded message map. The shared post fields are filled
 * first, then the body's "operation" string is matched to a fixed set of values. The message
 * carries no chat body of its own.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify.user;

import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.Map;

public class WorkStatusChangedNotifyMessage extends PostTypeMessage {

    public static final String OPERATION = "operation";

    public Operation operation;

    public static WorkStatusChangedNotifyMessage getWorkStatusChangeNotifyMessageFromJson(Map<String, Object> messageMap) {
        WorkStatusChangedNotifyMessage message = new WorkStatusChangedNotifyMessage();

        message.initPostTypeMessageValue(messageMap);

        Map<String,Object> bodyMap = (Map<String,Object>)messageMap.get("body");
        // A missing or unrecognised operation value becomes UNKNOWN rather than null.
        message.operation = Operation.fromStringValue(ChatPostMessage.getString(bodyMap, OPERATION));

        return message;
    }


    @Override
    public Map<String, Object> getChatBody() {
        return null;
    }


    public enum Operation {
        USER_STATUS_RESET,
        USER_STATUS_DELETED, UNKNOWN;


        /**
         * Matching ignores case, so "user_status_reset" also maps to USER_STATUS_RESET.
         */
        public static Operation fromStringValue(String value) {
            if ("USER_STATUS_RESET".equalsIgnoreCase(value)) {
                return USER_STATUS_RESET;
            }

            if ("USER_STATUS_DELETED".equalsIgnoreCase(value)) {
                return USER_STATUS_DELETED;
            }

            return UNKNOWN;
        }
    }


}
