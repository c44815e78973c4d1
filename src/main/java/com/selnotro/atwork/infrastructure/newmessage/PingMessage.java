/*
 * A bodiless message with the fixed type code 4; it carries no payload and is never encrypted.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class PingMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 4;
    }

    @Override
    public String toString() {
        return "【消息】: 心跳Ping";
    }


}
