/*
 * The connect frame (type 1) a client opens an IM session with; it carries no payload.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class ConnectTypeMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 1;
    }

    @Override
    public String toString() {
        return "【消息】: 连接";
    }
}
