/*
 * A system notice about an organization (e.g. someone applied to join it). These notices gather
 * in one session whose id is FROM.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify;

import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage;

import java.util.Map;

public class OrgNotifyMessage extends NotifyPostMessage {

    public static final String FROM = "ORG_APPLICATION_HELPER";

    public static OrgNotifyMessage getOrgNotifyMessageFromJson(Map<String, Object> map) {
        OrgNotifyMessage message = new OrgNotifyMessage();
        message.originalRawMessageData = map;
        message.initPostTypeMessageValue(map);
        return message;
    }
}
