/*
 * The server's answer to a ping (type 5), stamped with the server time.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class PongMessage extends NoBodyMessage {

    /**
     * Server time of the answer, in milliseconds.
     */
    public long timestamp;

    @Override
    public int getMsgType() {
        return 5;
    }

    @Override
    public String toString() {
        return "【消息】: 心跳Pong";
    }
}
